/*
 * Click handler that finishes the batch invoice selection activity, closing that screen with no
 * further processing.
 */
package app.ui.listener;

import android.view.View;

import com.garnovik.smartmonitor.ui.activities.BatchSelectInvoiceActivity;

public class CloseClickListener implements View.OnClickListener {
    public final BatchSelectInvoiceActivity activity;

    public CloseClickListener(BatchSelectInvoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
