/*
 * Handles the response of a request made from ControlDetailActivity. Loading is hidden first. Code
 * "00" then sets RESULT_OK (-1) and finishes the screen, and a fixed toast text is chosen by the
 * code. Disposables join the activity's composite, and loading is also hidden on completion or
 * error.
 */
package app.control.callback;

import android.text.TextUtils;

import app.util.CommonUtils;
import com.garnovik.smartmonitor.model.BaseModel;
import com.garnovik.smartmonitor.ui.activities.protectConfig.ControlDetailActivity;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class SaveControlObserver implements Observer {
    public final ControlDetailActivity activity;

    @Override
    public void onNext(Object o) {
        BaseModel model = (BaseModel) o;
        // Loading is hidden as soon as a response arrives, before the code is checked, so it is
        // gone even when a failing code keeps the screen open.
        this.activity.dismissLoading();
        ControlDetailActivity target;
        String message;
        // The message field of the response is not used. Only the code picks which of the two
        // toast texts is shown.
        if (TextUtils.equals("00", model.code)) {
            this.activity.setResult(-1);
            this.activity.finish();
            target = this.activity;
            message = "\u4fdd\u5b58\u6210\u529f";
        } else {
            target = this.activity;
            message = "\u4fdd\u5b58\u5931\u8d25";
        }
        CommonUtils.showToast(target, message);
    }

    public SaveControlObserver(ControlDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        activity.dismissLoading();
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        activity.compositeDisposable.add(disposable);
    }

    @Override
    public void onError(Throwable e) {
        activity.dismissLoading();
        CommonUtils.handleError(e);
    }
}
