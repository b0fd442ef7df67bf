/*
 * Handles the OK button of the invoice confirmation dialog. It posts an after_write_invoice event
 * on the default EventBus and then closes the invoice activity.
 */
package app.ui.listener;

import android.content.DialogInterface;

import com.garnovik.smartmonitor.model.MessageEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 发票对话框回调接口实现类
 *
 */
public class InvoiceDialogListener implements DialogInterface.OnClickListener {
    private final WriteInvoiceObserver parent;

    public InvoiceDialogListener(WriteInvoiceObserver parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        //发送开票完成事件
        EventBus.getDefault().post(new MessageEvent("after_write_invoice", null));
        // The activity is reached through the observer that created the dialog.
        parent.activity.finish();
    }
}
