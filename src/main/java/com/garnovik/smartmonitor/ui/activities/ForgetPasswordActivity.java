/*
 * Resets a forgotten password in two steps, both routed through one click handler. The send-code
 * text checks the typed phone number and asks VerificationCode to send a code. The reset text
 * posts the phone, code and new password as JSON on an IO thread, and a ForgetPasswordObserver
 * handles the reply on the main thread. disposables is passed to
 * VerificationCode.sendVerificationCode and disposed when the activity is destroyed.
 */
package com.garnovik.smartmonitor.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.auth.VerificationCode;
import app.monitor.ui.BaseActivity;
import app.network.ApiClient;
import app.text.StringUtils;
import app.ui.listener.ForgetPasswordObserver;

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
    public EditText etPhoneNumber;
    public EditText etVerificationCode;
    public EditText etNewPassword;
    /**
     * The send-code button, which counts down while a code is on its way.
     */
    public TextView tvVerificationCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_forget_password, null, false);
        etPhoneNumber = view.findViewById(R.id.et_phone_number);
        etVerificationCode = view.findViewById(R.id.et_verification_code);
        etNewPassword = view.findViewById(R.id.et_new_password);
        tvVerificationCode = view.findViewById(R.id.tv_verification_code);
        setContentLayoutView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setTitleText(getString(R.string.reset_password));
        // Both buttons use this activity as their listener, and onClick tells them apart by view
        // id.
        tvVerificationCode.setOnClickListener(this);
        view.findViewById(R.id.tv_reset_password).setOnClickListener(this);
    }

    /**
     * The send-code button checks the phone and sends the code; the reset button sends the phone,
     * the code and the new password, and the server's answer is shown.
     */
    @Override
    public void onClick(View v) {
        // The phone is read once, before the switch, because both branches need it.
        String phone = StringUtils.getText(etPhoneNumber);
        switch (v.getId()) {
            case R.id.tv_verification_code:
                // No code is sent when checkPhone returns false.
                if (VerificationCode.checkPhone(this, phone)) {
                    VerificationCode.sendVerificationCode(this, phone, disposables, tvVerificationCode);
                }
                break;
            case R.id.tv_reset_password:
                showLoading();
                // extraParams is cleared first so keys left from an earlier request are not
                // serialized along with these three.
                extraParams.clear();
                extraParams.put("phone", phone);
                extraParams.put("verificationCode", StringUtils.getText(etVerificationCode));
                extraParams.put("password", StringUtils.getText(etNewPassword));
                // The map is serialized to JSON and typed as application/json in UTF-8. The server
                // receives phone, verificationCode and password as its field names.
                RequestBody body = RequestBody.create(MediaType.get("application/json;charset=UTF-8"), requestHelper.toJson(extraParams));
                ApiClient.InstanceHolder.instance.create(AppBEApi.class)
                        .resetPassword(body)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ForgetPasswordObserver(this));
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops anything the send-code step added to disposables once the screen is
        // gone.
        disposables.dispose();
    }
}
