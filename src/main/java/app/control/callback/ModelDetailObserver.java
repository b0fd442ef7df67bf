/*
 * Fills the model detail screen from the detail response. On a "00" code the record is kept in the
 * activity's projectInfo, the project name row is set, and the three-dimensional drawing URL is
 * stored in imgUrl. The drawing section is shown and loaded only when that URL is non-empty, and
 * hidden otherwise. Other codes toast the server message. The subscription is tracked in the
 * activity's disposables, and completion or an error hides the loading indicator.
 */
package app.control.callback;

import android.text.TextUtils;
import android.view.View;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.model.BaseModel;
import com.garnovik.smartmonitor.model.ProjectConfigurationInfoNew;
import com.garnovik.smartmonitor.ui.activities.protectConfig.ModelDetailActivity;

import app.util.CommonUtils;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 获取详情
 * */
public class ModelDetailObserver implements Observer {

    public final ModelDetailActivity activity;

    public ModelDetailObserver(ModelDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.disposables.add(d);
    }

    @Override
    public void onNext(Object data) {
        BaseModel baseModel = (BaseModel) data;
        boolean equals = TextUtils.equals("00", baseModel.code);
        if (equals) {
            activity.projectInfo = (ProjectConfigurationInfoNew) baseModel.data;
            activity.binding.itemProjectName.setValueText(activity.projectInfo.getProjectName());
            // ModelImageUploadObserver overwrites this same imgUrl field with a newly uploaded
            // file URL before calling submitData. The field therefore holds either the server's
            // drawing or the latest upload.
            activity.imgUrl = activity.projectInfo.getThreeDimensionalDrawing();
            if (!TextUtils.isEmpty(activity.imgUrl)) {
                activity.binding.layoutDrawing.setVisibility(View.VISIBLE);
                CommonUtils.loadImage(activity.imgUrl, activity.binding.ivDrawing, R.drawable.img_add_picture);
            } else {
                // GONE, unlike INVISIBLE, takes the section out of the layout so it leaves no
                // empty space.
                activity.binding.layoutDrawing.setVisibility(View.GONE);
            }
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
