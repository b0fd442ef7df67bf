/*
 * Fills the MonitorConfigActivity screen from a project configuration reply. A reply whose code is
 * "00" is stored on activity.configInfo, and four ids from it are copied into their text views;
 * any other reply shows the server message. The loading indicator is dismissed in onError and
 * onComplete, not in onNext.
 */
package app.ui.listener;

import android.text.TextUtils;

import app.util.CommonUtils;

import com.garnovik.smartmonitor.model.BaseModel;
import com.garnovik.smartmonitor.model.ProjectConfigurationInfo;
import com.garnovik.smartmonitor.ui.activities.MonitorConfigActivity;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * description: 用于监听监控配置的订阅 回调
 */
public class MonitorConfigObserver implements Observer {
    public final MonitorConfigActivity activity;
    public MonitorConfigObserver(MonitorConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // Added to the activity's compositeDisposable so it is disposed with the activity's other
        // requests.
        activity.compositeDisposable.add(disposable);
    }

    @Override
    public void onNext(Object o) {
        BaseModel baseModel=
                (BaseModel)o;
        if (TextUtils.equals("00",baseModel.code))
        {
            // Stored even when null, which replaces any earlier configInfo.
            activity.configInfo = (ProjectConfigurationInfo) baseModel.data;
            if (activity.configInfo!=null)
            {
                String deviceIdStr = activity.configInfo.getDeviceId();
                // A null or empty id leaves whatever text the view already shows rather than
                // clearing it; the same rule holds for the three ids below.
                if (!TextUtils.isEmpty(deviceIdStr))
                    activity.binding.deviceIdText.
                            setText(deviceIdStr);
                String mainControlBoxIdStr = activity.configInfo.getMainControlBoxId();
                if (!TextUtils.isEmpty(mainControlBoxIdStr))
                    activity.binding.mainControlBoxIdText.setText(mainControlBoxIdStr);

                String iccIdStr = activity.configInfo.getIccId();
                if (!TextUtils.isEmpty(iccIdStr))
                    activity.binding.iccIdText.setText(iccIdStr);

                String positionStr = activity.configInfo.getPositionId();
                if (!TextUtils.isEmpty(positionStr))
                    activity.binding.positionIdText.setText(positionStr);
            }
        }else{
            CommonUtils.showToast(activity,baseModel.message);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        activity.dismissLoading();
        CommonUtils.handleHttpException(throwable);
    }

    @Override
    public void onComplete() {
        activity.dismissLoading();
    }

}
