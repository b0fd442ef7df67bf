package com.jaltatia.vms.common;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Toast shown in a popup window over the page, for when system toasts are off. Subclasses give
 * the content view and show the popup; the dismiss runnable closes it.
 */
public abstract class BaseToast {
    protected Context mContext;
    protected View mToastContentView;
    protected PopupWindow mToastPopupWindow;
    protected Handler mToastHandler;
    protected Runnable mToastDismissRunnable;
    protected OnDismissListener mDismissListener;

    public BaseToast(Context context, boolean isFullScreen) {
        // mContext is set first, because getToastContentView inflates with it.
        mContext = context;
        mToastContentView = getToastContentView();
        mToastPopupWindow = new PopupWindow(mToastContentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A full-screen page has no status bar, so the popup may be laid out over that area too.
        mToastPopupWindow.setClippingEnabled(!isFullScreen);
        mToastHandler = new Handler();
        mToastDismissRunnable = new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        };
    }

    public abstract View getToastContentView();

    public void dismiss() {
        mToastHandler.removeCallbacks(mToastDismissRunnable);
        if (mToastPopupWindow.isShowing()) {
            mToastPopupWindow.dismiss();
        }
        if (mDismissListener != null) {
            mDismissListener.onDismiss();
        }
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
