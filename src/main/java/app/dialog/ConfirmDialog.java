/*
 * Builds a themed AlertDialog with a title, a message and up to two buttons. After its first
 * layout, it resizes its window to four fifths of the screen width and caps the height at four
 * fifths of the screen height. The constructor sets the content and registers a one-shot layout
 * listener. show() recolours both buttons after the dialog is created.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.garnovik.smartmonitor.R;

// 通用确认弹窗
public class ConfirmDialog extends AlertDialog {
    public ConfirmDialog(Context context, String title, String msg, String positiveBtnText,
                         DialogInterface.OnClickListener positiveBtnCallBack, String negativeBtnText,
                         DialogInterface.OnClickListener negativeBtnCallBack) {
        super(context, R.style.Theme_AlertDialog_Aizhunyun);

        // A null title becomes an empty string, while the message is passed on as given.
        setTitle(title == null ? "" : title);
        setMessage(msg);

        // The negative button is added only when both its text and its listener are non-null. Here
        // -2 and -1 are the platform's negative and positive button codes.
        if (negativeBtnText != null && negativeBtnCallBack != null) {
            setButton(-2, negativeBtnText, negativeBtnCallBack);
        }
        // The positive button needs only its text; its listener may be null.
        if (positiveBtnText != null) {
            setButton(-1, positiveBtnText, positiveBtnCallBack);
        }

        setCanceledOnTouchOutside(false);
        // Sizing waits for a layout pass because the decor view has no measured height before one.
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Window dialogWindow = getWindow();
                        WindowManager m = dialogWindow.getWindowManager();
                        DisplayMetrics metrics = new DisplayMetrics();
                        m.getDefaultDisplay().getMetrics(metrics);
                        int screenWidth = metrics.widthPixels;
                        int screenMaxHeight = metrics.heightPixels;

                        //设置窗口宽度为屏幕的4/5
                        WindowManager.LayoutParams p = dialogWindow.getAttributes();
                        p.width = (screenWidth * 4) / 5;
                        p.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                        dialogWindow.setGravity(Gravity.CENTER);

                        //窗口高度最多为屏幕的4/5
                        int maxHeight = (screenMaxHeight * 4) / 5 ;
                        // Example: a 1080x2400 screen gives a width of 864 and a maxHeight of
                        // 1920. A decor 2000 pixels tall is capped to 1920, while a shorter one
                        // keeps WRAP_CONTENT.
                        if(dialogWindow.getDecorView().getHeight() > maxHeight) {
                            p.height = maxHeight ;
                        }
                        dialogWindow.setAttributes(p);

                        // Removing the listener makes sizing run once. Otherwise the layout that
                        // setAttributes causes would call this again.
                        getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
    }

    @Override
    public void show() {
        // Buttons are styled only after super.show(), because the dialog creates them during show.
        super.show();
        getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getContext().getResources().getColor(R.color.black_40));
        getButton(DialogInterface.BUTTON_NEGATIVE).setBackgroundColor(getContext().getResources().getColor(com.jaltatia.media.R.color.white));
        getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getContext().getResources().getColor(R.color.black_40));
        getButton(DialogInterface.BUTTON_POSITIVE).setBackgroundColor(getContext().getResources().getColor(com.jaltatia.media.R.color.white));
    }
}
