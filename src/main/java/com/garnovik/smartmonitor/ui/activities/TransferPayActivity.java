/*
 * Shows an order made for a bank transfer, with its number and total taken from the intent extras,
 * and cancels it on request. A tap on the cancel row shows the loading state and sends
 * cancelOrderById with the order id on the IO scheduler. The result is handed to
 * CancelOrderObserver on the main thread.
 */
package com.garnovik.smartmonitor.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.monitor.ui.BaseActivity;
import app.network.ApiClient;
import app.text.StringUtils;
import app.ui.listener.CancelOrderObserver;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.http.AppBEApi;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.HashMap;

/**
 * 对公转账：订单已生成，显示订单号和金额；可取消订单。
 */
public class TransferPayActivity extends BaseActivity implements View.OnClickListener {
    public CompositeDisposable disposables = new CompositeDisposable();
    public String orderId;
    public int versionId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_transfer_pay, null, false);
        // All three views are checked before use, so the casts and calls below cannot meet a null
        // view. The first missing id is named in the exception.
        int[] ids = {R.id.tv_order_number, R.id.tv_total_price, R.id.tv_cancel_order};
        for (int id : ids) {
            if (view.findViewById(id) == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }
        }
        setContentLayoutView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setTitleText(getString(R.string.transfer_pay_title));

        // Kept for the cancel request, and null if the extra is missing; versionId falls back to
        // 0.
        orderId = getIntent().getStringExtra("orderId");
        versionId = getIntent().getIntExtra("versionId", 0);
        ((TextView) view.findViewById(R.id.tv_order_number)).setText(getIntent().getStringExtra("orderNumber"));
        ((TextView) view.findViewById(R.id.tv_total_price)).setText(new DecimalFormat("0.00").format(getIntent().getDoubleExtra("totalPrice", 0)));
        // The total above always has two decimals: 12.5 shows as 12.50, and a missing extra shows
        // as 0.00. The cancel row is the only view with this listener, so onClick never checks
        // which view was tapped.
        view.findViewById(R.id.tv_cancel_order).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        showLoading();
        HashMap<String, String> headers = StringUtils.authHeaders();
        ApiClient.InstanceHolder.instance.create(AppBEApi.class)
                .cancelOrderById(headers, orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CancelOrderObserver(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }
}
