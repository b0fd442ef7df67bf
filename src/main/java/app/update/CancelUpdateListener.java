/*
 * Handles the cancel button of the update offer dialog. It marks the manager idle and closes the
 * dialog, so no download starts.
 */
package app.update;

import android.content.DialogInterface;

/**
 * 取消更新按钮监听
 */
public class CancelUpdateListener implements DialogInterface.OnClickListener {
    public final UpdateManager manager;

    public CancelUpdateListener(UpdateManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        manager.idle = true;
        dialog.dismiss();
    }
}
