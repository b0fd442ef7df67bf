/*
 * Pays a pending order again by the way the user picks. The intent gives the order's id, version,
 * purchase kind, years, total and current payment way. The page shows the version, years and
 * total, and preselects the radio for the current way. Pay sends the same order fields to the
 * transfer, WeChat or Alipay endpoint, chosen by the checked radio. The page closes on result code
 * 200 or on a "finishPay" event.
 */
package com.garnovik.smartmonitor.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.monitor.ui.BaseActivity;
import app.network.ApiClient;
import app.text.StringUtils;
import app.ui.listener.AliPayOrderObserver;
import app.ui.listener.ContinuePayObserver;
import app.ui.listener.TransferPayObserver;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.http.AppBEApi;
import com.garnovik.smartmonitor.model.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 继续支付：待交易的订单换一种方式（支付宝、微信、对公转账）付款。
 */
public class ContinuePayActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Subscriptions made for this page; disposed in onDestroy.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    /** The same container, under the name the transfer and Alipay observers use. */
    public CompositeDisposable compositeDisposable = disposables;
    public String orderId;
    public int versionId;
    public int purchaseType;
    public float duration;
    public String merchantOutTradeNo;
    public RadioGroup rgPayment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_continue_pay, null, false);
        // Only checks that the five views exist; each is then looked up again by id when it is
        // filled.
        int[] ids = {R.id.tv_version, R.id.tv_duration, R.id.tv_total_price, R.id.rg_payment, R.id.tv_pay};
        for (int id : ids) {
            if (view.findViewById(id) == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }
        }
        setContentLayoutView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setTitleText(getString(R.string.continue_pay));

        Intent intent = getIntent();
        orderId = intent.getStringExtra("orderId");
        // A missing extra gives 0, which shows the HD name because only 1 means SD.
        versionId = intent.getIntExtra("versionId", 0);
        purchaseType = intent.getIntExtra("purchaseType", 0);
        // Years may be fractional, so they are kept as a float and sent unchanged.
        duration = intent.getFloatExtra("duration", 0);
        String payment = intent.getStringExtra("payment");
        ((TextView) view.findViewById(R.id.tv_version)).setText(getString(versionId == 1 ? R.string.sd_version : R.string.hd_version));
        ((TextView) view.findViewById(R.id.tv_duration)).setText(new DecimalFormat("###.####").format(duration));
        ((TextView) view.findViewById(R.id.tv_total_price)).setText(new DecimalFormat("0.00").format(intent.getDoubleExtra("totalPrice", 0)));
        rgPayment = view.findViewById(R.id.rg_payment);
        // The order's own way of paying comes chosen.
        rgPayment.check("bank_transfer".equals(payment) ? R.id.rb_transfer
                : "wechat_app".equals(payment) ? R.id.rb_wechat : R.id.rb_alipay);
        // Only the pay button uses this page as its listener, so every onClick means "pay".
        view.findViewById(R.id.tv_pay).setOnClickListener(this);
        EventBus.getDefault().register(this);
    }

    /** Pays the pending order again: the server keeps the order and takes the new way of paying. */
    @Override
    public void onClick(View v) {
        HashMap<String, String> headers = StringUtils.authHeaders();
        HashMap<String, Object> order = new HashMap<>();
        order.put("orderId", orderId);
        order.put("purchaseType", purchaseType);
        order.put("versionId", versionId);
        order.put("duration", duration);
        RequestBody body = RequestBody.create(MediaType.get("application/json;charset=UTF-8"), requestHelper.toJson(order));
        AppBEApi api = ApiClient.InstanceHolder.instance.create(AppBEApi.class);
        showLoading();
        // Any other checked id, including none, goes to Alipay, matching the default picked in
        // onCreate.
        switch (rgPayment.getCheckedRadioButtonId()) {
            case R.id.rb_transfer:
                api.createTransferOrder(headers, body).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new TransferPayObserver(this));
                break;
            case R.id.rb_wechat:
                api.createWxPayOrder(headers, body).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new ContinuePayObserver(this));
                break;
            default:
                api.createAlipayOrder(headers, body).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new AliPayOrderObserver(this));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return with request code 200 closes the page, whatever the result code.
        if (requestCode == 200) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Lets whichever payment flow finishes close this page as well.
        if (TextUtils.equals("finishPay", messageEvent.getTag())) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // Unregistered before teardown, so no event arrives after the page is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        disposables.dispose();
    }
}
