/*
 * Edits one project's monitoring configuration. onCreate binds twelve views and takes projectId
 * and projectName from the intent. It then asks the server for the current configuration, which
 * MonitorConfigObserver receives on the main thread. The save button triggers onClick, which
 * copies the four trimmed inputs into a ProjectConfigurationInfo and posts it as JSON for
 * MonitorConfigObserver2. configInfo links the two steps: when it is set, it is reused as the base
 * of the saved object. Both requests run on Schedulers.io().
 */
package com.garnovik.smartmonitor.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.monitor.ui.BaseActivity;
import app.network.ApiClient;
import app.text.StringUtils;
import app.ui.binding.MultiFieldBinding;
import app.ui.listener.MonitorConfigObserver;
import app.ui.listener.MonitorConfigObserver2;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.http.AppBEApi;
import com.garnovik.smartmonitor.model.ProjectConfigurationInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 监控配置（旧版）：项目 projectId 的监测设备、主控箱、SIM 卡 ICCID 和定位 ID，保存成功后返回 RESULT_OK。
 */
public class MonitorConfigActivity extends BaseActivity implements View.OnClickListener {
    /**
     * labelOne is the project's name, labelThree the save button.
     */
    public MultiFieldBinding binding;
    public ProjectConfigurationInfo configInfo;
    /**
     * Holds the load request.
     */
    public CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Holds the save request.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    public String projectId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_monitor_config, null, false);
        // missingId tracks the id being looked up. Any break leaves it non-zero, and it becomes 0
        // only once all twelve views are found.
        int missingId;
        bindViews:
        {
            missingId = R.id.et_device_id;
            EditText etDeviceId = view.findViewById(missingId);
            if (etDeviceId == null) break bindViews;
            missingId = R.id.et_main_control_box_id;
            EditText etMainControlBoxId = view.findViewById(missingId);
            if (etMainControlBoxId == null) break bindViews;
            missingId = R.id.et_icc_id;
            EditText etIccId = view.findViewById(missingId);
            if (etIccId == null) break bindViews;
            missingId = R.id.et_position_id;
            EditText etPositionId = view.findViewById(missingId);
            if (etPositionId == null) break bindViews;
            missingId = R.id.tv_project_name;
            TextView tvProjectName = view.findViewById(missingId);
            if (tvProjectName == null) break bindViews;
            missingId = R.id.tv_device_id;
            TextView tvDeviceId = view.findViewById(missingId);
            if (tvDeviceId == null) break bindViews;
            missingId = R.id.tv_main_control_box_id;
            TextView tvMainControlBoxId = view.findViewById(missingId);
            if (tvMainControlBoxId == null) break bindViews;
            missingId = R.id.tv_icc_id;
            TextView tvIccId = view.findViewById(missingId);
            if (tvIccId == null) break bindViews;
            missingId = R.id.tv_position_id;
            TextView tvPositionId = view.findViewById(missingId);
            if (tvPositionId == null) break bindViews;
            missingId = R.id.tv_project_label;
            TextView tvProjectLabel = view.findViewById(missingId);
            if (tvProjectLabel == null) break bindViews;
            missingId = R.id.tv_device_info;
            TextView tvDeviceInfo = view.findViewById(missingId);
            if (tvDeviceInfo == null) break bindViews;
            missingId = R.id.tv_save;
            TextView tvSave = view.findViewById(missingId);
            if (tvSave == null) break bindViews;
            // Constructor order matters here: the four edit texts come first, then the eight texts
            // ending with tv_save.
            binding = new MultiFieldBinding((LinearLayout) view, etDeviceId, etMainControlBoxId, etIccId, etPositionId,
                    tvProjectName, tvDeviceId, tvMainControlBoxId, tvIccId, tvPositionId, tvProjectLabel, tvDeviceInfo, tvSave);
            missingId = 0;
        }
        if (missingId != 0) {
            // Example: if tv_icc_id is absent, the block breaks with missingId equal to
            // R.id.tv_icc_id, and the message names that resource.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        setContentLayoutView(binding.rootView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setTitleText(getString(R.string.monitor_config));
        // getStringExtra returns null when the extra is missing, and projectId then goes to both
        // the load and the save as null.
        projectId = getIntent().getStringExtra("projectId");
        // The shown name comes from the caller's intent, not from the loaded configuration.
        binding.labelOne.setText(getIntent().getStringExtra("projectName"));
        binding.labelThree.setOnClickListener(this);

        showLoading();
        ApiClient.InstanceHolder.instance.create(AppBEApi.class)
                .getMonitorConfig(StringUtils.authHeaders(), projectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MonitorConfigObserver(this));
    }

    @Override
    public void onClick(View v) {
        // Reusing the loaded configInfo keeps any fields the form does not show in the saved JSON.
        // If configInfo is still null, a fresh object carries only the five values set below. Each
        // input is trimmed by getTrimmedText before it is stored.
        ProjectConfigurationInfo info = configInfo != null ? configInfo : new ProjectConfigurationInfo();
        // projectId is set on every click, so the saved object names the project from the intent,
        // whatever the loaded object held.
        info.setProjectId(projectId);
        info.setDeviceId(StringUtils.getTrimmedText(binding.deviceIdText));
        info.setMainControlBoxId(StringUtils.getTrimmedText(binding.mainControlBoxIdText));
        info.setIccId(StringUtils.getTrimmedText(binding.iccIdText));
        info.setPositionId(StringUtils.getTrimmedText(binding.positionIdText));
        showLoading();
        // requestHelper.toJson serializes the whole object, and the body is typed as
        // application/json in UTF-8.
        RequestBody body = RequestBody.create(MediaType.get("application/json;charset=UTF-8"), requestHelper.toJson(info));
        ApiClient.InstanceHolder.instance.create(AppBEApi.class)
                .saveMonitorConfig(StringUtils.authHeaders(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MonitorConfigObserver2(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both containers are disposed, so any request added to either one ends with the screen.
        compositeDisposable.dispose();
        disposables.dispose();
    }
}
