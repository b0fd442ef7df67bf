/*
 * Observer for a cancel-order request on the transfer-pay screen. It registers its subscription
 * with the activity's disposables, reports the result in a toast and hides the loading indicator
 * when the stream ends, whether by completion or by error.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.model.BaseModel;
import com.garnovik.smartmonitor.ui.activities.TransferPayActivity;

import app.util.CommonUtils;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class CancelOrderObserver implements Observer<BaseModel> {
    public final TransferPayActivity activity;

    public CancelOrderObserver(TransferPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.disposables.add(d);
    }

    @Override
    public void onNext(BaseModel baseModel) {
        // Code "00" means success and closes the screen; any other code shows the server's message
        // and leaves the screen open.
        if (TextUtils.equals("00", baseModel.code)) {
            CommonUtils.showToastRes(activity, R.string.cancel_order_success);
            activity.finish();
        } else {
            CommonUtils.showToast(activity, baseModel.message);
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
