/*
 * Runnable that announces a saved file to the media scanner, then shows the fragment's screenshot
 * popup with the decoded image and schedules DismissPopupTask to hide it two seconds later. Empty
 * paths and paths to files that don't exist are ignored.
 */
package app.monitor.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import app.monitor.widget.OpenFileListener;
import app.monitor.widget.ScreenshotPopup;
import app.util.CommonUtils;

import java.io.File;

public class PreviewPopupTask implements Runnable {
    public final String path;
    public final VideoPreviewFragment fragment;

    public PreviewPopupTask(VideoPreviewFragment videoPreviewFragment, String str) {
        this.fragment = videoPreviewFragment;
        this.path = str;
    }

    @Override
    public void run() {
        String str = this.path;
        if (!TextUtils.isEmpty(str)) {
            File file = new File(str);
            if (file.exists()) {
                // The scan broadcast lets the media store index the new file so other apps can see
                // it.
                Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                Uri fromFile = Uri.fromFile(file);
                intent.setData(fromFile);
                fragment.getActivity().sendBroadcast(intent);
                Bitmap decodeFile = BitmapFactory.decodeFile(str);
                // The popup is created on the first run and reused on later runs.
                if (fragment.popupWindow == null) {
                    fragment.popupWindow = new ScreenshotPopup(fragment.getActivity());
                }
                int dp2px = CommonUtils.dpToPx(fragment.getActivity(), 150f);
                // The upward offset is 9/16 of 150dp. If dpToPx returns 300, the result is 168.75,
                // truncated to 168, and the popup is drawn 168px higher than a plain drop-down.
                int i = (int) (dp2px * 9 / 16f);
                fragment.popupWindow.showAsDropDown(fragment.binding.anchorView, 0, -i);
                ScreenshotPopup screenshotPopup = fragment.popupWindow;
                // If decoding fails, the popup still shows with whatever image it held before.
                if (decodeFile != null) {
                    screenshotPopup.imageView.setImageBitmap(decodeFile);
                }
                screenshotPopup.imageView.setOnClickListener(new OpenFileListener(screenshotPopup, str));
                fragment.handler.postDelayed(new DismissPopupTask(fragment), 2000L);
            }
        }
    }
}
