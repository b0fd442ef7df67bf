package app.ui.enterprise.profile;

import com.garnovik.smartmonitor.model.BaseModel;
import com.garnovik.smartmonitor.model.UploadImgRes;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import app.util.CommonUtils;

import java.util.ArrayList;

/**
 * 头像上传成功后，把返回的 object name 存到头像控件的 tag 上
 */
public class AvatarUploadObserver implements Observer {

    public final PerfectPersonFragment presenter;

    public AvatarUploadObserver(PerfectPersonFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.disposables.add(d);
    }

    @Override
    public void onNext(Object o) {
        // A null response, null data or an empty list leaves the avatar tag unchanged.
        BaseModel baseModel = (BaseModel) o;
        if (baseModel != null && baseModel.data != null && !((ArrayList) baseModel.data).isEmpty()) {
            // Only the first upload result is read. The data must be an ArrayList.
            UploadImgRes res = (UploadImgRes) ((ArrayList) baseModel.data).get(0);
            if(res != null) {
                presenter.binding.avatar.setTag(res.getFileObjectName());
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        CommonUtils.handleHttpException(e);
    }

    @Override
    public void onComplete() { }
}
