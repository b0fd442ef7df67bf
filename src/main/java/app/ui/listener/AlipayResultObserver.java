/*
 * Turns the result map of an Alipay payment into the next screen: PaySuccessActivity when
 * PayResult reports the success status, otherwise a payment-failed toast. It shares the order
 * observer's activity, adds its subscription to that activity's disposables, and dismisses the
 * loading indicator when the stream ends or fails.
 */
package app.ui.listener;

import android.content.Intent;
import android.text.TextUtils;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.model.AlipayOrderInfo;
import com.garnovik.smartmonitor.model.PayResult;
import com.garnovik.smartmonitor.ui.activities.PaySuccessActivity;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Map;

import app.util.CommonUtils;

public class AlipayResultObserver implements Observer<Object> {

    public final AlipayOrderObserver owner;
    public final AlipayOrderInfo orderInfo;

    public AlipayResultObserver(AlipayOrderObserver owner, AlipayOrderInfo orderInfo) {
        this.owner = owner;
        this.orderInfo = orderInfo;
    }

    @Override
    public void onSubscribe(Disposable d) {
        owner.activity.disposables.add(d);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onNext(Object o) {
        // The cast is unchecked because the stream is typed as Object. AlipayPayObservable emits
        // only Map<String, String>.
        Map<String, String> result = (Map<String, String>) o;
        // 判断resultStatus 为9000则代表支付成功
        PayResult payResult = new PayResult(result);
        String resultStatus = payResult.getResultStatus();
        if (TextUtils.equals(resultStatus, "9000")) {
            // The extras carry the pay type, the trade number from the order info given at
            // construction, and the activity's versionId as read at the moment of success.
            Intent intent = new Intent(owner.activity, PaySuccessActivity.class);
            intent.putExtra("payType", "alipay");
            intent.putExtra("merchantOutTradeNo", orderInfo.getMerchantOutTradeNo());
            intent.putExtra("versionId", owner.activity.versionId);
            owner.activity.startActivity(intent);
        } else {
            CommonUtils.showToastRes(owner.activity, R.string.pay_fail);
        }
    }

    @Override
    public void onError(Throwable e) {
        owner.activity.dismissLoading();
        // An exception thrown by payV2 arrives here and goes to the shared HTTP error handler, not
        // to the pay_fail toast.
        CommonUtils.handleHttpException(e);
    }

    @Override
    public void onComplete() {
        owner.activity.dismissLoading();
    }

}
