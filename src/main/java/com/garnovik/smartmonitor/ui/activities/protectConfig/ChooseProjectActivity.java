/*
 * Lets the user pick a project from a list fetched once in onCreate. The reply is handled by
 * whatever observer projectsObserver returns, so a subclass changes what the list shows by
 * overriding that one method, as ChooseProjectForCameraActivity does. The request runs on an IO
 * thread, and its observer runs on the main thread.
 */
package com.garnovik.smartmonitor.ui.activities.protectConfig;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.control.callback.ChooseProjectObserver;
import app.monitor.ui.BaseActivity;
import app.network.ApiClient;
import app.text.StringUtils;
import app.ui.binding.RecyclerListBinding2;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.http.AppBEApi;
import com.garnovik.smartmonitor.model.ProjectDataInfo;
import com.google.gson.Gson;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 选择项目（添加控制器配置）：列出还没有配置的项目，选中后以 projectId、projectName 返回。
 * ChooseProjectForCameraActivity is the same screen, listing every project.
 */
public class ChooseProjectActivity extends BaseActivity {
    /**
     * The request code ControlDetailActivity and CameraDetailActivity open the choosers with.
     */
    public static int REQUEST_CODE = 101;
    public Gson gson = new Gson();
    /**
     * The projects the list leaves out because the control list already has them.
     */
    public ArrayList<ProjectDataInfo> configuredProjects = new ArrayList<>();
    public RecyclerListBinding2 binding;
    public CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_choose_project, null, false);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.recycler_view)));
        }
        // The layout root must be a LinearLayout for this cast.
        binding = new RecyclerListBinding2((LinearLayout) view, recyclerView);
        setContentLayoutView(binding.rootView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setTitleText(getString(R.string.choose_project));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        showLoading();
        // Asks for page 1 with a page size of 500, in a single request; this screen asks for no
        // further pages.
        HashMap<String, Object> params = new HashMap<>();
        params.put("size", 500);
        params.put("current", 1);
        // Because the observer comes from the overridable projectsObserver(), a subclass's version
        // is used here even though onCreate itself is inherited.
        ApiClient.InstanceHolder.instance.create(AppBEApi.class)
                .getProjectsToChoose(StringUtils.authHeaders(), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(projectsObserver());
    }

    /**
     * Fills the list with the projects the server gives, less the configured ones.
     */
    public Observer projectsObserver() {
        // The raw Observer return type leaves subclasses free to return observers for any reply
        // type.
        return new ChooseProjectObserver(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        compositeDisposable.dispose();
    }
}
