/*
 * Checks VerificationCode's send flow against TestServer and its phone and email rules. Sending a
 * code disables the button and counts down on it from a background timerThread. Sending again
 * during the countdown does not start a second timer. When the countdown ends, the button and the
 * static countdown and enabled fields are reset.
 */
package app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.garnovik.smartmonitor.TestServer;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class VerificationCodeTest {
    private Activity activity;
    private TextView button;

    /**
     * enabled, countdown and timerThread are statics shared across tests, so they are reset to
     * their idle values before each one.
     */
    @Before
    public void setUp() {
        TestServer.start();
        VerificationCode.enabled = true;
        VerificationCode.countdown = 60;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        button = new TextView(activity);
    }

    @Test
    public void sendingACodeCountsDownOnTheButtonThenLetsItBeSentAgain() throws Exception {
        // With a 2-second countdown, the button passes through "(1s)" in about a second.
        VerificationCode.countdown = 2;   // 2 s instead of 60 s
        VerificationCode.sendVerificationCode(activity, "13911112222", new CompositeDisposable(), button);
        // The countdown is shown on the button, which stays disabled while it runs.
        TestServer.waitFor(() -> "重新发送(1s)".equals(button.getText().toString()));
        assertFalse(button.isEnabled());
        Thread first = VerificationCode.timerThread;
        // A second send during the countdown keeps the same timerThread, so no second timer is
        // started.
        VerificationCode.sendVerificationCode(activity, "13911112222", new CompositeDisposable(), button);
        assertEquals(first, VerificationCode.timerThread);

        TestServer.waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // Waits in turn for the sent toast, the timer thread's end and the button being enabled
        // again, since each happens asynchronously.
        TestServer.waitFor(() -> !VerificationCode.timerThread.isAlive());
        TestServer.waitFor(() -> button.isEnabled());
        assertEquals("重新发送", button.getText().toString());
        // The countdown goes back to 60 even though this run started from 2.
        assertEquals(60, VerificationCode.countdown);
        assertTrue(VerificationCode.enabled);
    }

    @Test
    public void phoneAndEmailRulesAndTheServersRefusal() throws Exception {
        // An 11-digit number starting 13 passes; a 12 prefix fails, and so do 10 or 12 digits.
        assertTrue(VerificationCode.isPhoneValid("13800138000"));
        assertFalse(VerificationCode.isPhoneValid("12800138000"));
        assertFalse(VerificationCode.isPhoneValid("1380013800"));
        assertFalse(VerificationCode.isPhoneValid("138001380001"));
        // A null or empty email counts as valid; a domain without a dot or an address with a space
        // does not.
        assertTrue(VerificationCode.isEmailValid(null));
        assertTrue(VerificationCode.isEmailValid(""));
        assertTrue(VerificationCode.isEmailValid("li.lei@example.com"));
        assertFalse(VerificationCode.isEmailValid("li.lei@example"));
        assertFalse(VerificationCode.isEmailValid("li lei@example.com"));

        // A 7-digit number makes the send end in the format-error toast, which arrives
        // asynchronously and so is waited for.
        VerificationCode.sendVerificationCode(activity, "1391111", new CompositeDisposable(), button);
        TestServer.waitFor(() -> "手机号格式不正确".equals(ShadowToast.getTextOfLatestToast()));
    }
}
