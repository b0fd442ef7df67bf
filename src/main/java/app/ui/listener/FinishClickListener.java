/*
 * Closes FilterTradeRecordActivity without setting a result, so the caller receives the default
 * RESULT_CANCELED.
 */
package app.ui.listener;

import android.view.View;

import com.garnovik.smartmonitor.ui.activities.FilterTradeRecordActivity;

public class FinishClickListener implements View.OnClickListener {
    public final FilterTradeRecordActivity activity;

    public FinishClickListener(FilterTradeRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
