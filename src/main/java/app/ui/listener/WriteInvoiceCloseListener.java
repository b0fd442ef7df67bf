/*
 * Click handler for the invoice screen's close button that finishes the activity without
 * submitting anything.
 */
package app.ui.listener;

import android.view.View;

import com.garnovik.smartmonitor.ui.activities.WriteInvoiceActivity;

/**
 * 关闭按钮的回调接口实现类
 *
 */
public class WriteInvoiceCloseListener implements View.OnClickListener {
    private final WriteInvoiceActivity activity;

    public WriteInvoiceCloseListener(WriteInvoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
