/*
 * Handles the reply to submitting a service trial. On code 00 it shows the message, opens the
 * success screen tagged as coming from the trial activity together with its versionId, and
 * finishes the trial screen. Any other code only shows the message.
 */
package app.ui.listener;

import android.content.Intent;
import android.text.TextUtils;

import com.garnovik.smartmonitor.model.BaseModel;
import com.garnovik.smartmonitor.ui.activities.PaySuccessActivity;
import com.garnovik.smartmonitor.ui.activities.ServiceTrialActivity;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import app.util.CommonUtils;

/**
 * 试用提交回调
 */
public class TrialPayObserver implements Observer<BaseModel<String>> {
    private final ServiceTrialActivity activity;

    public TrialPayObserver(ServiceTrialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.disposables.add(d);
    }

    @Override
    public void onNext(BaseModel<String> baseModel) {
        if (TextUtils.equals("00", baseModel.code)) {
            CommonUtils.showToast(activity, baseModel.message);
            Intent intent = new Intent(activity, PaySuccessActivity.class);
            // The tag extra marks the trial path, whereas the Alipay path sends payType instead.
            intent.putExtra("tag", "serviceTrialActivity");
            intent.putExtra("versionId", activity.versionId);
            activity.startActivity(intent);
            // Finishing after starting the success screen removes the trial screen from the back
            // stack.
            activity.finish();
        } else {
            CommonUtils.showToast(activity, baseModel.message);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Errors go to the shared HTTP exception handler.
        CommonUtils.handleHttpException(e);
    }

    @Override
    public void onComplete() {
    }
}
