/*
 * Wraps FingerprintManagerCompat to run one fingerprint scan and translate its outcomes into a
 * smaller callback interface, with messages from the app's string resources. The Context passed at
 * construction is kept for the life of the object. It is used both to obtain the compat manager
 * and to look up those strings when an error arrives. Callers can check hardware and enrolment
 * before calling authenticate, and cancel a running scan through the CancellationSignal they pass
 * in.
 */
package com.jaltatia.foundation;

import android.content.Context;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;

/**
 * @Description:指纹识别管理类
 */
public class TPFingerprintManager {

    /**
     * Callback the caller implements: success and fail report a matched and a rejected finger, and
     * error receives one of the EC_ codes with a message. The codes 1, 3, 5 and 7 equal the
     * platform's fingerprint error values for hardware unavailable, timeout, canceled and lockout,
     * so those ids pass straight through.
     */
    public interface FingerprintAuthenticateCallback {
        int EC_TIMEOUT = 3;
        int EC_HW_UNVAILABLE = 1;
        int EC_CANCELED = 5;
        int EC_LOCKOUT = 7;
        int EC_COMMON = 0;

        void onAuthenticateSuccess();

        void onAuthenticateFail();

        void onAuthenticateError(int errMsgId, String errString);
    }

    private FingerprintManagerCompat mFingerprintManager;

    private Context mContext;

    public TPFingerprintManager(Context context) {
        mFingerprintManager = FingerprintManagerCompat.from(context);
        mContext = context;
    }

    public void authenticate(final FingerprintAuthenticateCallback callback, CancellationSignal cancel) {

        // No crypto object is passed and the flags are 0, so a success shows only that a finger
        // matched, with no key bound to the result.
        mFingerprintManager.authenticate(null, 0, cancel, new FingerprintManagerCompat.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errMsgId, CharSequence errString) {
                super.onAuthenticationError(errMsgId, errString);
                String strErrMsg = "";
                // Known codes forward the original id with their own string. For example, errMsgId
                // 7 reports 7 with the lockout message, while 9 becomes EC_COMMON with the common
                // message.
                switch (errMsgId) {
                    case FingerprintAuthenticateCallback.EC_TIMEOUT:
                        strErrMsg = mContext.getString(R.string.fingerprint_error_hw_timeout);
                        break;
                    case FingerprintAuthenticateCallback.EC_HW_UNVAILABLE:
                        strErrMsg = mContext.getString(R.string.fingerprint_error_hw_unvailable);
                        break;
                    case FingerprintAuthenticateCallback.EC_CANCELED:
                        strErrMsg = mContext.getString(R.string.fingerprint_error_hw_canceled);
                        break;
                    case FingerprintAuthenticateCallback.EC_LOCKOUT:
                        strErrMsg = mContext.getString(R.string.fingerprint_error_hw_lockout);
                        break;
                    case FingerprintAuthenticateCallback.EC_COMMON:
                    default:
                        // Unrecognised errors are all reported as the common error code
                        callback.onAuthenticateError(FingerprintAuthenticateCallback.EC_COMMON,
                                mContext.getString(R.string.fingerprint_error_hw_common));
                        return;
                }
                callback.onAuthenticateError(errMsgId, strErrMsg);
            }

            @Override
            public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                callback.onAuthenticateSuccess();
            }

            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();
                callback.onAuthenticateFail();
            }
        }, null);
    }

    public boolean hasEnrollFingerPrints() {
        return mFingerprintManager.hasEnrolledFingerprints();
    }

    public boolean isHardwareSupport() {
        if (mFingerprintManager != null && mFingerprintManager.isHardwareDetected()) {
            return true;
        }
        return false;
    }

    public static TPFingerprintManager newInstance(Context context) {
        return new TPFingerprintManager(context);
    }
}
