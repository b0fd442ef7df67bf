/*
 * Click handler that opens the batch invoice selection screen with the trade record screen's
 * current date filter, and waits for a result under request code 318.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.garnovik.smartmonitor.ui.activities.BatchSelectInvoiceActivity;
import com.garnovik.smartmonitor.ui.activities.TradeRecordActivity;

public class OpenBatchInvoiceListener implements View.OnClickListener {
    public final TradeRecordActivity activity;

    public OpenBatchInvoiceListener(TradeRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent batchSelectInvoiceIntent = new Intent(activity, BatchSelectInvoiceActivity.class);
        batchSelectInvoiceIntent.putExtra("current_filter_date_condition", activity.currentFilterDateCondition);
        // The filter screen is launched with the same code 318, so the code alone doesn't tell
        // which screen returned.
        activity.startActivityForResult(batchSelectInvoiceIntent, 318);
    }
}
