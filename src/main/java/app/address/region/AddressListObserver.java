/*
 * Receives the address list stream for a RegionFragment. The subscription goes into the fragment's
 * composite disposable, a non-empty list is stored in provinces and then shown, and errors are
 * reported through a flag the fragment holds.
 */
package app.address.region;

import app.util.CommonUtils;

import com.garnovik.smartmonitor.model.AddressListInfo;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;

public class AddressListObserver implements Observer {
    public final RegionFragment owner;

    public AddressListObserver(RegionFragment owner) {
        this.owner = owner;

    }

    @Override
    public void onSubscribe(Disposable d) {
        owner.compositeDisposable.add(d);
    }

    @Override
    public void onError(Throwable t) {
        // Reports only while errorReported is true and clears it first, so later errors stay
        // silent while the flag remains false.
        if (owner.errorReported) {
            owner.errorReported = false;
            CommonUtils.handleHttpException(t);
        }
    }


    @Override
    public void onComplete() {

    }

    @Override
    public void onNext(Object o) {
        ArrayList<AddressListInfo> data = (ArrayList<AddressListInfo>) o;
        // A null or empty list leaves both provinces and the shown list unchanged.
        if (data != null && data.size() > 0) {
            owner.provinces = data;
            owner.showAddressList(data);
        }
    }
}
