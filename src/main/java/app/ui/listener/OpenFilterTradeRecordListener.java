/*
 * Click handler that opens the trade record filter screen with the current date filter, and waits
 * for a result under request code 318.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.garnovik.smartmonitor.ui.activities.FilterTradeRecordActivity;
import com.garnovik.smartmonitor.ui.activities.TradeRecordActivity;

public class OpenFilterTradeRecordListener implements View.OnClickListener {
    public final TradeRecordActivity activity;

    public OpenFilterTradeRecordListener(TradeRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent filterTradeRecordIntent = new Intent(activity, FilterTradeRecordActivity.class);
        filterTradeRecordIntent.putExtra("current_filter_date_condition", activity.currentFilterDateCondition);
        // The batch invoice launch uses the same code, so the code alone doesn't tell which screen
        // returned.
        activity.startActivityForResult(filterTradeRecordIntent, 318);
    }
}
