package app.address.region;

import android.view.View;

import com.zyyoona7.popup.EasyPopup;

/**
 * Behaves exactly like PopupDismissClickListener: a click only calls dismiss() on the popup.
 */
public final class PopupCloseClickListener implements View.OnClickListener {

    public final EasyPopup popup;

    @Override
    public final void onClick(View it) {
        popup.dismiss();
    }

    public PopupCloseClickListener(EasyPopup easyPopup) {
        popup = easyPopup;
    }
}
