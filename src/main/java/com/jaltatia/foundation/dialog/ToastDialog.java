/*
 * Shows a short message, preferring a system Toast and falling back to the popup window from
 * BaseToast when notifications are disabled for the app. Both paths render the same inflated
 * dialog_toast view and share its text view, whose current text decides whether a fallback call
 * can reuse the visible popup. The fallback needs mContext to be an Activity, because it posts to
 * that activity's decor view.
 */
package com.jaltatia.foundation.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;

import com.jaltatia.foundation.R;
import com.jaltatia.foundation.TPUtils;
import com.jaltatia.vms.common.BaseToast;

public class ToastDialog extends BaseToast {
    private static final String TAG = "ToastDialog";
    private Toast mToast;
    private TextView mToastTv;

    public ToastDialog(Context context, boolean isFullScreen) {
        super(context, isFullScreen);
        mToastTv = mToastContentView.findViewById(R.id.dialog_toast_tv);
        // Clears the shared text after the popup is dismissed, but only while no system Toast has
        // been created; once showSysToast has run, mToast is non-null and the text is kept.
        mDismissListener = new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mToast == null) {
                    mToastTv.setText("");
                }
            }
        };
    }

    @Override
    public View getToastContentView() {
        return LayoutInflater.from(mContext).inflate(R.layout.dialog_toast,
                null);
    }

    public void showToast(final String text, int duration, final View parent) {
        showToast(text, duration, parent, false);
    }

    /**
     * 先尝试显示SysToast，如果SysToast因通知管理失败显示，则使用自定义ToastView
     *
     * @param text            提示内容
     * @param duration        持续时长
     * @param parent          当前页面根View
     * @param reuseIfSameText 为true且提示内容未变时，沿用当前ToastView并重新计时
     */
    public void showToast(final String text, int duration, final View parent, boolean reuseIfSameText) {

        if (showSysToast(text)) {
            return;
        }

        // A new popup is shown unless reuse is requested and the text matches what is already
        // displayed; e.g. with "Saved" showing, passing "Saved" with reuse true only restarts the
        // timer.
        final boolean newToast = !(text.equals(mToastTv.getText().toString()) && reuseIfSameText);
        //更新view
        if (newToast) {
            dismiss();
            ((Activity) mContext).getWindow().getDecorView().post(new Runnable() {
                @Override
                public void run() {
                    // Runs on a later pass of the UI thread, after dismiss() has run, placing the
                    // popup 80dp (converted to pixels) above the bottom of the parent's window.
                    mToastPopupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, TPUtils.dp2px(80, mContext));
                }
            });
        }
        if (!newToast) {
            mToastHandler.removeCallbacks(mToastDismissRunnable);

        }
        mToastTv.setText(text);
        // Each call schedules the dismiss on a fresh Handler, so the delay counts from this call's
        // duration.
        mToastHandler = new Handler();
        mToastHandler.postDelayed(mToastDismissRunnable, duration);

    }

    public boolean showSysToast(String text) {
        boolean notificationEnabled = NotificationManagerCompat.from(mContext).areNotificationsEnabled();
        if (notificationEnabled) {
            // Uses the application context and the same content view as the popup; here the
            // duration is fixed at LENGTH_SHORT and the toast is centered on screen.
            mToast = new Toast(mContext.getApplicationContext());
            mToast.setGravity(Gravity.CENTER, 0, 0);
            mToast.setDuration(Toast.LENGTH_SHORT);
            mToast.setView(mToastContentView);
            mToastTv.setText(text);
            mToast.show();
            return true;
        }
        return false;
    }
}
