/*
 * Receives the detail response for the control detail screen and copies it into that activity. On
 * a "00" code it fills the project name, device, control box, position and ICCID rows, and stores
 * the record id, SIM picture URL and drawing URL on the activity. Any other code toasts the server
 * message instead. The subscription joins the activity's disposables, and either completion or an
 * error hides the loading indicator.
 */
package app.control.callback;

import android.text.TextUtils;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.model.BaseModel;
import com.garnovik.smartmonitor.model.ProjectConfigurationInfoNew;
import com.garnovik.smartmonitor.ui.activities.protectConfig.ControlDetailActivity;

import app.util.CommonUtils;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 获取详情的回调
 * */
public class ControlDetailInfoObserver implements Observer {

    public final ControlDetailActivity activity;

    public ControlDetailInfoObserver(ControlDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.disposables.add(d);
    }

    @Override
    public void onNext(Object o) {
        BaseModel model = (BaseModel) o;
        // TextUtils.equals accepts a null code, and a null code falls to the else branch as a
        // failure.
        if (TextUtils.equals("00", model.code)) {
            ProjectConfigurationInfoNew info = (ProjectConfigurationInfoNew) model.data;
            activity.binding.itemProjectName.setValueText(info.getProjectName());
            activity.binding.itemDeviceId.setValueText(info.getDeviceId());
            activity.binding.itemMainControlBoxId.setValueText(info.getMainControlBoxId());
            activity.binding.itemPositionId.setValueText(info.getPositionId());
            activity.binding.itemIccId.setValueText(info.getIccId());
            activity.currentId = info.getId();
            //加载SIM卡图片
            activity.simImage = info.getSimPicture();
            // The picture is loaded only for a non-empty URL, so a record without a SIM picture
            // makes no change to the image view.
            if (!TextUtils.isEmpty(activity.simImage)) {
                CommonUtils.loadImage(activity.simImage, activity.binding.ivSimPicture, R.drawable.img_add_picture);
            }
            activity.threeDimensionalDrawing = info.getThreeDimensionalDrawing();
        } else {
            CommonUtils.showToast(activity, model.message);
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
