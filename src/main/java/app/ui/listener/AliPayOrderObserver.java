/*
 * Handles the server's Alipay order response for ContinuePayActivity and passes the returned order
 * string on to the payment step. On code "00" with a payload, onNext wraps AlipayPaySource in an
 * Observable, runs it on the IO scheduler and delivers its result on the main thread to
 * AlipayResultObserver2. Any other code shows the server message as a toast. Loading is dismissed
 * on completion or error.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.garnovik.smartmonitor.model.AlipayOrderInfo;
import com.garnovik.smartmonitor.model.BaseModel;
import com.garnovik.smartmonitor.ui.activities.ContinuePayActivity;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.util.CommonUtils;

public class AliPayOrderObserver implements Observer<BaseModel> {
    public final ContinuePayActivity activity;

    public AliPayOrderObserver(ContinuePayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.compositeDisposable.add(d);
    }

    @Override
    public void onNext(BaseModel result) {
        // Only code "00" counts as success; TextUtils.equals treats a null code as a mismatch, so
        // that case falls into the toast branch.
        if (TextUtils.equals("00", result.code)) {
            AlipayOrderInfo alipayOrderInfo = (AlipayOrderInfo) result.data;
            // A success response without a payload does nothing further, not even a toast.
            if (null != alipayOrderInfo) {
                String zfbOrderInfo = alipayOrderInfo.getBody();
                AlipayPaySource alipayPaySource = new AlipayPaySource(this, zfbOrderInfo);
                Observable observable = Observable.create(alipayPaySource);
                Scheduler scheduler = Schedulers.io();
                // unsubscribeOn runs disposal on the same scheduler. The order info goes
                // along to AlipayResultObserver2.
                observable.subscribeOn(scheduler).unsubscribeOn(scheduler)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new AlipayResultObserver2(this, alipayOrderInfo));
            }
        } else {
            CommonUtils.showToast(activity, result.message);
        }
    }

    @Override
    public void onError(Throwable e) {
        activity.dismissLoading();
        CommonUtils.handleHttpException(e);
    }

    @Override
    public void onComplete() {
        activity.dismissLoading();
    }
}
