/*
 * Dismisses the given BottomDialog on click. It takes no action on ModelDetailActivity and sets no
 * result.
 */
package app.control.callback;

import android.view.View;

import app.dialog.BottomDialog;
import com.garnovik.smartmonitor.ui.activities.protectConfig.ModelDetailActivity;

public class ModelDialogCancelClickListener implements View.OnClickListener {
    public final BottomDialog dialog;

    public ModelDialogCancelClickListener(ModelDetailActivity activity, BottomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
