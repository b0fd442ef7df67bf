/*
 * Recomputes the selection summary whenever a row in the order list is clicked. It fetches the
 * activity's selected records and sums the total prices of the non-null entries. It then writes
 * the formatted sum and the number of entries counted into two labels of the activity's binding.
 */
package app.ui.listener;

import com.garnovik.smartmonitor.adapter.SelectOrderListAdapter;
import com.garnovik.smartmonitor.model.TradeRecord;
import com.garnovik.smartmonitor.ui.activities.BatchSelectInvoiceActivity;

import app.text.StringUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class BatchInvoiceItemClickListener implements SelectOrderListAdapter.OnRecordItemClickListener {
    public final BatchSelectInvoiceActivity activity;

    public BatchInvoiceItemClickListener(BatchSelectInvoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRecordClick(int pos) {
        ArrayList<TradeRecord> recordList = BatchSelectInvoiceActivity.getSelectedRecords(activity);
        // With nothing selected the method returns early, so both labels keep their previous text.
        if(recordList.size()==0){
            return;
        }

        double price = 0;
        int count = 0;
        TradeRecord data;
        for(int i=0; i<recordList.size(); i++){
            data = recordList.get(i);
            if(data!=null){
                count++;
                price+=data.getTotalPrice();
            }
        }

        // The "0.00" pattern always shows two decimals after the fixed prefix character, so 12.5
        // shows as "12.50"; the count can be smaller than the list size when entries are null.
        DecimalFormat df = new DecimalFormat("0.00");
        activity.binding.tvTotalPrice.setText(StringUtils.newBuilder("\uffe5").append(df.format(price)).toString());
        activity.binding.tvSelectedCount.setText(""+count);
    }
}
