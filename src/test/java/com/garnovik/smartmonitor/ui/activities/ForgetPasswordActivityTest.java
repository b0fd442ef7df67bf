/*
 * Tests the password reset screen as it is opened from the login screen, against the local server.
 * One test registers an account through the API, using the SMS code it reads back from StubStore.
 * It then resets the password through the screen and proves the change by logging in with the new
 * password over the API. The other test submits a wrong code and checks that the server's message
 * shows and the screen stays open.
 */
package com.garnovik.smartmonitor.ui.activities;

import static com.garnovik.smartmonitor.ui.activities.LoginActivityTest.openLogin;
import static com.garnovik.smartmonitor.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.auth.AesCrypto;
import app.auth.VerificationCode;
import app.network.ApiClient;

import com.garnovik.smartmonitor.TestServer;
import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.http.AppBEApi;
import com.garnovik.smartmonitor.stubserver.StubStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** Job A6: reset a forgotten password with an SMS code, opened from the login screen. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordActivityTest {
    private AppBEApi api;

    @Before
    public void startServer() {
        TestServer.start();
        // These static VerificationCode fields are set before each screen is built, so every test
        // sees the same values.
        VerificationCode.enabled = true;
        VerificationCode.countdown = 60;
        // The API proxy is created after TestServer.start has written base_url and the server
        // host.
        api = ApiClient.InstanceHolder.instance.create(AppBEApi.class);
    }

    /**
     * Wraps a JSON string as a request body with the UTF-8 JSON media type. The string is sent as
     * it is, so it must already be valid JSON.
     */
    private static RequestBody json(String text) {
        return RequestBody.create(MediaType.get("application/json;charset=UTF-8"), text);
    }

    /**
     * Taps the forget-password link, then builds the reset screen from the intent the login screen
     * started, with whatever extras the app put on it.
     */
    private ForgetPasswordActivity openFromLogin() {
        LoginActivity login = openLogin(true);
        login.findViewById(R.id.tv_forget_password).performClick();
        return Robolectric.buildActivity(ForgetPasswordActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
    }

    /**
     * Idles the main looper after the click so any work the click posted runs before the next
     * step.
     */
    private static void click(ForgetPasswordActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void resetWithTheSmsCodeSetsTheNewPassword() throws Exception {
        String phone = "13911110004";
        // The code request comes first, because userRegister needs the SMS code that StubStore
        // holds for the phone. blockingFirst waits for each answer in turn.
        api.getVerificationCode(phone).blockingFirst();
        api.userRegister(json("{\"username\":\"" + phone + "\",\"password\":\"110004\",\"phone\":\"" + phone
                + "\",\"verificationCode\":\"" + StubStore.get().smsCode(phone) + "\"}")).blockingFirst();

        ForgetPasswordActivity activity = openFromLogin();
        activity.etPhoneNumber.setText(phone);
        click(activity, R.id.tv_verification_code);
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // The code typed into the form is the one the screen's own request made StubStore hold for
        // this phone.
        activity.etVerificationCode.setText(StubStore.get().smsCode(phone));
        activity.etNewPassword.setText("new-pass-1");
        click(activity, R.id.tv_reset_password);
        waitFor(activity::isFinishing);
        assertEquals("密码已重置", ShadowToast.getTextOfLatestToast());

        // The login body is built as the app builds it: the username with a ^platform suffix and
        // the password AES-encrypted. A non-empty token shows that the new password was stored.
        String login = "{\"username\":\"" + phone + "^platform\",\"password\":\"" + AesCrypto.encrypt("new-pass-1")
                + "\",\"grant_type\":\"password\",\"scope\":\"server\"}";
        assertFalse(api.userLogin(json(login)).blockingFirst().access_token.isEmpty());
    }

    @Test
    public void aRefusedResetShowsTheServersMessageAndStays() throws Exception {
        // Nothing is registered and no code is requested here, so 000000 is refused. The toast
        // shows the server's message and the screen does not finish.
        ForgetPasswordActivity activity = openFromLogin();
        activity.etPhoneNumber.setText("13800138000");
        activity.etVerificationCode.setText("000000");
        activity.etNewPassword.setText("abc123");
        click(activity, R.id.tv_reset_password);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }
}
