/*
 * Handles the server's reply to a WeChat Pay order request from ChoosePayActivity and hands the
 * payment to the WeChat SDK. A "00" reply with order data records the trade number on the activity
 * and sends a PayReq filled from the reply. Any other code shows the server's message.
 * Subscriptions join the activity's disposables, and the loading indicator is dismissed on every
 * outcome.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.garnovik.smartmonitor.model.BaseModel;
import com.garnovik.smartmonitor.model.WxPayOrderInfo;
import com.garnovik.smartmonitor.ui.activities.ChoosePayActivity;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import app.util.CommonUtils;

public class WxPayObserver implements Observer<Object> {

    public final ChoosePayActivity activity;

    public WxPayObserver(ChoosePayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.disposables.add(d);
    }

    @Override
    public void onNext(Object o) {
        BaseModel baseModel = (BaseModel) o;
        // The indicator is dismissed before the code check, so it is gone before the request is
        // sent or the message toast appears.
        activity.dismissLoading();
        if (TextUtils.equals("00", baseModel.code)) {
            WxPayOrderInfo payOrderInfo = ((WxPayOrderInfo) baseModel.data);
            if (payOrderInfo != null) {
                // The trade number is kept on the activity because no payment outcome reaches this
                // observer; sendReq's return value is not read.
                activity.merchantOutTradeNo = payOrderInfo.getMerchantOutTradeNo();

                IWXAPI iwxapi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
                PayReq req = new PayReq();
                // Every PayReq field, including the signature, is copied unchanged from the server
                // reply. None is computed here.
                req.appId = payOrderInfo.getAppid();
                req.partnerId = payOrderInfo.getPartnerid();
                req.prepayId = payOrderInfo.getPrepayid();
                req.packageValue = payOrderInfo.getPackageValue();
                req.nonceStr = payOrderInfo.getNoncestr();
                req.timeStamp = payOrderInfo.getTimestamp();
                req.sign = payOrderInfo.getSign();
                iwxapi.sendReq(req);
            }
        } else {
            CommonUtils.showToast(activity, baseModel.message);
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
