/*
 * Dismisses the given BottomDialog when it is clicked. It does not touch the activity, start a
 * picker or set a result.
 */
package app.control.callback;

import android.view.View;

import app.dialog.BottomDialog;
import com.garnovik.smartmonitor.ui.activities.protectConfig.CameraDetailActivity;

public class CameraDialogCancelClickListener implements View.OnClickListener {
    public final BottomDialog dialog;

    public CameraDialogCancelClickListener(CameraDetailActivity activity, BottomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
