/*
 * Handles the server's WeChat prepay reply when an unpaid order is paid again. On code 00 it
 * stores the merchant trade number on the activity and launches WeChat Pay with the returned
 * signed fields. Any other code shows the server's message instead. Loading is hidden on
 * completion or error, and the subscription joins the activity's disposables.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.garnovik.smartmonitor.model.BaseModel;
import com.garnovik.smartmonitor.model.WxPayOrderInfo;
import com.garnovik.smartmonitor.ui.activities.ContinuePayActivity;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import app.util.CommonUtils;

/**
 * 微信支付下单回调
 */
public class ContinuePayObserver implements Observer<BaseModel<WxPayOrderInfo>> {
    private final ContinuePayActivity activity;

    public ContinuePayObserver(ContinuePayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.disposables.add(d);
    }

    @Override
    public void onNext(BaseModel<WxPayOrderInfo> baseModel) {
        // 00 is the only code treated as a successful order; everything else shows the server's
        // message.
        if (TextUtils.equals("00", baseModel.code)) {
            WxPayOrderInfo info = baseModel.data;
            // A success code with null data does nothing visible.
            if (info != null) {
                // The trade number is stored before the pay request is sent, and it is the only
                // state this observer leaves on the activity.
                activity.merchantOutTradeNo = info.getMerchantOutTradeNo();
                IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
                //拉起微信支付
                PayReq req = new PayReq();
                // Each PayReq field, including the signature, is copied unchanged from the server
                // reply, so the app does not sign the request itself.
                req.appId = info.getAppid();
                req.partnerId = info.getPartnerid();
                req.prepayId = info.getPrepayid();
                req.packageValue = info.getPackageValue();
                req.nonceStr = info.getNoncestr();
                req.timeStamp = info.getTimestamp();
                req.sign = info.getSign();
                api.sendReq(req);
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
