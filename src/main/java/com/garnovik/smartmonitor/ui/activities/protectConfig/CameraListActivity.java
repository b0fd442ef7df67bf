/*
 * Lists the camera configurations of the project whose id and name arrive as extras, using the
 * name as the title. loadCameras fetches the list on an IO thread and, on the main thread,
 * installs a new adapter whose item clicks go to CameraItemClickListener. It runs once from
 * onCreate and again from onActivityResult, which also posts a MessageEvent on the default
 * EventBus. Each request's Disposable is kept in compositeDisposable, which onDestroy disposes.
 */
package com.garnovik.smartmonitor.ui.activities.protectConfig;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.control.callback.CameraItemClickListener;
import app.monitor.ui.BaseActivity;
import app.network.ApiClient;
import app.text.StringUtils;
import app.ui.binding.RecyclerListBinding;
import app.util.CommonUtils;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.adapter.controlconfig.CameraDetailAdapter;
import com.garnovik.smartmonitor.http.AppBEApi;
import com.garnovik.smartmonitor.model.BaseModel;
import com.garnovik.smartmonitor.model.CameraConfigDetail;
import com.garnovik.smartmonitor.model.MessageEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * The cameras of one project. A tapped camera opens CameraDetailActivity; when it comes back OK
 * the list reloads and the camera config tab is told to reload too.
 */
public class CameraListActivity extends BaseActivity {
    public RecyclerListBinding binding;
    public CompositeDisposable compositeDisposable = new CompositeDisposable();
    public String projectId;
    public String projectName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_camera_list, null, false);
        RecyclerView rvCamera = view.findViewById(R.id.rv_camera);
        if (rvCamera == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.rv_camera)));
        }
        // The layout root must be a LinearLayout for this cast.
        binding = new RecyclerListBinding((LinearLayout) view, rvCamera);
        setContentLayoutView(binding.root, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        projectId = getIntent().getStringExtra("projectId");
        projectName = getIntent().getStringExtra("projectName");
        setTitleText(projectName);
        // The layout manager is set before the first load, so the adapter installed in onNext can
        // lay out its rows.
        binding.list.setLayoutManager(new LinearLayoutManager(this));
        loadCameras();
    }

    /**
     * Each load builds a new adapter from the reply instead of updating the old one, so after a
     * successful reload the list holds exactly the server's latest data.
     */
    public void loadCameras() {
        showLoading();
        ApiClient.InstanceHolder.instance.create(AppBEApi.class)
                .getCameraList(StringUtils.authHeaders(), projectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel<ArrayList<CameraConfigDetail>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Added so onDestroy cancels a request still in flight; if the screen is
                        // already destroyed, the container disposes it at once.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(BaseModel<ArrayList<CameraConfigDetail>> model) {
                        // The server marks success with code "00". Any other code keeps the
                        // current list and shows the server's message.
                        if (TextUtils.equals("00", model.code)) {
                            CameraDetailAdapter adapter = new CameraDetailAdapter(CameraListActivity.this, model.data);
                            adapter.listener = new CameraItemClickListener(CameraListActivity.this);
                            binding.list.setAdapter(adapter);
                        } else {
                            CommonUtils.showToast(CameraListActivity.this, model.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The loader is hidden only in onError or onComplete, not in onNext, so it
                        // stays up until the stream ends.
                        dismissLoading();
                        CommonUtils.handleHttpException(e);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code CameraItemClickListener opens the detail with.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            loadCameras();
            // The event carries only its name and a null payload; the list on this screen is
            // reloaded directly above.
            EventBus.getDefault().post(new MessageEvent("getCameraConfigList", null));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        compositeDisposable.dispose();
    }
}
