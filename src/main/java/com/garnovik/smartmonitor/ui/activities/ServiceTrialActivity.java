/*
 * Lets the company start a free trial of one plan for some of its projects. onCreate binds the
 * list and the check-all and submit views, reads versionId (2 when absent), and loadProjects fills
 * the shared projectList through the adapter. Ticking a single project goes through
 * TrialProjectClickListener. Select-all and submit both arrive in onClick, which keeps
 * selectedCount, selectedProjectIds and allChecked in step with the ticks. Submit posts versionId
 * and the comma-joined ids as JSON, and a TrialPayObserver handles the reply.
 */
package com.garnovik.smartmonitor.ui.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.monitor.ui.BaseActivity;
import app.network.ApiClient;
import app.text.StringUtils;
import app.ui.binding.RecyclerListBinding3;
import app.ui.listener.TrialPayObserver;
import app.ui.listener.TrialProjectClickListener;
import app.util.CommonUtils;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.adapter.BuyProjectAdapter;
import com.garnovik.smartmonitor.http.AppBEApi;
import com.garnovik.smartmonitor.model.BuyProjectInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 免费试用：为至多 4 个项目开通所选版本的试用。
 */
public class ServiceTrialActivity extends BaseActivity implements View.OnClickListener {
    /** The most projects one trial takes. */
    public static final int MAX_TRIAL_PROJECTS = 4;

    public CompositeDisposable disposables = new CompositeDisposable();
    public RecyclerListBinding3 binding;
    /** The plan tried: 1 SD, 2 HD. */
    public int versionId;
    public List<BuyProjectInfo> projectList = new ArrayList<>();
    /**
     * How many projects are ticked; selectedProjectIds holds their ids joined by commas, for
     * example "11,12,13" for three.
     */
    public int selectedCount;
    public String selectedProjectIds = "";
    public boolean allChecked;
    public TrialSelectionHolder adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_service_trial, null, false);
        // Same pattern as elsewhere: this holds the id of the view being checked. A break leaves
        // it nonzero, and it is set to 0 only once all five views are found.
        int missingId;
        bindViews:
        {
            missingId = R.id.iv_check_all;
            ImageView ivCheckAll = view.findViewById(missingId);
            if (ivCheckAll == null) break bindViews;
            missingId = R.id.ll_check_all;
            LinearLayout llCheckAll = view.findViewById(missingId);
            if (llCheckAll == null) break bindViews;
            missingId = R.id.rv_projects;
            RecyclerView rvProjects = view.findViewById(missingId);
            if (rvProjects == null) break bindViews;
            missingId = R.id.tv_check_all;
            TextView tvCheckAll = view.findViewById(missingId);
            if (tvCheckAll == null) break bindViews;
            missingId = R.id.tv_submit;
            TextView tvSubmit = view.findViewById(missingId);
            if (tvSubmit == null) break bindViews;
            binding = new RecyclerListBinding3((LinearLayout) view, ivCheckAll, llCheckAll, rvProjects, tvCheckAll, tvSubmit);
            missingId = 0;
        }
        if (missingId != 0) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        setContentLayoutView(binding.rootView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setTitleText(getString(R.string.service_trial_title));

        versionId = getIntent().getIntExtra("versionId", 2);
        adapter = new TrialSelectionHolder(this);
        binding.list.setLayoutManager(new LinearLayoutManager(this));
        binding.list.setAdapter(adapter);
        // Both views share this onClick, which treats any view other than tv_submit as select-all.
        binding.container.setOnClickListener(this);
        binding.valueText.setOnClickListener(this);
        loadProjects();
    }

    /** The company's projects that have not tried the plan yet. */
    public void loadProjects() {
        // Hands the adapter the trial-project request for this versionId, the activity's
        // disposables and the list refresh as a method reference. versionId must be set before
        // this runs.
        adapter.load(ApiClient.InstanceHolder.instance.create(AppBEApi.class).getTrialProjects(StringUtils.authHeaders(), versionId),
                disposables, adapter::notifyDataSetChanged);
    }

    @Override
    public void onClick(View v) {
        // Submit sends the current selection as JSON, for example
        // {"versionId":2,"projectIds":"11,12"}, built by the BaseActivity's requestHelper. The key
        // order in the text follows the HashMap.
        if (v.getId() == R.id.tv_submit) {
            HashMap<String, Object> trial = new HashMap<>();
            trial.put("versionId", versionId);
            trial.put("projectIds", selectedProjectIds);
            RequestBody body = RequestBody.create(MediaType.get("application/json;charset=UTF-8"), requestHelper.toJson(trial));
            ApiClient.InstanceHolder.instance.create(AppBEApi.class)
                    .submitTrial(StringUtils.authHeaders(), body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new TrialPayObserver(this));
            return;
        }
        // Select all: only as many projects as one trial takes.
        if (!allChecked && projectList.size() > MAX_TRIAL_PROJECTS) {
            // Reached only when checking all with more than MAX_TRIAL_PROJECTS projects, for
            // example five. The state is left untouched here, and unchecking all is never refused.
            CommonUtils.showToastRes(this, R.string.trial_amount);
            return;
        }
        // Flips the flag, then rebuilds the count and ids from scratch. When checked, every
        // project is counted and its id appended, giving for example 3 and "11,12,13"; when
        // unchecked, they end as 0 and an empty string.
        allChecked = !allChecked;
        selectedCount = 0;
        selectedProjectIds = "";
        for (BuyProjectInfo info : projectList) {
            info.setChecked(allChecked);
            if (allChecked) {
                selectedCount++;
                selectedProjectIds = TextUtils.isEmpty(selectedProjectIds) ? info.getProjectId() : selectedProjectIds + "," + info.getProjectId();
            }
        }
        // The icon follows the flag, and the list redraw shows every row's new tick.
        binding.ivCheckAll.setImageResource(allChecked ? R.drawable.img_checked_blue : R.drawable.img_unchecked_blue);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }

    /** The projects, each ticked or not by a tap. */
    public static class TrialSelectionHolder extends BuyProjectAdapter {
        /**
         * The activity whose projectList this adapter shows.
         */
        public final ServiceTrialActivity activity;

        public TrialSelectionHolder(ServiceTrialActivity activity) {
            super(activity, activity.projectList);
            this.activity = activity;
        }

        @Override
        public View.OnClickListener checkListener(BuyProjectInfo info) {
            // Each row's tap gets its own listener, bound to this adapter and to that row's
            // project.
            return new TrialProjectClickListener(this, info);
        }
    }
}
