/*
 * Lists cameras grouped by project. onCreate binds the one list view, reads the project name to
 * match from the intent and registers with the default EventBus. It then requests the device
 * records, which a DevicesRecordObserver handles on the main thread. groupAdapter stays null until
 * it is assigned, and cover events that arrive before then are ignored. onDestroy unregisters from
 * EventBus and disposes the subscriptions.
 */
package com.garnovik.smartmonitor.ui.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.monitor.ui.BaseActivity;
import app.network.ApiClient;
import app.text.StringUtils;
import app.ui.binding.RecyclerListBinding2;
import app.ui.listener.DevicesRecordObserver;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.adapter.DeviceGroupListAdapter;
import com.garnovik.smartmonitor.http.AppBEApi;
import com.garnovik.smartmonitor.model.MessageEvent;
import com.garnovik.smartmonitor.model.ProjectInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 项目视频：保护项目（projectName）的摄像头，按项目分组。
 */
public class ProtectionDeviceListActivity extends BaseActivity {
    public RecyclerListBinding2 binding;
    public CompositeDisposable compositeDisposable = new CompositeDisposable();
    public ArrayList<ProjectInfo> projectList = new ArrayList<>();
    public DeviceGroupListAdapter groupAdapter;
    /** The "projectName" extra: the groups shown are those whose name contains it. */
    public String searchKeyword;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_protection_device_list, null, false);
        RecyclerView deviceList = view.findViewById(R.id.device_list);
        if (deviceList == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.device_list)));
        }
        binding = new RecyclerListBinding2((LinearLayout) view, deviceList);
        setContentLayoutView(binding.getRoot(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setTitleText(getString(R.string.video_monitor));
        // Null when the extra is absent.
        searchKeyword = getIntent().getStringExtra("projectName");
        // Registered here and unregistered in onDestroy; each registration needs that matching
        // unregister. EventBus delivers to onMessageEvent.
        EventBus.getDefault().register(this);

        showLoading();
        HashMap<String, String> headers = StringUtils.authHeaders();
        HashMap<String, Object> params = new HashMap<>();
        // A single request for page 1 with up to 1000 devices, filtered to the main stream by the
        // JSON text in queryFilter. Devices beyond the first 1000 are not fetched.
        params.put("queryFilter", "{\"streamType\":\"main\"}");
        params.put("current", "1");
        params.put("size", "1000");
        ApiClient.InstanceHolder.instance.create(AppBEApi.class)
                .getDeviceList(headers, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DevicesRecordObserver(this));
    }

    /**
     * A preview's new cover redraws the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // The event is delivered on the main thread, so the adapter is redrawn there. Any other
        // tag, or a null adapter, does nothing.
        if (TextUtils.equals("sync_cover", event.getTag()) && groupAdapter != null) {
            groupAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Unregistering comes first, so no events arrive while the screen is being torn down.
        compositeDisposable.dispose();
    }
}
