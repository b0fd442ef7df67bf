/*
 * Runs the countdown for the resend-code button on a background thread. Once per second it lowers
 * the static counter in VerificationCode and posts the new label to the TextView through the UI
 * thread of the activity. Only a thread that switches VerificationCode.enabled from true to false
 * runs the loop. When the loop ends, that thread sets countdown back to 60 and enabled back to
 * true under the same class lock.
 */
package app.auth;

import android.app.Activity;
import android.widget.TextView;

public class CountdownThread extends Thread {
    public final Activity activity;
    public final TextView textView;

    public CountdownThread(Activity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    /**
     * A test-and-set on the class monitor, so two threads started close together cannot both run
     * the countdown.
     */
    private static synchronized boolean claim() {
        if (!VerificationCode.enabled) {
            return false;
        }
        VerificationCode.enabled = false;
        return true;
    }

    @Override
    public void run() {
        if (!claim()) {
            return;
        }
        // The counter is lowered before the UI post, so the first label shows about 59 and the
        // last shows 0, roughly sixty seconds later.
        while (VerificationCode.countdown > 0) {
            VerificationCode.countdown--;
            if (null != activity) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        textView.setText("重新发送(" + VerificationCode.countdown + "s)");
                        textView.setEnabled(false);
                    }
                });
            } else {
                // With no activity there is nothing to update, so the loop stops after one tick
                // and goes straight to the reset.
                break;
            }
            try {
                sleep(1000);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        synchronized (CountdownThread.class) {
            VerificationCode.countdown = 60;
            VerificationCode.enabled = true;
        }
        if (null != activity) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    textView.setText("重新发送");
                    textView.setEnabled(true);
                }
            });
        }
    }
}
