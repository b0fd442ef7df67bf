package com.garnovik.smartmonitor.ui.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import app.auth.VerificationCode;
import app.monitor.ui.BaseActivity;
import app.network.ApiClient;
import app.text.StringUtils;
import app.ui.binding.NestedEditFormBinding;
import app.ui.listener.ForgetPasswordObserver;
import app.util.CommonUtils;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.http.AppBEApi;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 忘记密码：手机号、验证码、新密码，重置成功后关闭。
 */
public class ForgetPasswordActivity extends BaseActivity implements View.OnClickListener {
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * numberInput is the phone, codeInput the SMS code, nameInput the new password, noteInput its
     * repetition, summaryText the send-code button and titleText the confirm button.
     */
    public NestedEditFormBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_forget_password, null, false);
        int missingId;
        bindViews:
        {
            missingId = R.id.et_phone_number;
            EditText etPhoneNumber = view.findViewById(missingId);
            if (etPhoneNumber == null) break bindViews;
            missingId = R.id.et_verification_code;
            EditText etVerificationCode = view.findViewById(missingId);
            if (etVerificationCode == null) break bindViews;
            missingId = R.id.et_new_password;
            EditText etNewPassword = view.findViewById(missingId);
            if (etNewPassword == null) break bindViews;
            missingId = R.id.et_confirm_password;
            EditText etConfirmPassword = view.findViewById(missingId);
            if (etConfirmPassword == null) break bindViews;
            missingId = R.id.iv_logo;
            ImageView ivLogo = view.findViewById(missingId);
            if (ivLogo == null) break bindViews;
            missingId = R.id.iv_phone_number;
            ImageView ivPhoneNumber = view.findViewById(missingId);
            if (ivPhoneNumber == null) break bindViews;
            missingId = R.id.iv_verification_code;
            ImageView ivVerificationCode = view.findViewById(missingId);
            if (ivVerificationCode == null) break bindViews;
            missingId = R.id.iv_new_password;
            ImageView ivNewPassword = view.findViewById(missingId);
            if (ivNewPassword == null) break bindViews;
            missingId = R.id.iv_confirm_password;
            ImageView ivConfirmPassword = view.findViewById(missingId);
            if (ivConfirmPassword == null) break bindViews;
            missingId = R.id.tv_verification_code;
            TextView tvVerificationCode = view.findViewById(missingId);
            if (tvVerificationCode == null) break bindViews;
            missingId = R.id.tv_reset_password;
            TextView tvResetPassword = view.findViewById(missingId);
            if (tvResetPassword == null) break bindViews;
            binding = new NestedEditFormBinding((NestedScrollView) view, etVerificationCode, etNewPassword,
                    etConfirmPassword, etPhoneNumber, ivLogo, ivPhoneNumber, ivVerificationCode, ivNewPassword,
                    ivConfirmPassword, tvVerificationCode, tvResetPassword);
            missingId = 0;
        }
        if (missingId != 0) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        setContentLayoutView(binding.rootView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setTitleText(getString(R.string.reset_password));
        binding.summaryText.setOnClickListener(this);
        binding.titleText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String phone = StringUtils.getText(binding.numberInput);
        switch (v.getId()) {
            case R.id.tv_verification_code:
                if (VerificationCode.checkPhone(this, phone)) {
                    VerificationCode.sendVerificationCode(this, phone, disposables, binding.summaryText);
                }
                break;
            case R.id.tv_reset_password:
                String code = StringUtils.getText(binding.codeInput);
                String password = StringUtils.getText(binding.nameInput);
                if (!VerificationCode.checkPhone(this, phone)) {
                    break;
                } else if (TextUtils.isEmpty(code)) {
                    CommonUtils.showToastRes(this, R.string.input_notice_verification_code);
                } else if (TextUtils.isEmpty(password)) {
                    CommonUtils.showToastRes(this, R.string.input_notice_password);
                } else if (!TextUtils.equals(password, StringUtils.getText(binding.noteInput))) {
                    CommonUtils.showToastRes(this, R.string.password_not_same);
                } else {
                    showLoading();
                    extraParams.clear();
                    extraParams.put("phone", phone);
                    extraParams.put("verificationCode", code);
                    extraParams.put("password", password);
                    RequestBody body = RequestBody.create(MediaType.get("application/json;charset=UTF-8"), requestHelper.toJson(extraParams));
                    ApiClient.InstanceHolder.instance.create(AppBEApi.class)
                            .resetPassword(body)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ForgetPasswordObserver(this));
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }
}
