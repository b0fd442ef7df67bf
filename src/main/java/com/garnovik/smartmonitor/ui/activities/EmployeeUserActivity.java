package com.garnovik.smartmonitor.ui.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;

import app.auth.TokenStore;
import app.monitor.ui.BaseActivity;
import app.network.ApiClient;
import app.text.StringUtils;
import app.ui.binding.KeyValueFormBinding;
import app.ui.listener.UserInfoObserver;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.http.AppBEApi;
import com.garnovik.smartmonitor.model.PersonUserInfo;
import com.zcolin.gui.ZKeyValueView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

/**
 * 员工用户信息（只读）。
 */
public class EmployeeUserActivity extends BaseActivity {
    public CompositeDisposable disposables = new CompositeDisposable();
    public KeyValueFormBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_employee_user, null, false);
        int[] rowIds = {R.id.kv_company, R.id.kv_email, R.id.kv_username, R.id.kv_phone,
                R.id.kv_detail, R.id.kv_real_name, R.id.kv_gender, R.id.kv_certification};
        ZKeyValueView[] rows = new ZKeyValueView[rowIds.length];
        int missingId = 0;
        for (int i = 0; i < rowIds.length && missingId == 0; i++) {
            rows[i] = view.findViewById(rowIds[i]);
            if (rows[i] == null) missingId = rowIds[i];
        }
        ImageView ivAvatar = view.findViewById(R.id.iv_avatar);
        if (missingId == 0 && ivAvatar == null) missingId = R.id.iv_avatar;
        if (missingId != 0) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        binding = new KeyValueFormBinding((NestedScrollView) view, rows[0], rows[1], ivAvatar, rows[2], rows[3],
                rows[4], rows[5], rows[6], rows[7]);
        setContentLayoutView(binding.rootView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setTitleText(getString(R.string.account_info));

        showLoading();
        HashMap<String, String> headers = StringUtils.mapOf("Content-Type", "application/json");
        headers.put("Authorization", "Bearer" + TokenStore.getInstance().getAccessToken());
        ApiClient.InstanceHolder.instance.create(AppBEApi.class)
                .getPersonUserInfo(headers)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserInfoObserver(this));
    }

    /**
     * The detail address: the whole one when the server gives it, else the street part.
     */
    public String buildDetailText(PersonUserInfo info) {
        if (!TextUtils.isEmpty(info.allAddress)) {
            return info.allAddress;
        }
        return TextUtils.isEmpty(info.address) ? getString(R.string.none) : info.address;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }
}
