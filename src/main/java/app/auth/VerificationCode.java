/*
 * Requests an SMS verification code for a phone number, and checks that phone and email input is
 * well formed. The static fields enabled and countdown are shared with CountdownThread. A request
 * is sent only while enabled is true; the thread then claims that flag and counts down, and a
 * failed request sets both fields back so the button can be pressed again. Results arrive on the
 * main thread, and the subscription is added to the caller's CompositeDisposable so it ends when
 * the caller disposes it.
 */
package app.auth;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import app.network.ApiClient;
import app.util.CommonUtils;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.http.AppBEApi;
import com.garnovik.smartmonitor.model.BaseModel;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class VerificationCode {
    /**
     * True while no countdown is running. CountdownThread.claim sets it false, and it returns to
     * true when the countdown ends or a request fails.
     */
    public static boolean enabled = true;
    /**
     * Seconds left before another send is allowed. CountdownThread lowers it, and it is set back
     * to 60 afterwards.
     */
    public static int countdown = 60;
    /**
     * Holds the countdown thread started most recently.
     */
    public static Thread timerThread;

    @SuppressLint("SetTextI18n")
    public static void sendVerificationCode(Activity activity, String phone, CompositeDisposable disposables, TextView textView) {
        if (enabled) {
            ApiClient.InstanceHolder.instance.create(AppBEApi.class)
                    .getVerificationCode(phone)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseModel>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(BaseModel data) {
                            // Code "00" means the server accepted the request. Any other code
                            // shows the server's message and makes the resend button usable again.
                            if (TextUtils.equals("00", data.code)) {
                                CommonUtils.showToastRes(activity, R.string.send_verification_code);
                            } else {
                                CommonUtils.showToast(activity, data.message);
                                countdown = 60;
                                enabled = true;
                                textView.setText("重新发送");
                                textView.setEnabled(true);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            CommonUtils.showToastRes(activity, R.string.get_verification_code_error);
                            countdown = 60;
                            enabled = true;
                            textView.setText("重新发送");
                            textView.setEnabled(true);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
            // The countdown starts as soon as the request is subscribed, without waiting for the
            // reply, so the button locks right after the tap.
            timerThread = new CountdownThread(activity, textView);
            timerThread.start();
        }
    }

    public static final boolean isEmailValid(String email) {
        if (email != null && !"".equals(email)) {
            String regex = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";
            return Pattern.matches(regex, email);
        } else {
            return true;
        }
    }

    /**
     * Accepts exactly 11 digits: a 1, then a digit from 3 to 9, then nine more digits.
     * "13812345678" passes and "12345678901" fails on its second digit. A null phone makes matcher
     * throw, which checkPhone avoids by testing for empty first.
     */
    public static final boolean isPhoneValid(String phone) {
        Pattern pattern = Pattern.compile("^1[3456789][0-9]{9}$");
        Matcher matcher = pattern.matcher(phone);
        return matcher.matches();
    }

    /**
     * Shows one toast for an empty number and another for a malformed one. It returns true only
     * when the number passes isPhoneValid.
     */
    public static boolean checkPhone(Context context, String phone) {
        if (TextUtils.isEmpty(phone)) {
            CommonUtils.showToastRes(context, R.string.input_phone_not_empty);
            return false;
        } else if (!VerificationCode.isPhoneValid(phone)) {
            CommonUtils.showToastRes(context, R.string.input_phone_error);
            return false;
        } else {
            return true;
        }
    }
}
