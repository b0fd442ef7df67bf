/*
 * Click handler that collects the selected trade records and joins them into two comma-separated
 * strings: merchant trade numbers for display and order ids for submission. It opens the invoice
 * form with those strings and the shown total price, then closes the selection screen.
 */
package app.ui.listener;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.garnovik.smartmonitor.model.TradeRecord;
import com.garnovik.smartmonitor.ui.activities.BatchSelectInvoiceActivity;
import com.garnovik.smartmonitor.ui.activities.WriteInvoiceActivity;

import java.util.ArrayList;

public class WriteInvoiceClickListener implements View.OnClickListener {
    public final BatchSelectInvoiceActivity activity;

    public WriteInvoiceClickListener(BatchSelectInvoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        StringBuilder tempDisplayOrders = new StringBuilder();
        StringBuilder tempSubmitOrders = new StringBuilder();
        ArrayList<TradeRecord> selectedDataList = BatchSelectInvoiceActivity.getSelectedRecords(activity);
        // With nothing selected, the click does nothing.
        if (selectedDataList.size() == 0) return;
        for (int i = 0; i < selectedDataList.size(); i++) {
            TradeRecord record = selectedDataList.get(i);
            if (record != null) {
                // The comma is left off only at the last index, so order ids 11, 12 and 13 give
                // "11,12,13".
                int last = selectedDataList.size() - 1;
                if (i < last) {
                    tempDisplayOrders.append(record.getMerchantOutTradeNo()).append(",");
                    tempSubmitOrders.append(record.getOrderId()).append(",");
                } else {
                    tempDisplayOrders.append(record.getMerchantOutTradeNo());
                    tempSubmitOrders.append(record.getOrderId());
                }
            }
        }

        Intent writeInvoiceIntent = new Intent(activity, WriteInvoiceActivity.class);
        Bundle invoiceBundle = new Bundle();
        // The total is passed as the text currently shown, a CharSequence, not as a number
        // recomputed from the records.
        writeInvoiceIntent.putExtra("trade_record_price", activity.binding.totalPriceText.getText());
        writeInvoiceIntent.putExtra("display_orders", tempDisplayOrders.toString());
        writeInvoiceIntent.putExtra("selected_orders", tempSubmitOrders.toString());
        writeInvoiceIntent.putExtras(invoiceBundle);
        activity.startActivity(writeInvoiceIntent);
        // Because this screen finishes, going back from the invoice form skips it.
        activity.finish();
    }
}
