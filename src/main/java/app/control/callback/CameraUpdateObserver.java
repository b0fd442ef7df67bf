/*
 * Handles the response of a request made from CameraDetailActivity. Disposables join the
 * activity's composite so they are released with it. Code "00" finishes the activity with
 * RESULT_OK (-1), and loading is hidden when the stream completes or fails.
 */
package app.control.callback;

import android.text.TextUtils;

import app.util.CommonUtils;
import com.garnovik.smartmonitor.model.BaseModel;
import com.garnovik.smartmonitor.ui.activities.protectConfig.CameraDetailActivity;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class CameraUpdateObserver implements Observer {
    public final CameraDetailActivity activity;

    @Override
    public void onNext(Object o) {
        BaseModel model = (BaseModel) o;
        // Any code other than "00" keeps the screen open. The server message is toasted either
        // way.
        if (TextUtils.equals("00", model.code)) {
            activity.setResult(-1);
            activity.finish();
        }
        CommonUtils.showToast(activity, model.message);
    }

    public CameraUpdateObserver(CameraDetailActivity activity) {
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
