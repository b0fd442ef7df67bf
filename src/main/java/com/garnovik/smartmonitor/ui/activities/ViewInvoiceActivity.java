/*
 * Shows the invoice of one order. onCreate checks that all seventeen views exist, builds
 * ViewInvoiceBinding from them, then shows the loading state and requests getInvoiceDetail for the
 * order_id extra with the auth headers. The request runs on the IO scheduler, and
 * InvoiceDetailObserver, given this activity, receives the result on the main thread.
 */
package com.garnovik.smartmonitor.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.monitor.ui.BaseActivity;
import app.network.ApiClient;
import app.text.StringUtils;
import app.ui.binding.ViewInvoiceBinding;
import app.ui.listener.InvoiceDetailObserver;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.http.AppBEApi;
import com.garnovik.smartmonitor.model.InvoiceDetail;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

/**
 * 查看发票：订单所开发票的信息；已开出的电子发票有二维码和查看链接。
 */
public class ViewInvoiceActivity extends BaseActivity {
    public CompositeDisposable disposables = new CompositeDisposable();
    public ViewInvoiceBinding binding;
    public InvoiceDetail invoiceDetail;
    public String orderId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_view_invoice, null, false);
        // The order of these ids must match the binding's arguments below, because each view is
        // taken from the array by its index.
        int[] ids = {R.id.tv_status, R.id.tv_order_number, R.id.tv_create_date, R.id.tv_invoice_status,
                R.id.tv_invoice_type, R.id.tv_invoice_title, R.id.tv_name, R.id.tv_service_content,
                R.id.tv_invoice_info_title, R.id.ll_invoice_info, R.id.tv_invoice_code, R.id.v_invoice_code_divider,
                R.id.tv_invoice_number, R.id.ll_electronic_invoice, R.id.iv_qr_code, R.id.tv_view_image, R.id.tv_view_url};
        View[] views = new View[ids.length];
        // Stops at the first id the layout lacks and names that id in the exception.
        for (int i = 0; i < ids.length; i++) {
            views[i] = view.findViewById(ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // The root must be a ScrollView. Index 11, the code divider, stays a plain View, and every
        // other entry is cast to its widget type.
        binding = new ViewInvoiceBinding((ScrollView) view, (TextView) views[0], (TextView) views[1], (TextView) views[2],
                (TextView) views[3], (TextView) views[4], (TextView) views[5], (TextView) views[6], (TextView) views[7],
                (TextView) views[8], (LinearLayout) views[9], (TextView) views[10], views[11], (TextView) views[12],
                (LinearLayout) views[13], (ImageView) views[14], (TextView) views[15], (TextView) views[16]);
        setContentLayoutView(binding.rootView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setTitleText(getString(R.string.view_invoice));

        // May be null if the extra is absent; it is sent in the request as is.
        orderId = getIntent().getStringExtra("order_id");
        // The loading state is shown before the request, and this class does not dismiss it.
        showLoading();
        HashMap<String, String> headers = StringUtils.authHeaders();
        ApiClient.InstanceHolder.instance.create(AppBEApi.class)
                .getInvoiceDetail(headers, orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new InvoiceDetailObserver(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes whatever was added to the composite, after the base class's own teardown.
        disposables.dispose();
    }
}
