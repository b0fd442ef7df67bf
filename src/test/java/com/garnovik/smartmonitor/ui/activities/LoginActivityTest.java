/*
 * Drives the login screen under Robolectric against the test server started before each test,
 * through its privacy dialog, login and register fragments. The helpers set field text directly,
 * click views and run the main looper so posted work such as toasts and fragment changes is done
 * before each assertion. Replies from the server arrive off the main thread, so those steps poll
 * with waitFor. Tests share state that outlives a single activity: the agreement flag that
 * openLogin writes to preferences, the TokenStore session and the static VerificationCode fields
 * reset below.
 */
package com.garnovik.smartmonitor.ui.activities;

import static com.garnovik.smartmonitor.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.auth.TokenStore;
import app.auth.VerificationCode;
import app.ui.login.LoginFragment;
import app.ui.login.RegisterFragment;
import app.util.CommonUtils;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.TestServer;
import com.garnovik.smartmonitor.global.XHTApplication;
import com.garnovik.smartmonitor.stubserver.StubStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs A1 to A5 and A7: the login host with its login and register fragments, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Runs before every test, so each one starts with the server up and the code button usable
     * again.
     */
    @Before
    public void startServer() {
        TestServer.start();
        // A code sent by an earlier test keeps the 60 s countdown of this JVM running.
        VerificationCode.enabled = true;
        VerificationCode.countdown = 60;
    }

    /**
     * The agreement flag is written before the activity is built, so its creation already sees it.
     * False makes the privacy dialog appear and true skips it. setup() takes the activity through
     * create, start and resume.
     */
    static LoginActivity openLogin(boolean agreementAccepted) {
        CommonUtils.putBoolean(XHTApplication.instance, "user_agreement", agreementAccepted);
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Fragment transactions commit on the looper, so it is run first. Without that,
     * findFragmentById can still return the fragment from before a switch.
     */
    private static Fragment shown(LoginActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /**
     * setText sends no key events, but text watchers still fire. The register checks rely on this:
     * typing a phone number shows a toast without any click.
     */
    private static void type(LoginActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Idling after the click lets work posted by the click handler run before the caller asserts.
     * Anything that waits on a server reply still needs waitFor.
     */
    private static void click(LoginActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Only the latest toast is returned, or null when none has been shown since the last reset.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void privacyAgreementIsAcceptedOnceOrLeavesTheApp() {
        // A false flag makes the dialog show at once, so it is the latest dialog.
        LoginActivity activity = openLogin(false);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView tips = dialog.findViewById(R.id.tv_privacy_tips);
        ((Spanned) tips.getText()).getSpans(0, tips.length(), ClickableSpan.class)[0].onClick(tips);
        // getNextStartedActivity removes the intent it returns, so a later check in the same test
        // sees only what was started after it.
        assertEquals(UserAgreementActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        dialog.findViewById(R.id.tv_enter).performClick();
        assertFalse(dialog.isShowing());
        // Entering through the dialog saves the flag as true.
        assertTrue(CommonUtils.getBoolean(XHTApplication.instance, "user_agreement", false));

        // Openings with the flag still false show the dialog again, and its exit view finishes the
        // activity.
        LoginActivity declined = openLogin(false);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_exit).performClick();
        assertTrue(declined.isFinishing());
    }

    @Test
    public void userAgreementOpensWithItsText() {
        LoginActivity activity = openLogin(true);
        click(activity, R.id.tv_user_agreement);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        UserAgreementActivity agreement = Robolectric.buildActivity(UserAgreementActivity.class, intent).setup().get();
        assertEquals("用户协议", agreement.toolbarTitle.getText().toString());
        assertTrue(shadowOf(agreement.binding.webView).getLastLoadDataWithBaseURL().data.contains("用户协议与隐私政策"));
    }

    @Test
    public void loginWithTheSeedAccountOpensTheMenuAndIsRemembered() throws Exception {
        LoginActivity activity = openLogin(true);
        type(activity, R.id.et_username, "13800138000");
        type(activity, R.id.et_password, "123456");
        click(activity, R.id.iv_keep_password);
        click(activity, R.id.iv_user_agreement);
        click(activity, R.id.tv_login);
        // peek leaves the intent in place, so the get in the next assertion still finds it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("com.garnovik.smartmonitor.ui.activities.MenuListActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertFalse(TokenStore.getInstance().getAccessToken().isEmpty());
        assertTrue(TokenStore.getInstance().getUserLoginInfo().contains("13800138000"));

        // A second activity fills both fields from the login remembered by the keep-password
        // toggle clicked above.
        LoginActivity again = openLogin(true);
        assertEquals("13800138000", ((EditText) again.findViewById(R.id.et_username)).getText().toString());
        assertEquals("123456", ((EditText) again.findViewById(R.id.et_password)).getText().toString());
    }

    @Test
    public void loginChecksShowTheirMessages() throws Exception {
        LoginActivity activity = openLogin(true);
        click(activity, R.id.tv_login);
        assertEquals("请输入用户名", toast());
        type(activity, R.id.et_username, "13800138000");
        click(activity, R.id.tv_login);
        assertEquals("请输入密码", toast());
        type(activity, R.id.et_password, "654321");
        click(activity, R.id.tv_login);
        assertEquals("请先阅读并同意用户协议", toast());
        click(activity, R.id.iv_user_agreement);
        click(activity, R.id.tv_login);
        waitFor(() -> "用户名或密码错误".equals(toast()));
        // Null means the rejected login started no screen.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        ConnectivityManager network = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With both mobile and wifi info removed, the connectivity check fails before any request
        // is sent, so the toast is there without waiting.
        shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        click(activity, R.id.tv_login);
        assertEquals("网络不可用，请检查网络连接", toast());
    }

    @Test
    public void toolbarItemSwitchesBetweenLoginAndRegister() {
        LoginActivity activity = openLogin(true);
        assertTrue(shown(activity) instanceof LoginFragment);
        // The same menu item toggles between the two fragments on each click.
        shadowOf(activity).clickMenuItem(R.id.action_login_enroll);
        assertTrue(shown(activity) instanceof RegisterFragment);
        shadowOf(activity).clickMenuItem(R.id.action_login_enroll);
        assertTrue(shown(activity) instanceof LoginFragment);
    }

    @Test
    public void registerWithTheSmsCodeLogsInAndOpensTheProfileSteps() throws Exception {
        String phone = "13911110002";
        LoginActivity activity = openLogin(true);
        shadowOf(activity).clickMenuItem(R.id.action_login_enroll);
        shown(activity);
        type(activity, R.id.et_phone_number, phone);
        click(activity, R.id.tv_verification_code);
        waitFor(() -> "验证码已发送".equals(toast()));
        type(activity, R.id.et_verification_code, StubStore.get().smsCode(phone));
        click(activity, R.id.iv_user_agreement);
        click(activity, R.id.tv_register);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PerfectInfoActivity.class.getName(), next.getComponent().getClassName());
        // The tag extra marks the profile steps as coming from registration.
        assertEquals("register", next.getStringExtra("tag"));
        assertEquals("注册成功", toast());
        assertTrue(activity.isFinishing());
        assertFalse(TokenStore.getInstance().getAccessToken().isEmpty());
    }

    @Test
    public void registerChecksShowTheirMessages() throws Exception {
        LoginActivity activity = openLogin(true);
        shadowOf(activity).clickMenuItem(R.id.action_login_enroll);
        RegisterFragment register = (RegisterFragment) shown(activity);
        click(activity, R.id.tv_verification_code);
        assertEquals("手机号不能为空", toast());
        type(activity, R.id.et_phone_number, "12345678901");
        // The format message comes from the text watcher on typing, not from a click.
        assertEquals("手机号格式不正确", toast());

        type(activity, R.id.et_phone_number, "13800138000");
        // phoneExists is set by the server's answer, so the test waits for it before reading the
        // toast.
        waitFor(() -> register.phoneExists);
        assertEquals("手机号已存在", toast());
        // Clearing the toasts proves the register click itself shows the message again, rather
        // than leaving the earlier one behind.
        ShadowToast.reset();
        click(activity, R.id.tv_register);
        assertEquals("手机号已存在", toast());

        type(activity, R.id.et_phone_number, "13911110003");
        // A new number resets phoneExists once its check returns, so the register checks can move
        // on to the code.
        waitFor(() -> !register.phoneExists);
        click(activity, R.id.tv_register);
        assertEquals("请输入验证码", toast());
        type(activity, R.id.et_verification_code, "123456");
        click(activity, R.id.tv_register);
        assertEquals("请先阅读并同意用户协议", toast());
    }

    @Test
    public void backLeavesAScreenThatAsksNothingAtOnce() {
        // The screen that asks first is the protection overview (ProtectionActivityTest).
        LoginActivity plain = openLogin(true);
        // This screen asks nothing on back, so one press finishes it.
        plain.onBackPressed();
        assertTrue(plain.isFinishing());
    }
}
