/*
 * Receives a server response for a TradeRecordFragment and reports it to the user. The
 * subscription is stored in the fragment's disposables, a "00" code makes the host activity
 * reload, and errors go to the shared HTTP handler.
 */
package app.address.region;

import android.text.TextUtils;

import app.util.CommonUtils;

import com.garnovik.smartmonitor.model.BaseModel;
import com.garnovik.smartmonitor.ui.activities.TradeRecordActivity;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class TradeRecordObserver implements Observer<BaseModel> {
    public final TradeRecordFragment fragment;

    public TradeRecordObserver(TradeRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        // Storing the Disposable lets the fragment end the request when it ends its other
        // subscriptions.
        fragment.disposables.add(d);
    }

    @Override
    public void onNext(@NonNull BaseModel baseModel) {
        // The host must be a TradeRecordActivity, or the cast fails when the code is "00".
        if (TextUtils.equals("00", baseModel.code)) {
            ((TradeRecordActivity) fragment.getActivity()).refreshData();
        }
        // The server's message is shown after any reload, on success and on failure codes alike.
        CommonUtils.showToast(fragment.getActivity(), baseModel.message);
    }

    @Override
    public void onError(@NonNull Throwable e) {
        // Errors produce no reload and no toast from this class.
        CommonUtils.handleHttpException(e);
    }

    @Override
    public void onComplete() {

    }
}
