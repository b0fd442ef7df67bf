/*
 * Handles the reply to saving the monitor configuration. Code 00 sets RESULT_OK and finishes the
 * activity, and the server's message is shown in either case. A network error shows a save-failure
 * toast and hides loading.
 */
package app.ui.listener;

import android.app.Activity;
import android.text.TextUtils;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.model.BaseModel;
import com.garnovik.smartmonitor.ui.activities.MonitorConfigActivity;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import app.util.CommonUtils;

/**
 * 实现Observer,用于接收事件
 */
public class MonitorConfigObserver2 implements Observer<BaseModel> {
    private final MonitorConfigActivity activity;

    public MonitorConfigObserver2(MonitorConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(BaseModel baseModel) {
        if (TextUtils.equals("00", baseModel.code)) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
        // The toast appears for success and failure alike; on success it is shown after finish has
        // been called.
        CommonUtils.showToast(activity, baseModel.message);
    }

    @Override
    public void onError(Throwable e) {
        CommonUtils.showToastRes(activity, R.string.save_fail);
        activity.dismissLoading();
    }

    @Override
    public void onComplete() {
        activity.dismissLoading();
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Added to the activity's disposables so the request is cleared with the activity.
        activity.disposables.add(d);
    }
}
