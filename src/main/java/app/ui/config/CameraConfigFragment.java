/*
 * Shows a searchable list of main-stream camera devices fetched from the backend, and opens a
 * screen for adding one. initViews sets up the list and attaches a CameraSearchWatcher, which
 * filters `devices` into `filteredDevices`. It then calls loadDevices, which fetches on an IO
 * thread and builds a fresh adapter on the main thread. The list reloads when the add screen
 * returns RESULT_OK for request 100, or when an EventBus MessageEvent tagged getCameraConfigList
 * arrives. onDestroyView cancels pending requests and unregisters from EventBus.
 */
package app.ui.config;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.auth.TokenStore;
import app.monitor.ui.BaseActivity;
import app.network.ApiClient;
import app.text.StringUtils;
import app.ui.base.BaseBindingFragment;
import app.ui.binding.SearchListBinding;
import app.ui.projectconfig.DeviceProjectAdapter;
import app.util.CommonUtils;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.http.AppBEApi;
import com.garnovik.smartmonitor.model.BaseModel;
import com.garnovik.smartmonitor.model.DeviceInfo;
import com.garnovik.smartmonitor.model.DevicesRecord;
import com.garnovik.smartmonitor.model.MessageEvent;
import com.garnovik.smartmonitor.ui.activities.protectConfig.CameraDetailActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hosts the camera list. Its public fields are read and written by CameraSearchWatcher, so the
 * load and the search share one list and one adapter.
 */
public class CameraConfigFragment extends BaseBindingFragment implements View.OnClickListener {
    /**
     * Holds each request subscription so onDestroyView can cancel any that are still running.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Set in initViews. It must be set before loadDevices runs, because the load shows and hides
     * the loading indicator through it.
     */
    public BaseActivity activity;

    /**
     * Full device list from the last load. It is emptied and refilled on each response that has a
     * record list, and it is the source the search filters from.
     */
    public List<DeviceInfo> devices = new ArrayList<>();

    /**
     * Null until the first load response and rebuilt on each one after that, which is why the
     * watcher's empty-query branch checks it.
     */
    public DeviceProjectAdapter adapter;

    public static final int DEFAULT_INDEX = 0;

    /**
     * Reused buffer for search results. While a query is active, the adapter's list is this same
     * object.
     */
    public List<DeviceInfo> filteredDevices = new ArrayList<>();

    /**
     * Inflates the camera layout and looks up each required view in turn, with `id` holding the
     * one being looked up so a failure names it. For example, if iv_search is absent, the search
     * input is found, `id` becomes iv_search, that lookup returns null, and the exception names
     * iv_search.
     */
    public SearchListBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_camera_config, container, false);
        int id = R.id.et_project_name;
        EditText searchInput = (EditText) view.findViewById(R.id.et_project_name);
        if (searchInput != null) {
            id = R.id.iv_search;
            ImageView searchIcon = (ImageView) view.findViewById(R.id.iv_search);
            if (searchIcon != null) {
                id = R.id.rv_camera_config;
                RecyclerView listView = (RecyclerView) view.findViewById(R.id.rv_camera_config);
                if (listView != null) {
                    id = R.id.tv_add_camera;
                    TextView addCamera = (TextView) view.findViewById(R.id.tv_add_camera);
                    if (addCamera != null) {
                        return new SearchListBinding((LinearLayout) view, searchInput, searchIcon, listView, addCamera);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Framework entry point. attachToParent is ignored, and the view is inflated without being
     * attached to container.
     */
    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return inflateBinding(inflater, container);
    }

    @Override
    public void initViews() {
        // The cast requires the host activity to be a BaseActivity; any other host fails here.
        activity = (BaseActivity) getActivity();
        // initViews can run again for a new view while the fragment is still registered, and
        // EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        ((SearchListBinding) binding).listView.setLayoutManager(linearLayoutManager);
        ((SearchListBinding) binding).searchInput.addTextChangedListener(new CameraSearchWatcher(this));

        ((SearchListBinding) binding).emptyText.setOnClickListener(this);
        // Initial load. It needs `activity`, set above, because it shows the loading indicator
        // first.
        loadDevices();
    }

    /**
     * Requests up to 1000 main-stream devices in one page. Each response replaces the contents of
     * `devices`, leaving out an entry equal to one already added.
     */
    public final void loadDevices() {
        // Hidden again in onComplete or onError.
        activity.showLoading();
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("Authorization", StringUtils.newBuilder("Bearer").append(TokenStore.getInstance().getAccessToken()).toString());
        HashMap<String, Object> requestBodyMap = new HashMap<>();
        // The filter is sent as a JSON-encoded string value inside the body map, not as a nested
        // object.
        requestBodyMap.put("queryFilter", "{\"streamType\":\"main\"}");
        // Always requests page 1 with size 1000, so at most 1000 devices are listed.
        requestBodyMap.put("current", "1");
        requestBodyMap.put("size", "1000");

        // Runs the request on an IO thread and delivers the callbacks on the main thread, so list
        // and adapter changes happen on the UI thread.
        ApiClient.InstanceHolder.instance.create(AppBEApi.class)
                .getDeviceList(headers, requestBodyMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onNext(Object t) {
                        BaseModel model = (BaseModel) t;
                        if (model != null) {
                            DevicesRecord devicesRecord = (DevicesRecord) model.data;
                            if (devicesRecord != null && devicesRecord.getRecords() != null) {
                                // A null record list leaves the current adapter and list
                                // untouched; any other response replaces the list.
                                devices.clear();
                                if (devicesRecord.getRecords().size() > 0) {
                                    List<DeviceInfo> list = devicesRecord.getRecords();
                                    if (list != null && list.size() > 0) {
                                        for (DeviceInfo deviceInfo : list) {
                                            // Duplicates are judged by DeviceInfo equality; for
                                            // example, records [A, B, A] leave devices as [A, B].
                                            if (!devices.contains(deviceInfo)) {
                                                devices.add(deviceInfo);
                                            }
                                        }
                                    }
                                }
                                // A new adapter is built on every response. The search watcher
                                // reads `owner.adapter` each time rather than keeping one.
                                adapter = new DeviceProjectAdapter(getActivity(),devices);
                                ((SearchListBinding) binding).listView.setAdapter(adapter);
                            }
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription lets onDestroyView cancel the request.
                        disposables.add(d);
                    }

                    @Override
                    public void onComplete() {
                        activity.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        activity.dismissLoading();
                        // The loading indicator is hidden on failure as well, and the error goes
                        // to the shared HTTP error handler; devices and adapter keep their
                        // previous contents.
                        CommonUtils.handleHttpException(e);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Request code 100 matches the one onClick uses for the add screen. A cancelled result
        // does not trigger a reload.
        if (Activity.RESULT_OK == resultCode && requestCode == 100) {
            loadDevices();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing cancels requests in flight while leaving the container usable for later loads.
        disposables.clear();
        // Pairs with the check in initViews, so a later view can register again.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Only the add-camera view is handled; clicks on any other view do nothing.
        if (id == R.id.tv_add_camera) {
            Intent intent = new Intent(getContext(), CameraDetailActivity.class);
            intent.putExtra("isProject", true);
            startActivityForResult(intent, 100);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Any sender that posts a MessageEvent with this tag triggers a reload. The MAIN thread
        // mode delivers it on the UI thread.
        if (TextUtils.equals("getCameraConfigList", event.getTag())) {
            loadDevices();
        }
    }
}
