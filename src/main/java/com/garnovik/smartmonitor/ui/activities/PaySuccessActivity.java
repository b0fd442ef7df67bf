/*
 * Shows the outcome of a purchase or a trial. onCreate inflates a single list layout, then asks
 * the server for the purchased services, choosing the request from the intent extras. The response
 * is delivered on the main thread to a PaySuccessObserver built with this activity.
 */
package com.garnovik.smartmonitor.ui.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.monitor.ui.BaseActivity;
import app.network.ApiClient;
import app.text.StringUtils;
import app.ui.binding.RecyclerListBinding;
import app.ui.listener.PaySuccessObserver;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.http.AppBEApi;
import com.garnovik.smartmonitor.model.BaseModel;
import com.garnovik.smartmonitor.model.ServerAlipayResult;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

/**
 * 购买结果：支付成功（或开通试用）后，列出各项目服务的新到期时间。
 */
public class PaySuccessActivity extends BaseActivity {
    public CompositeDisposable disposables = new CompositeDisposable();
    public RecyclerListBinding binding;

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_pay_success, null, false);
        // The layout must contain rv_result; otherwise the screen fails at once, naming the
        // missing id.
        RecyclerView rvResult = view.findViewById(R.id.rv_result);
        if (rvResult == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.rv_result)));
        }
        binding = new RecyclerListBinding((LinearLayout) view, rvResult);
        setContentLayoutView(binding.root, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setTitleText(getString(R.string.pay_success_title));

        showLoading();
        // One set of auth headers serves whichever request is chosen below. For example, tag
        // "serviceTrialActivity" with versionId 2 calls getTrialResult(headers, 2). Any other tag,
        // or none at all, calls getPayResult with merchantOutTradeNo, which is null when that
        // extra is absent; TextUtils.equals treats a null tag as unequal to the text.
        HashMap<String, String> headers = StringUtils.authHeaders();
        AppBEApi api = ApiClient.InstanceHolder.instance.create(AppBEApi.class);
        // A trial names its plan; a payment its trade number.
        Observable<BaseModel<List<ServerAlipayResult.ProjectPurchaseInfo>>> result =
                TextUtils.equals("serviceTrialActivity", getIntent().getStringExtra("tag"))
                        ? api.getTrialResult(headers, getIntent().getIntExtra("versionId", 0))
                        : api.getPayResult(headers, getIntent().getStringExtra("merchantOutTradeNo"));
        // The observer takes the list without its element type.
        result.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Observer) new PaySuccessObserver(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes whatever has been added to disposables once the screen is destroyed.
        disposables.dispose();
    }
}
