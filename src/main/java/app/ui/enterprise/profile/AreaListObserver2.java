/*
 * Handles the area-list request for CompanyInfoFragment. It stores the response data in TokenStore
 * as a JSON tree typed as a list of AddressListBean. The subscription is added to the fragment's
 * disposables. On completion or error it hides the loading indicator, which requires the host
 * activity to be a BaseActivity. Errors are then passed to CommonUtils.handleHttpException.
 */
package app.ui.enterprise.profile;

import app.monitor.ui.BaseActivity;
import app.util.CommonUtils;
import app.auth.TokenStore;

import com.garnovik.smartmonitor.model.AreaList;
import com.garnovik.smartmonitor.model.BaseModel;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import com.google.gson.JsonElement;

public class AreaListObserver2 implements Observer {

    public final CompanyInfoFragment fragment;

    public AreaListObserver2(CompanyInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        fragment.disposables.add(disposable);
    }

    @Override
    public void onNext(Object o) {
        BaseModel model = (BaseModel) o;

        // A null response, or one without data, leaves the stored area list unchanged.
        if (model != null && model.data != null) {
            AreaList list = (AreaList) model.data;
            JsonElement areaTree = fragment.gson.toJsonTree(list.getData(),
                    new AddressListTypeToken2(this).getType());
            TokenStore.getInstance().setAreaList(areaTree.toString());
        }
    }

    @Override
    public void onComplete() {
        ((BaseActivity)fragment.getActivity()).dismissLoading();
    }

    @Override
    public void onError(Throwable throwable) {
        ((BaseActivity)fragment.getActivity()).dismissLoading();
        CommonUtils.handleHttpException(throwable);
    }
}
