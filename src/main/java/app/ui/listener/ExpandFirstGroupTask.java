/*
 * Runnable that taps the expand control of the first row in the device list, opening the first
 * project group. It does nothing when no rows are laid out.
 */
package app.ui.listener;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.ui.activities.DeviceListActivity;

public class ExpandFirstGroupTask implements Runnable {
    public final DeviceListActivity activity;

    public ExpandFirstGroupTask(DeviceListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.binding.deviceRecyclerView.getChildCount() > 0) {
            activity.binding.deviceRecyclerView.getChildAt(0).findViewById(R.id.expand_action).performClick();
        }
    }
}
