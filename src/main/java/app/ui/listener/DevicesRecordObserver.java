/*
 * Receives a page of device records for ProtectionDeviceListActivity. When the page is non-empty,
 * it chains a second request for those devices' status and hands the list to VmsStatusObserver.
 * The statusRequested flag links the two steps: once the status call is sent, onComplete leaves
 * the loading indicator up so the status observer can dismiss it. With no records, onComplete
 * dismisses it here.
 */
package app.ui.listener;

import app.util.CommonUtils;

import com.garnovik.smartmonitor.http.AppBEApi;
import com.garnovik.smartmonitor.model.BaseModel;
import com.garnovik.smartmonitor.model.DeviceInfo;
import com.garnovik.smartmonitor.model.DevicesRecord;
import com.garnovik.smartmonitor.ui.activities.ProtectionDeviceListActivity;

import app.text.StringUtils;
import app.network.ApiClient;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class DevicesRecordObserver implements Observer {
    public final ProtectionDeviceListActivity activity;
    /**
     * Set only in onNext after the status request is sent, and read in onComplete.
     */
    private boolean statusRequested;
    public DevicesRecordObserver(ProtectionDeviceListActivity activity){
        this.activity = activity;
    }
    @Override
    public void onSubscribe(Disposable disposable) {
        activity.compositeDisposable.add(disposable);
    }

    @Override
    public void onNext(Object o) {
        BaseModel baseModel = (BaseModel)o;
        if (baseModel!=null){
            DevicesRecord devicesRecord = (DevicesRecord) baseModel.data;
            if (devicesRecord!=null&&devicesRecord.getRecords()!=null&&devicesRecord.getRecords().size()>0){
                List<DeviceInfo> deviceInfoList = devicesRecord.getRecords();
                // devicesStatus
                HashMap<String, String> headers=new HashMap<>();
                headers.put("Content-Type", "application/json");
                // The Authorization header is built by StringUtils from a "Bearer" prefix; the
                // value appended to it is decided there.
                StringUtils.putAuthorization(StringUtils.newBuilder("Bearer"), headers, "Authorization");
                // Joins the device ids with commas and no trailing comma: ids A, B and C give
                // "A,B,C", and a single device gives just its id.
                String ids="";
                for (int i = 0; i < deviceInfoList.size(); i++) {
                    ids+=i<deviceInfoList.size()-1?deviceInfoList.get(i).getDeviceId()+
                            ",":deviceInfoList.get(i).getDeviceId();
                }
                // Status is fetched on the io scheduler and delivered on the main thread, since
                // VmsStatusObserver updates views.
                ApiClient.InstanceHolder.instance.create(AppBEApi.class)
                        .getDevicesStatus(headers,ids)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new VmsStatusObserver(activity,deviceInfoList));
                statusRequested = true;
                // Loading is shown after subscribing, and VmsStatusObserver dismisses it on its
                // error or completion.
                activity.showLoading();
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {
        activity.dismissLoading();
        CommonUtils.handleHttpException(throwable);
    }

    @Override
    public void onComplete() {
        // Skips dismissing while a status request is pending, so the indicator stays up until the
        // status reply arrives.
        if (!statusRequested) {
            activity.dismissLoading();
        }
    }
}
