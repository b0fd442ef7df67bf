/*
 * Shows the company account's details in read-only rows. The layout's views are looked up through
 * requireView, which fails at once with the name of a missing id. The page then shows loading and
 * requests the company user info. The reply goes to CompanyUserObserver, and the public helpers
 * fill the rows, replace empty values with "无" and find an area by its code.
 */
package com.garnovik.smartmonitor.ui.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import app.monitor.ui.BaseActivity;
import app.network.ApiClient;
import app.text.StringUtils;
import app.ui.binding.ZKeyValueBinding;
import app.ui.listener.CompanyUserObserver;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.http.AppBEApi;
import com.garnovik.smartmonitor.model.AddressListInfo;
import com.google.gson.Gson;
import com.zcolin.gui.ZKeyValueView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

/**
 * 企业用户信息（只读）。
 */
public class CompanyUserActivity extends BaseActivity {
    /**
     * Collects subscriptions for the page; they are cancelled in onDestroy.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    public ZKeyValueBinding binding;
    public Gson gson = new Gson();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_company_user, null, false);
        // Any missing id stops creation here with an exception, before the title is set or the
        // request is made.
        binding = new ZKeyValueBinding((ScrollView) view, requireView(view, R.id.iv_avatar), requireView(view, R.id.tv_title),
                requireView(view, R.id.zkv_username), requireView(view, R.id.zkv_real_name), requireView(view, R.id.zkv_phone),
                requireView(view, R.id.zkv_authentication), requireView(view, R.id.zkv_code), requireView(view, R.id.zkv_intro),
                requireView(view, R.id.zkv_business_scope), requireView(view, R.id.zkv_regtime), requireView(view, R.id.zkv_home),
                requireView(view, R.id.zkv_contact), requireView(view, R.id.zkv_contact_tel), requireView(view, R.id.zkv_email),
                requireView(view, R.id.zkv_register_address));
        setContentLayoutView(binding.root, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setTitleText(getString(R.string.account_info));

        // Loading is shown before the request; its result is handled entirely by the observer.
        showLoading();
        ApiClient.InstanceHolder.instance.create(AppBEApi.class)
                .getCompanyUserInfo(StringUtils.authHeaders())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompanyUserObserver(this, true));
    }

    /**
     * The view of this id in the page; a missing one fails as a view binding does. The three
     * account pages look their views up with it.
     */
    static <T extends View> T requireView(View page, int id) {
        // The result type comes from the caller's target type, so a wrong widget type fails with a
        // cast at the call site.
        T view = page.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(page.getResources().getResourceName(id)));
        }
        return view;
    }

    /**
     * Shows the value in a read-only row: the arrow is hidden.
     */
    public void setValue(ZKeyValueView view, String value) {
        view.setValueText(value);
        // The arrow is hidden on every row filled this way, so none of them looks tappable.
        view.getIvArrow().setVisibility(View.GONE);
    }

    /**
     * An empty value shows as "无".
     */
    public String formatValue(String value) {
        // Both null and "" count as empty.
        return TextUtils.isEmpty(value) ? getString(R.string.none) : value;
    }

    /**
     * The area of this code among the given ones, or null (also when there are none).
     */
    public AddressListInfo findAddress(String code, List<AddressListInfo> addressList) {
        // A null list or an empty code returns null without searching.
        if (addressList == null || TextUtils.isEmpty(code)) {
            return null;
        }
        for (AddressListInfo address : addressList) {
            // Matches on the entry's value, and the first match wins.
            if (TextUtils.equals(code, address.getValue())) {
                return address;
            }
        }
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any request still running once the page is gone.
        disposables.dispose();
    }
}
