/*
 * Receives the result map emitted by the Alipay payment source and sends the user on. A success
 * status opens the payment success screen with the order's merchant trade number, and any other
 * status shows a failure toast. The subscription is added to the owning activity's disposables, so
 * it is cleared together with the activity's other requests.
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

/**
 * 订单支付结果回调
 */
public class AlipayResultObserver2 implements Observer<Map<String, String>> {
    private final AliPayOrderObserver owner;
    private final AlipayOrderInfo orderInfo;

    public AlipayResultObserver2(AliPayOrderObserver owner, AlipayOrderInfo orderInfo) {
        this.owner = owner;
        this.orderInfo = orderInfo;
    }

    @Override
    public void onSubscribe(Disposable d) {
        owner.activity.disposables.add(d);
    }

    @Override
    public void onNext(Map<String, String> resultMap) {
        PayResult payResult = new PayResult(resultMap);
        // Only the status string 9000 counts as paid; any other value, including a null status,
        // goes to the failure toast.
        if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
            //付款成功
            Intent intent = new Intent(owner.activity, PaySuccessActivity.class);
            // The extras tell the success screen that Alipay was used, which order was paid and
            // which versionId the paying activity holds.
            intent.putExtra("payType", "alipay");
            intent.putExtra("merchantOutTradeNo", orderInfo.getMerchantOutTradeNo());
            intent.putExtra("versionId", owner.activity.versionId);
            owner.activity.startActivity(intent);
        } else {
            //付款失败
            CommonUtils.showToastRes(owner.activity, R.string.pay_fail);
        }
    }

    @Override
    public void onError(Throwable e) {
        // An error only hides the loading indicator; no message is shown here.
        owner.activity.dismissLoading();
    }

    @Override
    public void onComplete() {
    }
}
