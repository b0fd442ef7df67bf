package com.garnovik.smartmonitor.ui.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import app.auth.TokenStore;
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

import java.util.HashMap;
import java.util.List;

/**
 * 企业用户信息（只读）。
 */
public class CompanyUserActivity extends BaseActivity {
    public CompositeDisposable disposables = new CompositeDisposable();
    public ZKeyValueBinding binding;
    public Gson gson = new Gson();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_company_user, null, false);
        int[] rowIds = {R.id.zkv_username, R.id.zkv_real_name, R.id.zkv_phone, R.id.zkv_authentication,
                R.id.zkv_code, R.id.zkv_intro, R.id.zkv_business_scope, R.id.zkv_regtime, R.id.zkv_home,
                R.id.zkv_contact, R.id.zkv_contact_tel, R.id.zkv_email, R.id.zkv_register_address};
        ZKeyValueView[] rows = new ZKeyValueView[rowIds.length];
        int missingId = 0;
        for (int i = 0; i < rowIds.length && missingId == 0; i++) {
            rows[i] = view.findViewById(rowIds[i]);
            if (rows[i] == null) missingId = rowIds[i];
        }
        ImageView ivAvatar = view.findViewById(R.id.iv_avatar);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        if (missingId == 0 && ivAvatar == null) missingId = R.id.iv_avatar;
        if (missingId == 0 && tvTitle == null) missingId = R.id.tv_title;
        if (missingId != 0) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        binding = new ZKeyValueBinding((ScrollView) view, ivAvatar, tvTitle, rows[0], rows[1], rows[2], rows[3],
                rows[4], rows[5], rows[6], rows[7], rows[8], rows[9], rows[10], rows[11], rows[12]);
        setContentLayoutView(binding.root, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setTitleText(getString(R.string.account_info));

        showLoading();
        HashMap<String, String> headers = StringUtils.mapOf("Content-Type", "application/json");
        headers.put("Authorization", "Bearer" + TokenStore.getInstance().getAccessToken());
        ApiClient.InstanceHolder.instance.create(AppBEApi.class)
                .getCompanyUserInfo(headers)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompanyUserObserver(this, true));
    }

    /**
     * Shows the value in a read-only row: the arrow is hidden.
     */
    public void setValue(ZKeyValueView view, String value) {
        view.setValueText(value);
        view.getIvArrow().setVisibility(View.GONE);
    }

    /**
     * An empty value shows as "无".
     */
    public String formatValue(String value) {
        return TextUtils.isEmpty(value) ? getString(R.string.none) : value;
    }

    /**
     * The area of this code among the given ones, or null (also when there are none).
     */
    public AddressListInfo findAddress(String code, List<AddressListInfo> addressList) {
        if (addressList == null || TextUtils.isEmpty(code)) {
            return null;
        }
        for (AddressListInfo address : addressList) {
            if (TextUtils.equals(code, address.getValue())) {
                return address;
            }
        }
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }
}
