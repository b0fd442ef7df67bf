/*
 * Lists a project's monitoring slots with their counts and lets the user switch projects through a
 * search box. onCreate checks fourteen required views, wires the search box's text, key and focus
 * listeners, and asks for the configured projects, which a ProjectSlotListObserver handles.
 * searchSlots filters projectList and hands the matches to showFullList, which fills the dropdown.
 * Picking a project there updates selectedProjectName and the title, then calls
 * requestProjectMonitor, whose ProjectSlotMonitorObserver receives that project's data.
 */
package com.garnovik.smartmonitor.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.monitor.ui.BaseActivity;
import app.network.ApiClient;
import app.project.adapter.ProjectSlotAdapter;
import app.text.StringUtils;
import app.ui.binding.RecyclerPanelBinding;
import app.ui.listener.ProjectSlotFocusListener;
import app.ui.listener.ProjectSlotKeyListener;
import app.ui.listener.ProjectSlotListObserver;
import app.ui.listener.ProjectSlotMonitorObserver;
import app.ui.listener.ProjectSlotSearchWatcher;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.adapter.SlotProjectNameListAdapter;
import com.garnovik.smartmonitor.http.AppBEApi;
import com.garnovik.smartmonitor.model.ConfigProjectMonitorItem;
import com.google.gson.Gson;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 机位列表：已配置项目的机位（载重、在线、报警），搜索框下拉切换项目。
 */
public class ProjectSlotListActivity extends BaseActivity {
    public RecyclerPanelBinding binding;
    public CompositeDisposable compositeDisposable = new CompositeDisposable();
    public Gson gson = new Gson();
    /**
     * While this is null, searchSlots shows an empty dropdown.
     */
    public ArrayList<ConfigProjectMonitorItem> projectList;
    /** The "projectName" extra: the project shown first (else the first configured one). */
    public String selectedProjectName;
    public ProjectSlotAdapter slotAdapter;
    /** Whether the slot rows show their warning column. */
    public boolean slotListener = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_project_slot_list, null, false);
        // The binding constructor below reads each view by its index in this array, and the casts
        // there depend on that order. views[9] must be a LinearLayout, views[13] a RelativeLayout,
        // views[10] and views[12] RecyclerViews, and views[11] an EditText. Reordering the ids
        // without changing the constructor call passes the wrong view or throws
        // ClassCastException.
        int[] ids = {R.id.tv_project_name, R.id.tv_slot_total_label, R.id.tv_slot_total, R.id.tv_online_total_label,
                R.id.tv_online_total, R.id.tv_offline_total_label, R.id.tv_offline_total,
                R.id.tv_police_total_label, R.id.tv_police_total, R.id.ll_slot_totals, R.id.rv_slot,
                R.id.et_search, R.id.rv_project_name, R.id.rl_slot_header};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = view.findViewById(ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // For the online and police totals the constructor takes the value before its label
        // (views[4] before views[3], views[8] before views[7]). The slot and offline totals pass
        // the label first.
        binding = new RecyclerPanelBinding((LinearLayout) view, (TextView) views[0], (LinearLayout) views[9],
                (RecyclerView) views[10], (EditText) views[11], (RecyclerView) views[12], (TextView) views[1],
                (TextView) views[2], (TextView) views[4], (TextView) views[3], (TextView) views[5],
                (TextView) views[6], (RelativeLayout) views[13], (TextView) views[8], (TextView) views[7]);
        setContentLayoutView(binding.root, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setTitleText(getString(R.string.slot_list));

        selectedProjectName = getIntent().getStringExtra("projectName");
        // The dropdown needs a layout manager before showFullList gives it an adapter, or its rows
        // are not laid out.
        binding.secondList.setLayoutManager(new LinearLayoutManager(this));
        binding.etSearch.addTextChangedListener(new ProjectSlotSearchWatcher(this));
        binding.etSearch.setOnKeyListener(new ProjectSlotKeyListener(this));
        binding.etSearch.setOnFocusChangeListener(new ProjectSlotFocusListener(this));

        HashMap<String, String> headers = StringUtils.authHeaders();
        ApiClient.InstanceHolder.instance.create(AppBEApi.class)
                .getConfiguredProjects(headers)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProjectSlotListObserver(this));
    }

    /**
     * Shows these projects in the dropdown under the search box; a tap shows that project's slots.
     */
    public void showFullList(ArrayList<ConfigProjectMonitorItem> projects) {
        // A new adapter is made on every call, so the dropdown shows exactly the list passed, even
        // an empty one, and then becomes visible.
        SlotProjectNameListAdapter adapter = new SlotProjectNameListAdapter(this, projects);
        adapter.listener = new SlotProjectNameListAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(int position, ConfigProjectMonitorItem projectItem) {
                binding.secondList.setVisibility(View.GONE);
                // The chosen name is stored before the request, so anything that reads
                // selectedProjectName sees the project being loaded.
                selectedProjectName = projectItem.getProjectName();
                binding.tvProjectName.setText(selectedProjectName);
                requestProjectMonitor(ProjectSlotListActivity.this, projectItem.getProjectIdStr());
            }
        };
        binding.secondList.setAdapter(adapter);
        binding.secondList.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the configured projects whose name contains the text.
     */
    public static void searchSlots(ProjectSlotListActivity activity, String text) {
        ArrayList<ConfigProjectMonitorItem> found = new ArrayList<>();
        if (activity.projectList != null) {
            for (ConfigProjectMonitorItem item : activity.projectList) {
                // Matching is a case-sensitive substring test that skips null items and null
                // names. For example, with projects "East Tower" and "West Tower", the text
                // "Tower" keeps both, "tower" keeps none, and an empty text keeps every named
                // project.
                if (item != null && item.getProjectName() != null && item.getProjectName().contains(text)) {
                    found.add(item);
                }
            }
        }
        // This runs even with no matches, so the dropdown is shown empty rather than left stale.
        activity.showFullList(found);
    }

    /**
     * The project's slot totals, then (ProjectSlotMonitorObserver) its slots.
     */
    public static void requestProjectMonitor(ProjectSlotListActivity activity, String projectIdStr) {
        // Loading is shown before the request goes out, and the same id is also handed to the
        // observer.
        activity.showLoading();
        HashMap<String, String> headers = StringUtils.authHeaders();
        ApiClient.InstanceHolder.instance.create(AppBEApi.class)
                .getProjectMonitor(headers, projectIdStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProjectSlotMonitorObserver(activity, projectIdStr));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the subscriptions held in compositeDisposable.
        compositeDisposable.dispose();
    }
}
