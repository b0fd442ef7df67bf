package com.garnovik.smartmonitor.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;

import app.auth.TokenStore;
import app.monitor.ui.BaseActivity;
import app.network.ApiClient;
import app.text.StringUtils;
import app.ui.binding.DetailPanelBinding;
import app.ui.listener.PersonUserInfoObserver;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.http.AppBEApi;
import com.garnovik.smartmonitor.model.PersonUserInfo;
import com.zcolin.gui.ZKeyValueView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

/**
 * 个人用户信息（只读）。
 */
public class PersonUserActivity extends BaseActivity {
    public CompositeDisposable compositeDisposable = new CompositeDisposable();
    public DetailPanelBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_person_user, null, false);
        int[] rowIds = {R.id.kv_username, R.id.kv_real_name, R.id.kv_phone, R.id.kv_certification,
                R.id.kv_gender, R.id.kv_intro, R.id.kv_email, R.id.kv_user_type};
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
        binding = new DetailPanelBinding((NestedScrollView) view, rows[0], rows[1], ivAvatar, rows[2], rows[3],
                rows[4], rows[5], rows[6], rows[7]);
        setContentLayoutView(binding.root, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setTitleText(getString(R.string.account_info));

        showLoading();
        HashMap<String, String> headers = StringUtils.mapOf("Content-Type", "application/json");
        headers.put("Authorization", "Bearer" + TokenStore.getInstance().getAccessToken());
        ApiClient.InstanceHolder.instance.create(AppBEApi.class)
                .getPersonUserInfo(headers)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PersonUserInfoObserver(this));
    }

    /**
     * The name of the user's type, or "无" when it has none.
     */
    public String getUserTypeText(PersonUserInfo personUserInfo) {
        return personUserInfo.userTypeName == null ? getString(R.string.none) : String.valueOf(personUserInfo.userTypeName);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        compositeDisposable.dispose();
    }
}
