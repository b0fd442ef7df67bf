/*
 * Builds a screen holding one vertical list, then asks the backend for the VMS device list. The
 * request runs on an IO thread, and its result is handed on the main thread to
 * DeviceInfoListObserver, which receives this activity. The loading indicator is shown before the
 * request starts.
 */
package com.garnovik.smartmonitor.ui.activities.protectConfig;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.control.callback.DeviceInfoListObserver;
import app.monitor.ui.BaseActivity;
import app.network.ApiClient;
import app.text.StringUtils;
import app.ui.binding.RecyclerListBinding2;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.http.AppBEApi;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 选择设备：列出 VMS 中还没有配置到项目的摄像头，选中后以 deviceId、deviceName 返回。
 */
public class DeviceInfoListActivity extends BaseActivity {
    public RecyclerListBinding2 binding;
    public CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and not attached, so the root gets its size from the layout
        // params passed to setContentLayoutView below.
        View view = getLayoutInflater().inflate(R.layout.activity_device_info_list, null, false);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        // findViewById gives null when the layout lacks the id, so the activity fails at once with
        // the resource name rather than later with a bare null.
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.recycler_view)));
        }
        // The layout's root must be a LinearLayout, or this cast throws.
        binding = new RecyclerListBinding2((LinearLayout) view, recyclerView);
        setContentLayoutView(binding.rootView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setTitleText(getString(R.string.choose_device));
        // Without a layout manager the RecyclerView lays out no rows.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        showLoading();
        // subscribeOn(Schedulers.io()) keeps the network call off the main thread, and observeOn
        // moves delivery back to it, so the observer can touch views.
        ApiClient.InstanceHolder.instance.create(AppBEApi.class)
                .getVmsDeviceList(StringUtils.authHeaders())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DeviceInfoListObserver(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels every subscription collected in disposables, so none of them delivers to a
        // destroyed activity.
        disposables.dispose();
    }
}
