/*
 * Handles the picture upload result on the model detail screen and leads into the save. When the
 * response's data is a non-empty list whose first item is an UploadImgRes, that item's file URL
 * replaces the activity's imgUrl and submitData is called. Any other outcome, including a network
 * error, hides the loading indicator and toasts an upload failure.
 */
package app.control.callback;

import com.garnovik.smartmonitor.model.BaseModel;
import com.garnovik.smartmonitor.model.UploadImgRes;
import com.garnovik.smartmonitor.ui.activities.protectConfig.ModelDetailActivity;

import app.util.CommonUtils;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;

public class ModelImageUploadObserver implements Observer {

    public final ModelDetailActivity activity;

    public ModelImageUploadObserver(ModelDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.disposables.add(d);
    }

    @Override
    public void onNext(Object o) {
        BaseModel baseModel = (BaseModel) o;
        if (baseModel != null && baseModel.data != null && !((ArrayList) baseModel.data).isEmpty()) {
            UploadImgRes res = (UploadImgRes) ((ArrayList) baseModel.data).get(0);
            if (res != null) {
                activity.imgUrl = res.getFileUrl();
                // Returning here skips the dismissLoading call below, so the indicator stays
                // visible while submitData runs.
                activity.submitData();   //提交数据
                return;
            }
        }
        activity.dismissLoading();
        CommonUtils.showToast(activity, "图片上传失败");
    }

    @Override
    public void onError(Throwable e) {
        activity.dismissLoading();
        CommonUtils.showToast(activity, "图片上传失败");
    }

    @Override
    public void onComplete() {

    }
}
