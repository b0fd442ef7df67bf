/*
 * Takes the area list response, turns its list into a JSON array with the fragment's Gson and the
 * AddressListBean list type, and saves that string in TokenStore. Its subscription joins the
 * fragment's disposables.
 */
package app.ui.enterprise.profile;

import app.auth.TokenStore;

import com.garnovik.smartmonitor.model.AreaList;
import com.garnovik.smartmonitor.model.BaseModel;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import com.google.gson.JsonElement;

public class AreaListObserver implements Observer {
    public final PerfectPersonFragment fragment;

    public AreaListObserver(PerfectPersonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(Disposable d) {
        fragment.disposables.add(d);
    }

    @Override
    public void onNext(Object value) {
        BaseModel data = (BaseModel) value;
        // A missing response or payload returns early and keeps whatever area list was stored
        // before.
        if (data == null || data.data == null) {
            return;
        }
        AreaList bean = (AreaList) data.data;
        AddressListTypeToken tt = new AddressListTypeToken(AreaListObserver.this);
        // Passing the explicit list type makes Gson serialize the elements by their declared type.
        JsonElement jsonArray = fragment.gson.toJsonTree(bean.getData(), tt.getType());
        TokenStore.getInstance().setAreaList(jsonArray.toString());
    }

    @Override
    public void onError(Throwable throwable) {
        throwable.toString();
    }

    @Override
    public void onComplete() {

    }
}
