/*
 * Handles the update-now button by posting message 3, carrying the update reply, to the manager's
 * handler. The handler then opens the progress dialog and starts the download on its own thread,
 * not inside this click callback.
 */
package app.update;

import android.content.DialogInterface;
import android.os.Message;

import com.garnovik.smartmonitor.model.UpdateReply;

/**
 * 确认下载按钮监听
 */
public class DownloadConfirmListener implements DialogInterface.OnClickListener {
    public final UpdateManager manager;
    public final UpdateReply reply;

    public DownloadConfirmListener(UpdateManager manager, UpdateReply reply) {
        this.manager = manager;
        this.reply = reply;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Message message = manager.handler.obtainMessage();
        message.obj = reply;
        message.what = 3;
        manager.handler.sendMessage(message);
    }
}
