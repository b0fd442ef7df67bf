/*
 * Click handler that only dismisses the bottom dialog it was built with; the activity argument is
 * not kept.
 */
package app.control.callback;

import android.view.View;

import com.garnovik.smartmonitor.ui.activities.protectConfig.ControlDetailActivity;

import app.dialog.BottomDialog;

/**
 * 关闭弹框
 * */
public class DismissClickListener implements View.OnClickListener {
    public final BottomDialog dialog;

    public DismissClickListener(ControlDetailActivity activity, BottomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
