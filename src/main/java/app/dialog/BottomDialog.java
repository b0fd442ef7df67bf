/*
 * Shows the photo source choices as a full-width sheet anchored to the bottom of the screen. The
 * constructor sets the layout and the window attributes, and the class adds no click handling of
 * its own.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.garnovik.smartmonitor.R;

// 底部选择照片弹窗: tv_take_photo (拍照), tv_choose_album (从相册选择), tv_cancel (取消)
public class BottomDialog extends Dialog {

    public BottomDialog(Context context) {
        super(context);
        // The no-title feature has to be requested before setContentView adds content, or Android
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_select_photo);

        // Full width, at the bottom of the screen.
        Window window = this.getWindow();
        // A transparent window background lets the layout draw its own shape without the default
        // dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        p.gravity = Gravity.BOTTOM;
        window.setAttributes(p);
    }
}
