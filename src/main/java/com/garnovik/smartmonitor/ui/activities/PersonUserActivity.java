/*
 * Shows the signed-in person's account details, read-only. onCreate binds nine detail views from
 * the inflated layout, sets the title and requests the person's info with auth headers. The reply
 * is handled on the main thread by a PersonUserInfoObserver built with this activity.
 * getUserTypeText turns the info's type name into display text.
 */
package com.garnovik.smartmonitor.ui.activities;

import static com.garnovik.smartmonitor.ui.activities.CompanyUserActivity.requireView;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;

import app.monitor.ui.BaseActivity;
import app.network.ApiClient;
import app.text.StringUtils;
import app.ui.binding.DetailPanelBinding;
import app.ui.listener.PersonUserInfoObserver;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.http.AppBEApi;
import com.garnovik.smartmonitor.model.PersonUserInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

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
        // The arguments follow the binding constructor's parameter order: username, real name,
        // avatar, phone, certification, gender, intro, email, user type. Moving one would hand a
        // field the wrong view.
        binding = new DetailPanelBinding((NestedScrollView) view, requireView(view, R.id.kv_username),
                requireView(view, R.id.kv_real_name), requireView(view, R.id.iv_avatar), requireView(view, R.id.kv_phone),
                requireView(view, R.id.kv_certification), requireView(view, R.id.kv_gender), requireView(view, R.id.kv_intro),
                requireView(view, R.id.kv_email), requireView(view, R.id.kv_user_type));
        setContentLayoutView(binding.root, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setTitleText(getString(R.string.account_info));

        showLoading();
        ApiClient.InstanceHolder.instance.create(AppBEApi.class)
                .getPersonUserInfo(StringUtils.authHeaders())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PersonUserInfoObserver(this));
    }

    /**
     * The name of the user's type, or "无" when it has none.
     */
    public String getUserTypeText(PersonUserInfo personUserInfo) {
        // userTypeName goes through String.valueOf only when it is non-null, so a missing name
        // shows the none string rather than the text "null".
        return personUserInfo.userTypeName == null ? getString(R.string.none) : String.valueOf(personUserInfo.userTypeName);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        compositeDisposable.dispose();
    }
}
