/*
 * Lists cameras grouped by project and filters them by region and project name. loadDevices asks
 * for up to 1000 main-stream devices in the chosen region. It then requests their state, and
 * DeviceStatusObserver receives both the state and the device list. A region event from the panel
 * sets the three codes and reloads the list. Typing or searching filters projectList by project
 * name into the adapter, and a "sync_cover" event redraws the rows.
 */
package com.garnovik.smartmonitor.ui.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.monitor.ui.BaseActivity;
import app.network.ApiClient;
import app.text.StringUtils;
import app.ui.binding.DeviceListBinding;
import app.ui.listener.DeviceListClickListener;
import app.ui.listener.DeviceListKeyListener;
import app.ui.listener.DeviceListRegionListener;
import app.ui.listener.DeviceListSearchWatcher;
import app.ui.listener.DeviceStatusObserver;
import app.ui.listener.HideViewClickListener;
import app.util.CommonUtils;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.adapter.DeviceGroupListAdapter;
import com.garnovik.smartmonitor.http.AppBEApi;
import com.garnovik.smartmonitor.model.BaseModel;
import com.garnovik.smartmonitor.model.ChooseRegionInfo;
import com.garnovik.smartmonitor.model.DeviceInfo;
import com.garnovik.smartmonitor.model.DevicesRecord;
import com.garnovik.smartmonitor.model.MessageEvent;
import com.garnovik.smartmonitor.model.ProjectInfo;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 视频监控：按项目分组的摄像头，项目名搜索，区域筛选（AddressRegionFragment）。
 */
public class DeviceListActivity extends BaseActivity {
    /**
     * Generated view binding; inflated first in onCreate, because every listener below is attached
     * to it.
     */
    public DeviceListBinding binding;
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * The full project list from the last load; searches filter a copy of it, so clearing the
     * search text brings every project back.
     */
    public ArrayList<ProjectInfo> projectList = new ArrayList<>();
    public DeviceGroupListAdapter deviceGroupListAdapter;
    /** The region picked in the region panel; empty codes take every region. */
    public String addressProvince, addressCity, addressArea;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DeviceListBinding.inflate(getLayoutInflater());
        setContentLayoutView(binding.getRoot(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setTitleText(getString(R.string.video_monitor));
        binding.searchEdit.addTextChangedListener(new DeviceListSearchWatcher(this));
        binding.searchEdit.setOnKeyListener(new DeviceListKeyListener(this));
        binding.searchAction.setOnClickListener(new DeviceListClickListener(this));
        binding.regionSearch.setOnClickListener(new DeviceListRegionListener(this));
        binding.projectNoticeLayout.setOnClickListener(new HideViewClickListener(this));
        // Closes the region panel without picking anything, so the current filter and list stay as
        // they are.
        binding.llRegionBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.flRegion.setVisibility(View.GONE);
            }
        });
        // Registered before the first load so region and cover events are received; unregistered
        // in onDestroy.
        EventBus.getDefault().register(this);
        loadDevices();
    }

    /**
     * The main-stream cameras of the picked region, then (DeviceStatusObserver) their VMS state,
     * grouped by project.
     */
    public void loadDevices() {
        // Loading stays shown while the second request runs; on the paths shown here it is
        // dismissed only for an empty result or a failure.
        showLoading();
        final HashMap<String, String> headers = StringUtils.authHeaders();
        HashMap<String, String> filter = new HashMap<>();
        filter.put("streamType", "main");
        filter.put("addressProvince", addressProvince);
        filter.put("addressCity", addressCity);
        filter.put("addressArea", addressArea);
        HashMap<String, Object> params = new HashMap<>();
        // The filter is sent as one JSON string inside the queryFilter parameter.
        params.put("queryFilter", new Gson().toJson(filter));
        params.put("current", "1");
        // Fetches the first page of at most 1000 devices; anything beyond that page is not listed.
        params.put("size", "1000");
        ApiClient.InstanceHolder.instance.create(AppBEApi.class)
                .getDeviceList(headers, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel<DevicesRecord>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(BaseModel<DevicesRecord> result) {
                        // The old projects are cleared before anything else, so an empty reply
                        // leaves the list empty instead of stale.
                        projectList.clear();
                        List<DeviceInfo> devices = result.data == null ? null : result.data.getRecords();
                        if (devices == null || devices.size() == 0) {
                            dismissLoading();
                            binding.projectCountText.setText("0");
                            binding.deviceCountText.setText("0");
                            // The adapter may not exist yet; when it does, it is handed the
                            // now-empty list so the rows clear.
                            if (deviceGroupListAdapter != null) {
                                deviceGroupListAdapter.setProjects(projectList);
                            }
                            return;
                        }
                        StringBuilder ids = new StringBuilder();
                        for (DeviceInfo device : devices) {
                            // Joins the device ids with commas and no leading separator, for
                            // example "d1,d2,d3".
                            ids.append(ids.length() == 0 ? "" : ",").append(device.getDeviceId());
                        }
                        // The status request runs only when there are devices, and the observer
                        // gets that same device list to combine with the states.
                        ApiClient.InstanceHolder.instance.create(AppBEApi.class)
                                .getDevicesStatus(headers, ids.toString())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new DeviceStatusObserver(DeviceListActivity.this, devices));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed list request keeps the previous projects on screen and shows a
                        // toast.
                        dismissLoading();
                        CommonUtils.showToastRes(DeviceListActivity.this, R.string.request_data_exception);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Shows the projects whose name contains the search text.
     */
    public static void searchDevices(DeviceListActivity activity) {
        // Empty text matches every project, because contains("") is always true.
        String text = activity.binding.searchEdit.getText().toString().trim();
        // Without an adapter there is nothing to show into, so the search does nothing.
        if (activity.deviceGroupListAdapter == null) {
            return;
        }
        ArrayList<ProjectInfo> found = new ArrayList<>();
        for (ProjectInfo project : activity.projectList) {
            // Projects with no name never match; the match is case-sensitive.
            if (project.getProjectName() != null && project.getProjectName().contains(text)) {
                found.add(project);
            }
        }
        activity.deviceGroupListAdapter.setProjects(found);
    }

    /**
     * A region picked (or all regions) reloads the list; a preview's new cover redraws it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (TextUtils.equals("chooseRegion", event.getTag()) || TextUtils.equals("allRegion", event.getTag())) {
            // The panel keeps default codes for the levels not picked: a level counts once it has a name.
            ChooseRegionInfo region = (ChooseRegionInfo) event.getMessage();
            // For example, a province chosen with no city shown gives a province code and null
            // city and area, so only the province limits the list.
            addressProvince = TextUtils.isEmpty(region.getShowChooseProvince()) ? null : region.getAddressProvince();
            addressCity = TextUtils.isEmpty(region.getShowChooseCity()) ? null : region.getAddressCity();
            addressArea = TextUtils.isEmpty(region.getShowChooseCounty()) ? null : region.getAddressArea();
            // The panel is hidden before reloading, so the list is visible while it loads.
            binding.flRegion.setVisibility(View.GONE);
            loadDevices();
        } else if (TextUtils.equals("sync_cover", event.getTag()) && deviceGroupListAdapter != null) {
            deviceGroupListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered here after the base teardown, and pending requests are disposed last.
        EventBus.getDefault().unregister(this);
        disposables.dispose();
    }
}
