/*
 * Handles the server's reply to a password reset from ForgetPasswordActivity. A "00" code closes
 * the screen, and the server's message is shown as a toast in every case. Failures show a fixed
 * reset-failed toast.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.model.BaseModel;
import com.garnovik.smartmonitor.ui.activities.ForgetPasswordActivity;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import app.util.CommonUtils;

public class ForgetPasswordObserver implements Observer<Object> {

    public final ForgetPasswordActivity activity;

    public ForgetPasswordObserver(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.disposables.add(d);
    }

    @Override
    public void onNext(Object o) {
        BaseModel baseModel = (BaseModel) o;
        if (TextUtils.equals("00", baseModel.code)) {
            // finish() only schedules the activity to close, so the toast below still has a usable
            // context. The loading indicator is left for onComplete to dismiss.
            activity.finish();
        }
        CommonUtils.showToast(activity, baseModel.message);
    }

    @Override
    public void onError(Throwable e) {
        activity.dismissLoading();

        CommonUtils.showToastRes(activity, R.string.reset_password_fail);
    }

    @Override
    public void onComplete() {
        activity.dismissLoading();
    }

}
