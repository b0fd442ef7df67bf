/*
 * Click handler that forwards a click to the order management activity's back-press handling, so
 * it acts like the system back button.
 */
package app.ui.listener;

import android.view.View;

import com.garnovik.smartmonitor.ui.activities.OrderManagementActivity;

public final class BackClickListener implements View.OnClickListener {
    public final OrderManagementActivity activity;

    public BackClickListener(OrderManagementActivity orderManagementActivity) {
        this.activity = orderManagementActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
