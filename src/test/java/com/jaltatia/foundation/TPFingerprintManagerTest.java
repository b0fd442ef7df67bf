/*
 * Runs TPFingerprintManager against Robolectric's fingerprint shadow, with the fingerprint feature
 * on, hardware present and one enrolled finger. The shadow decides each attempt, or reports errors
 * through the callback that the last authenticate registered. The manager's answers reach the
 * recording callback only after the main looper runs, so each test idles it before checking.
 */
package com.jaltatia.foundation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;

import androidx.core.os.CancellationSignal;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TPFingerprintManagerTest {
    private Context context;
    private ShadowFingerprintManager sensor;
    /**
     * Each callback result as one string, in the order the manager reported it; an error is its id
     * and its text joined by a space.
     */
    private final List<String> results = new ArrayList<>();

    private final TPFingerprintManager.FingerprintAuthenticateCallback callback =
            new TPFingerprintManager.FingerprintAuthenticateCallback() {
                @Override
                public void onAuthenticateSuccess() {
                    results.add("success");
                }

                @Override
                public void onAuthenticateFail() {
                    results.add("fail");
                }

                @Override
                public void onAuthenticateError(int errMsgId, String errString) {
                    results.add(errMsgId + " " + errString);
                }
            };

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        sensor = Shadow.extract(context.getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
    }

    /**
     * What the platform reports to the pending authentication.
     */
    private static void platformError(int errMsgId) {
        // Reads the callback the shadow holds for the latest authenticate from its static field,
        // then reports an error to it with the given id and a fixed text.
        FingerprintManager.AuthenticationCallback pending =
                ReflectionHelpers.getStaticField(ShadowFingerprintManager.class, "pendingCallback");
        pending.onAuthenticationError(errMsgId, "platform text");
    }

    @Test
    public void anEnrolledFingerAuthenticatesAfterAFailedTry() {
        TPFingerprintManager manager = TPFingerprintManager.newInstance(context);
        assertTrue(manager.isHardwareSupport());
        assertTrue(manager.hasEnrollFingerPrints());

        // A failed try and then a success go to the same pending authentication, and both must
        // come back in that order.
        manager.authenticate(callback, new CancellationSignal());
        sensor.authenticationFails();
        sensor.authenticationSucceeds();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, results.size());
        assertEquals("fail", results.get(0));
        assertEquals("success", results.get(1));
    }

    @Test
    public void knownErrorsKeepTheirIdWithTheAppsTextOthersBecomeTheCommonError() {
        TPFingerprintManager manager = new TPFingerprintManager(context);
        // 3, 1, 5 and 7 keep their number but get the app's own text in place of the platform's,
        // while 2 comes back as id 0 with the common error text.
        int[] ids = {3, 1, 5, 7, 2};
        for (int id : ids) {
            // A new authenticate before each error, so every error goes to a fresh pending
            // callback.
            manager.authenticate(callback, new CancellationSignal());
            platformError(id);
        }
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("3 指纹识别超时", results.get(0));
        assertEquals("1 指纹硬件不可用", results.get(1));
        assertEquals("5 指纹操作已取消", results.get(2));
        assertEquals("7 尝试次数过多，请稍后再试", results.get(3));
        assertEquals("0 指纹识别出错", results.get(4));
    }
}
