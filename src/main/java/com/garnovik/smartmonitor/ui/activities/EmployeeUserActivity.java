/*
 * Shows the signed-in employee's account details as read-only rows. onCreate inflates the form,
 * binds its views into a KeyValueFormBinding and shows the loading state. It then requests the
 * person's user info with the auth headers on an IO thread, and the reply goes to a
 * UserInfoObserver holding this activity on the main thread. buildDetailText reduces the info's
 * two address fields to the single detail line.
 */
package com.garnovik.smartmonitor.ui.activities;

import static com.garnovik.smartmonitor.ui.activities.CompanyUserActivity.requireView;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;

import app.monitor.ui.BaseActivity;
import app.network.ApiClient;
import app.text.StringUtils;
import app.ui.binding.KeyValueFormBinding;
import app.ui.listener.UserInfoObserver;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.http.AppBEApi;
import com.garnovik.smartmonitor.model.PersonUserInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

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
        // The root scroll view comes first, then the nine views in the order KeyValueFormBinding's
        // constructor expects. Reordering the ids would bind each row to the wrong field.
        binding = new KeyValueFormBinding((NestedScrollView) view, requireView(view, R.id.kv_company),
                requireView(view, R.id.kv_email), requireView(view, R.id.iv_avatar), requireView(view, R.id.kv_username),
                requireView(view, R.id.kv_phone), requireView(view, R.id.kv_detail), requireView(view, R.id.kv_real_name),
                requireView(view, R.id.kv_gender), requireView(view, R.id.kv_certification));
        setContentLayoutView(binding.rootView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setTitleText(getString(R.string.account_info));

        // The request runs on Schedulers.io() and is observed on the main thread, so the observer
        // can update views directly.
        showLoading();
        ApiClient.InstanceHolder.instance.create(AppBEApi.class)
                .getPersonUserInfo(StringUtils.authHeaders())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserInfoObserver(this));
    }

    /**
     * The detail address: the whole one when the server gives it, else the street part.
     */
    public String buildDetailText(PersonUserInfo info) {
        // TextUtils.isEmpty treats null and "" alike. With allAddress "5 A St, City", that string
        // is returned. With allAddress null and address "5 A St", the result is "5 A St". With
        // both empty, the result is the none string. info itself must not be null.
        if (!TextUtils.isEmpty(info.allAddress)) {
            return info.allAddress;
        }
        return TextUtils.isEmpty(info.address) ? getString(R.string.none) : info.address;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing here ends anything added to disposables once the screen is gone.
        disposables.dispose();
    }
}
