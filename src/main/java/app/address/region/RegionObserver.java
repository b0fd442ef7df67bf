/*
 * Receives the loaded area list for AddressRegionFragment. It adds its subscription to the
 * fragment's compositeDisposable so disposal cancels it, stores a non-empty list as provinces and
 * passes it on to setAddressList.
 */
package app.address.region;

import com.garnovik.smartmonitor.model.AddressListInfo;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;

import app.util.CommonUtils;

public class RegionObserver implements Observer<ArrayList<AddressListInfo>> {
    public final AddressRegionFragment fragment;

    public RegionObserver(AddressRegionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(Disposable d) {
        fragment.compositeDisposable.add(d);
    }

    @Override
    public void onNext(ArrayList<AddressListInfo> addressListInfoArrayList) {
        // A null or empty result is ignored, so the fragment keeps whatever provinces it already
        // had.
        if (addressListInfoArrayList != null && addressListInfoArrayList.size() > 0) {
            fragment.provinces = addressListInfoArrayList;
            fragment.setAddressList(addressListInfoArrayList);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Only the first error while firstLoad is true is reported, and then the flag is cleared.
        if (fragment.firstLoad) {
            fragment.firstLoad = false;
            CommonUtils.handleHttpException(e);
        }
    }

    @Override
    public void onComplete() {

    }
}
