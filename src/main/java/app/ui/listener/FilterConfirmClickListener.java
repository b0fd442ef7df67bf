/*
 * Returns the chosen date filter to the caller: the selected item's value goes into the result
 * Intent under "current_filter_date_condition", the result is RESULT_OK, and the activity
 * finishes.
 */
package app.ui.listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.garnovik.smartmonitor.ui.activities.FilterTradeRecordActivity;

public class FilterConfirmClickListener implements View.OnClickListener {
    public final FilterTradeRecordActivity activity;

    public FilterConfirmClickListener(FilterTradeRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent data = new Intent();
        data.putExtra("current_filter_date_condition", activity.selectedFilter.getValue());
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
