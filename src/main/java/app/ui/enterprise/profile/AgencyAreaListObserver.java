/*
 * Handles the area-list request for StepThreeTeamFragment. It turns the response data into a JSON
 * tree typed as a list of AddressListBean, using the fragment's Gson, and saves that text in
 * TokenStore. The subscription goes into the fragment's disposables, so it is disposed together
 * with them.
 */
package app.ui.enterprise.profile;

import com.garnovik.smartmonitor.model.AreaList;
import com.garnovik.smartmonitor.model.BaseModel;

import app.auth.TokenStore;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import com.google.gson.JsonElement;

public class AgencyAreaListObserver implements Observer {

    public final StepThreeTeamFragment fragment;

    public AgencyAreaListObserver(StepThreeTeamFragment fragment) {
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
                    new AgencyAddressListTypeToken(this).getType());
            TokenStore.getInstance().setAreaList(areaTree.toString());
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable throwable) {
        throwable.toString();
    }
}
