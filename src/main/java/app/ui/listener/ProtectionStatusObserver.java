/*
 * Receives the status-distribution response for ProtectionActivity. When the code is "00" and data
 * is present, it writes six counts into the activity's labels; otherwise it toasts a fixed message
 * or the server message. Each subscription joins the activity's disposables, and both terminal
 * callbacks dismiss the loading indicator.
 */
package app.ui.listener;

import android.text.TextUtils;

import app.util.CommonUtils;

import com.garnovik.smartmonitor.model.BaseModel;
import com.garnovik.smartmonitor.model.StatusDistribution;
import com.garnovik.smartmonitor.ui.activities.ProtectionActivity;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class ProtectionStatusObserver implements Observer  {
    public final ProtectionActivity activity;

    public ProtectionStatusObserver(ProtectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.disposables.add(d);
    }

    @Override
    public void onNext(Object obj){
        BaseModel model = (BaseModel) obj;
        // Only code "00" counts as success; with any other code, model.message becomes the toast
        // text.
        if(TextUtils.equals("00",model.code)){
            StatusDistribution obj1 = (StatusDistribution) model.data;
            // A success code with null data gets the fixed error toast, and the labels keep their
            // previous counts.
            if(obj1 != null){
                activity.binding.tvNormalNum.setText(""+obj1.getNormalNum());
                activity.binding.tvWarningNum.setText(""+obj1.getWaringNum());
                activity.binding.tvUnliftNum.setText(""+obj1.getUnLiftNum());
                activity.binding.tvLiftNum.setText(""+obj1.getLiftNum());
                activity.binding.tvTopNum.setText(""+obj1.getTopNum());
                activity.binding.tvFinishedNum.setText(""+obj1.getFinishedNum());
            }else CommonUtils.showToast(activity,"获取状态分布的数据错误");
        }else CommonUtils.showToast(activity,model.message);
    }

    @Override
    public void onError(Throwable e) {
        // Loading is dismissed on every failure, but only the first failure is reported while
        // showErrorToast stays true.
        activity.dismissLoading();
        if(activity.showErrorToast){
            // The flag is cleared before reporting, so later errors stay silent until
            // showErrorToast is set to true again.
            activity.showErrorToast = false;
            CommonUtils.handleHttpException(e);
        }
    }

    @Override
    public void onComplete() {
        activity.dismissLoading();
    }
}
