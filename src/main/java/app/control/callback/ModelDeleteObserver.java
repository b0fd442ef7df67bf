/*
 * Handles the delete response for the model detail screen. A "00" code sets RESULT_OK for the
 * calling screen, finishes the activity and toasts a success message. Any other code toasts a
 * failure message and leaves the screen open. The subscription joins the activity's disposables,
 * and completion or an error hides the loading indicator.
 */
package app.control.callback;

import android.app.Activity;
import android.text.TextUtils;

import com.garnovik.smartmonitor.model.BaseModel;
import com.garnovik.smartmonitor.ui.activities.protectConfig.ModelDetailActivity;

import app.util.CommonUtils;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class ModelDeleteObserver implements Observer {

    public final ModelDetailActivity activity;

    public ModelDeleteObserver(ModelDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.disposables.add(d);
    }

    @Override
    public void onNext(Object o) {
        BaseModel baseModel = (BaseModel) o;
        // TextUtils.equals accepts a null code, and a null code counts as a failed delete.
        boolean equals = TextUtils.equals("00", baseModel.code);
        if (equals) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
            CommonUtils.showToast(activity, "删除成功");
        } else {
            CommonUtils.showToast(activity, "删除失败");
        }
    }

    @Override
    public void onComplete() {
        activity.dismissLoading();
    }

    @Override
    public void onError(Throwable e) {
        activity.dismissLoading();
        CommonUtils.handleHttpException(e);
    }
}
