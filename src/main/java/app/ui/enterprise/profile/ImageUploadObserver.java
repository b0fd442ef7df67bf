/*
 * Receives the result of an avatar upload and stores the first returned object name as the avatar
 * view's tag, where later code can read it. Failures go to the shared HTTP error handler;
 * completion does nothing, and the loading indicator is never touched here.
 */
package app.ui.enterprise.profile;

import com.garnovik.smartmonitor.model.BaseModel;
import com.garnovik.smartmonitor.model.UploadImgRes;

import app.util.CommonUtils;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;

public class ImageUploadObserver implements Observer<BaseModel<ArrayList<UploadImgRes>>> {
    public final CompanyInfoFragment fragment;
    public ImageUploadObserver(CompanyInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Joins the fragment's disposables so the upload can be disposed with its other
        // subscriptions.
        fragment.disposables.add(d);
    }

    @Override
    public void onNext(BaseModel<ArrayList<UploadImgRes>> baseModel) {
        // A null model, null list or empty list leaves the previous tag in place; only index 0 is
        // read, so any further entries are dropped.
        if (null != baseModel && null != baseModel.data && !baseModel.data.isEmpty()) {
            UploadImgRes uploadImgRes = baseModel.data.get(0);
            if (null != uploadImgRes) {
                // Remember the uploaded object name on the logo view for the later commit
                fragment.binding.avatar.setTag(uploadImgRes.getFileObjectName());
            }
        }

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        // A failed upload leaves the avatar tag unchanged.
        CommonUtils.handleHttpException(e);
    }
}
