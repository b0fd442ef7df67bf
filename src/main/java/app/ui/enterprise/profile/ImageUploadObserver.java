package app.ui.enterprise.profile;

import com.garnovik.smartmonitor.model.BaseModel;
import com.garnovik.smartmonitor.model.UploadImgRes;

import app.util.CommonUtils;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;

/**
 * Receives the logo upload result for a CompanyInfoFragment and keeps the returned object name as
 * the logo view's tag.
 */
public class ImageUploadObserver implements Observer<BaseModel<ArrayList<UploadImgRes>>> {
    public final CompanyInfoFragment fragment;
    public ImageUploadObserver(CompanyInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void e(Disposable d) {
        fragment.disposables.d(d);
    }

    @Override
    public void h(BaseModel<ArrayList<UploadImgRes>> baseModel) {
        if (null != baseModel && null != baseModel.data) {
            // Only the first entry of the list is used; a null response, null data or null entry
            // leaves the existing tag unchanged.
            UploadImgRes uploadImgRes = baseModel.data.get(0);
            if (null != uploadImgRes) {
                // Remember the uploaded object name on the logo view for the later commit
                fragment.binding.id_iv_company_logo.setTag(uploadImgRes.getFileObjectName());
            }
        }

    }

    @Override
    public void a() {

    }

    @Override
    public void g(Throwable e) {
        CommonUtils.handleHttpException(e);
    }
}
