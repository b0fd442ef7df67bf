/*
 * A reference-counted progress dialog. Nested callers can each call show and dismiss, and the
 * window stays up until every show has a matching dismiss. It uses a custom theme, ignores touches
 * outside the dialog, wraps its content and sits at the centre of the screen.
 */
package app.monitor.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnovik.smartmonitor.R;

public class ProgressDialog extends Dialog {

    /**
     * Counts the show calls not yet matched. For example, show, show, dismiss leaves 1 and the
     * dialog still visible, and a second dismiss closes it.
     */
    public int showCount = 0;

    public ProgressDialog(Context context) {
        super(context, R.style.custom_dialog_theme);
        LayoutInflater mInflater = LayoutInflater.from(context);
        LinearLayout v = (LinearLayout) mInflater.inflate(
                R.layout.progress_dialog, null);
        TextView titleTv = (TextView) v.findViewById(com.jaltatia.media.R.id.title);
        setContentView(v);
        this.setCanceledOnTouchOutside(false);

        Window dialogWindow = this.getWindow();
        WindowManager m = dialogWindow.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        m.getDefaultDisplay().getMetrics(dm); // 获取屏幕宽、高用
        int width = dm.widthPixels * 1 / 4;
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;

        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(params);
        dialogWindow.setGravity(Gravity.CENTER);
    }

    @Override
    public void dismiss() {
        // A dismiss while the dialog is hidden returns before the decrement and leaves the count
        // as it is.
        if (!isShowing()) {
            return;
        }
        showCount--;
        if (showCount == 0) {
            super.dismiss();
        }
    }

    @Override
    public void show() {
        // Only the first show of a nested sequence opens the window; later ones only raise the
        // count.
        if (showCount == 0) {
            super.show();
        }
        showCount++;
    }
}
