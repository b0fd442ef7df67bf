/*
 * Shows the privacy layout in a centred dialog that neither the back key nor an outside tap can
 * dismiss, sized to three quarters of the screen width.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.garnovik.smartmonitor.R;

// 隐私政策弹窗
public class PrivacyDialog extends Dialog {

    public PrivacyDialog(Context context) {
        super(context, R.style.DialogStyle);
        setContentView(R.layout.dialog_privacy);

        setCancelable(false);
        setCanceledOnTouchOutside(false); // 点击空白区域也不消失

        Window window = this.getWindow();
        WindowManager m = window.getWindowManager() ;
        DisplayMetrics d = new DisplayMetrics() ;
        m.getDefaultDisplay().getMetrics(d); // 获取屏幕尺寸
        // p is the window's own attributes object, edited in place before the dialog is shown. For
        // example, a 1080-pixel-wide screen gives a width of 810, and the height follows the
        // content.
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = d.widthPixels * 3 / 4; // 宽度设置为屏幕的3/4
        p.height = WindowManager.LayoutParams.WRAP_CONTENT ;
        p.gravity = Gravity.CENTER;
        this.onWindowAttributesChanged(p);
    }
}
