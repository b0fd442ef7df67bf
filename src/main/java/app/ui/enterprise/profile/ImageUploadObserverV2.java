/*
 * Receives the team-step icon upload result and keeps the first returned object name as the icon
 * view's tag. Its subscription joins the fragment's disposables; errors are passed to the shared
 * HTTP handler, and completion does nothing.
 */
package app.ui.enterprise.profile;

import com.garnovik.smartmonitor.model.BaseModel;
import com.garnovik.smartmonitor.model.UploadImgRes;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import app.util.CommonUtils;

import java.util.ArrayList;

public class ImageUploadObserverV2 implements Observer<BaseModel<ArrayList<UploadImgRes>>> {
    public final StepThreeTeamFragment fragment;
    public ImageUploadObserverV2(StepThreeTeamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Added to the fragment's disposables so it can be disposed with the fragment's other
        // subscriptions.
        fragment.disposables.add(d);
    }

    @Override
    public void onNext(BaseModel<ArrayList<UploadImgRes>> baseModel) {
        // Each of a null model, null list and empty list is skipped, keeping the old tag; only the
        // first element is used.
        if (null != baseModel && null != baseModel.data && !baseModel.data.isEmpty()) {
            UploadImgRes uploadImgRes = baseModel.data.get(0);
            if (null != uploadImgRes) {
                // Remember the uploaded object name on the logo view for the later commit
                fragment.views.icon.setTag(uploadImgRes.getFileObjectName());
            }
        }

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        // On failure the icon's tag keeps its previous value.
        CommonUtils.handleHttpException(e);
    }
}
