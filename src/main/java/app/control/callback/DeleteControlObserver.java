/*
 * Handles the response of a request made from ControlDetailActivity. Code "00" sets RESULT_OK (-1)
 * and finishes the activity. One of two fixed toast texts is then shown, chosen by that code.
 * Disposables join the activity's composite, and loading is hidden on completion or error.
 */
package app.control.callback;

import android.text.TextUtils;

import app.util.CommonUtils;
import com.garnovik.smartmonitor.model.BaseModel;
import com.garnovik.smartmonitor.ui.activities.protectConfig.ControlDetailActivity;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class DeleteControlObserver implements Observer {
    public final ControlDetailActivity activity;

    @Override
    public void onNext(Object o) {
        ControlDetailActivity target;
        String message;
        // The toast text depends only on the code. The message field of the response is not read
        // here.
        if (TextUtils.equals("00", ((BaseModel) o).code)) {
            this.activity.setResult(-1);
            this.activity.finish();
            target = this.activity;
            message = "\u5220\u9664\u6210\u529f";
        } else {
            target = this.activity;
            message = "\u5220\u9664\u5931\u8d25";
        }
        CommonUtils.showToast(target, message);
    }

    public DeleteControlObserver(ControlDetailActivity activity) {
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
