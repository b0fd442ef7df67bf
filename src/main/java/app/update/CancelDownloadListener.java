/*
 * Handles the cancel button of the download dialog. It sets cancelled so that DownloadTask stops
 * after its current chunk and skips the install message, and it marks the manager idle.
 */
package app.update;

import android.content.DialogInterface;

/**
 * 取消下载按钮监听
 */
public class CancelDownloadListener implements DialogInterface.OnClickListener {
    public final UpdateManager manager;

    public CancelDownloadListener(UpdateManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        manager.cancelled = true;
        manager.idle = true;
    }
}
