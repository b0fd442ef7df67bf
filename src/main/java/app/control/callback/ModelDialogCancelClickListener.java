package app.control.callback;

import android.view.View;

import com.app.monitor.dialog.SelectPhotoDialog;
import com.garnovik.smartmonitor.ui.activities.protectConfig.ModelDetailActivity;

/**
 * Cancel option of the photo dialog; it only closes the dialog.
 */
public class ModelDialogCancelClickListener implements View.OnClickListener {
    public final SelectPhotoDialog dialog;

    public ModelDialogCancelClickListener(ModelDetailActivity activity, SelectPhotoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
