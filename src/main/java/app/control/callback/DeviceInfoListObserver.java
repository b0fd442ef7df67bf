/*
 * Receives the device list response for the device picker screen. When the list has entries, it
 * builds an adapter over them, attaches it to the recycler view, and gives the adapter a
 * DeviceChooseListener that sends the tapped device back to the caller. The subscription goes into
 * the activity's disposables, and completion or an error hides the loading indicator.
 */
package app.control.callback;

import com.garnovik.smartmonitor.adapter.controlconfig.DeviceInfoListAdapter;
import com.garnovik.smartmonitor.model.DeviceInfoList;
import com.garnovik.smartmonitor.ui.activities.protectConfig.DeviceInfoListActivity;

import app.util.CommonUtils;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

/**
 * 设备信息回调
 * */
public class DeviceInfoListObserver implements Observer {

    public final DeviceInfoListActivity activity;

    public DeviceInfoListObserver(DeviceInfoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.disposables.add(d);
    }

    @Override
    public void onNext(Object o) {
        DeviceInfoList bean = (DeviceInfoList) o;
        List<DeviceInfoList.ResultDTO.ListDTO> list = bean.getResult().getList();
        // A null or empty list sets no adapter and shows no message, so the recycler view keeps
        // whatever it showed before.
        if (list != null && list.size() > 0) {
            DeviceInfoListAdapter adapter = new DeviceInfoListAdapter(activity, list);
            activity.binding.recyclerView.setAdapter(adapter);
            adapter.listener = new DeviceChooseListener(this);
        }
    }

    @Override
    public void onError(Throwable e) {
        activity.dismissLoading();
        CommonUtils.handleHttpException(e);
    }

    @Override
    public void onComplete() {
        activity.dismissLoading();
    }
}
