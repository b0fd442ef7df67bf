/*
 * Runnable that closes the video preview fragment's screenshot popup when run, doing nothing if
 * the popup was never created or is no longer showing.
 */
package app.monitor.ui;

import android.widget.PopupWindow;

public class DismissPopupTask implements Runnable {
    public final VideoPreviewFragment fragment;

    public DismissPopupTask(VideoPreviewFragment videoPreviewFragment) {
        this.fragment = videoPreviewFragment;
    }

    @Override
    public void run() {
        VideoPreviewFragment targetFragment = this.fragment;
        PopupWindow screenshotPopup = targetFragment.popupWindow;
        if (screenshotPopup != null && screenshotPopup.isShowing()) {
            targetFragment.popupWindow.dismiss();
        }
    }
}
