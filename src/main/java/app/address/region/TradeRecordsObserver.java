/*
 * Appends one page of trade records to a fragment the same way loadRecords' own observer does: a
 * non-empty page is added to records and refreshList is called, and fewer than five records clears
 * hasMore. Unlike that observer, it does not touch pageNo or the loading indicator; on error it
 * only shows a toast.
 */
package app.address.region;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.model.BaseModel;
import com.garnovik.smartmonitor.model.TradeOrderRecords;
import com.garnovik.smartmonitor.model.TradeRecord;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;

import app.util.CommonUtils;

public class TradeRecordsObserver implements Observer {

    public final TradeRecordFragment fragment;

    @Override
    public void onComplete() {
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // Registering here puts the request under the fragment's CompositeDisposable, so onDestroy
        // ends it together with the rest.
        fragment.disposables.add(disposable);
    }

    @Override
    public void onNext(Object obj) {
        BaseModel<TradeOrderRecords> model=(BaseModel<TradeOrderRecords>)obj;
        if(model != null && model.data != null) {
            TradeOrderRecords subList=model.data;
            ArrayList<TradeRecord> mDatas=(ArrayList<TradeRecord>)subList.getRecords();
            if(mDatas!=null && mDatas.size() > 0) {
                if(mDatas.size() < 5) {
                    fragment.hasMore = false;
                }
                fragment.records.addAll(mDatas);
                TradeRecordFragment.refreshList(fragment);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        e.getMessage();
        CommonUtils.showToastRes(fragment.getActivity(),
                R.string.request_data_exception);
    }

    public TradeRecordsObserver(TradeRecordFragment tradeRecordFragment) {
        fragment = tradeRecordFragment;
    }
}
