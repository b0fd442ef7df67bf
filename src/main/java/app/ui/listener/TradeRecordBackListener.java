/*
 * Click listener that makes TradeRecordActivity's back control act like the system Back key by
 * calling onBackPressed.
 */
package app.ui.listener;

import android.view.View;

import com.garnovik.smartmonitor.ui.activities.TradeRecordActivity;

public class TradeRecordBackListener implements View.OnClickListener {
    public final TradeRecordActivity activity;

    public TradeRecordBackListener(TradeRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }

}
