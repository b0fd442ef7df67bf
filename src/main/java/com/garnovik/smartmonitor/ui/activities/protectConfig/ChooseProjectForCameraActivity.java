package com.garnovik.smartmonitor.ui.activities.protectConfig;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.control.callback.ChooseProjectForCameraObserver;
import app.monitor.ui.BaseActivity;
import app.network.ApiClient;
import app.text.StringUtils;
import app.ui.binding.RecyclerListBinding2;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.http.AppBEApi;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

/**
 * 选择摄像头所属的项目：列出全部项目，选中后以 projectId、projectName 返回。
 */
public class ChooseProjectForCameraActivity extends BaseActivity {
    /**
     * The request code CameraDetailActivity opens this one with.
     */
    public static int REQUEST_CODE = 101;
    public RecyclerListBinding2 binding;
    public CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_choose_project_for_camera, null, false);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.recycler_view)));
        }
        binding = new RecyclerListBinding2((LinearLayout) view, recyclerView);
        setContentLayoutView(binding.rootView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setTitleText(getString(R.string.choose_project));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        HashMap<String, String> headers = StringUtils.mapOf("Content-Type", "application/json");
        StringUtils.putAuthorization(StringUtils.newBuilder("Bearer"), headers, "Authorization");
        showLoading();
        HashMap<String, Object> params = new HashMap<>();
        params.put("size", 500);
        params.put("current", 1);
        ApiClient.InstanceHolder.instance.create(AppBEApi.class)
                .getProjectsToChoose(headers, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ChooseProjectForCameraObserver(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        compositeDisposable.dispose();
    }
}
