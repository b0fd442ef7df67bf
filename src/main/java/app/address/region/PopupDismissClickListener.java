package app.address.region;

import android.view.View;

import com.zyyoona7.popup.EasyPopup;

/**
 * Each click only calls dismiss() on the EasyPopup given at construction.
 */
public final class PopupDismissClickListener implements View.OnClickListener {

    public final EasyPopup popup;

    @Override
    public final void onClick(View it) {
        popup.dismiss();
    }

    public PopupDismissClickListener(EasyPopup easyPopup) {
        popup = easyPopup;
    }
}
