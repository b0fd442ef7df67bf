/*
 * Handles the server's reply to an Alipay order request made from ChoosePayActivity and, on
 * success, starts the Alipay payment. A reply with code "00" and order data goes to
 * AlipayPayObservable, which runs on an io thread. Its result map then goes to
 * AlipayResultObserver on the main thread. Every subscription is added to the activity's
 * disposables, and the loading indicator is dismissed on every outcome.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.model.AlipayOrderInfo;
import com.garnovik.smartmonitor.model.BaseModel;
import com.garnovik.smartmonitor.ui.activities.ChoosePayActivity;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import app.util.CommonUtils;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * 弹出Toast提示订单是否生成，并调用支付宝支付
 */
public class AlipayOrderObserver implements Observer<Object> {

    public final ChoosePayActivity activity;

    public AlipayOrderObserver(ChoosePayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Adding the Disposable to activity.disposables means that clearing that container also
        // cancels this request.
        activity.disposables.add(d);
    }

    @Override
    public void onNext(Object o) {
        BaseModel baseModel = (BaseModel) o;
        // The indicator is dismissed before the code is checked, so it is gone whether the payment
        // starts or the server message is shown.
        activity.dismissLoading();
        if (TextUtils.equals("00", baseModel.code)) {
            AlipayOrderInfo alipayOrderInfo = (AlipayOrderInfo) baseModel.data;
            // A "00" reply with null data stops here with no toast and no payment.
            if (alipayOrderInfo != null) {
                String orderInfo = alipayOrderInfo.getBody();
                AlipayPayObservable payObservable = new AlipayPayObservable(this, orderInfo);
                Observable observable = Observable.create(payObservable);
                // payV2 blocks until the payment flow returns, so it is subscribed and disposed on
                // the io scheduler. Results are switched to the main thread because
                // AlipayResultObserver starts an activity or shows a toast.
                Scheduler scheduler = Schedulers.io();
                Observable subscribedObservable = observable.subscribeOn(scheduler);
                subscribedObservable.unsubscribeOn(scheduler)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new AlipayResultObserver(this, alipayOrderInfo));
            }
        } else {
            CommonUtils.showToast(activity, baseModel.message);
        }
    }

    @Override
    public void onError(Throwable e) {
        activity.dismissLoading();
        CommonUtils.showToastRes(activity, R.string.create_order_fail);
    }

    @Override
    public void onComplete() {
        activity.dismissLoading();
    }

}
