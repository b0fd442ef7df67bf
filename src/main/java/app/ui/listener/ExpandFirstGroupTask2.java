/*
 * Runnable that expands the first group of the device list by simulating a tap on the first
 * visible row's expand indicator.
 */
package app.ui.listener;

import android.widget.ImageView;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.ui.activities.ProtectionDeviceListActivity;

/**
 * 展开第一项
 */
public class ExpandFirstGroupTask2 implements Runnable {
    private final ProtectionDeviceListActivity activity;

    public ExpandFirstGroupTask2(ProtectionDeviceListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // If no rows are laid out yet there is nothing to tap, so the run does nothing.
        // getChildAt(0) is the first visible row, not necessarily the first group.
        if (activity.binding.deviceGroupList.getChildCount() > 0) {
            ImageView groupIndicator = activity.binding.deviceGroupList.getChildAt(0)
                    .findViewById(R.id.expand_action);
            groupIndicator.performClick();
        }
    }
}
