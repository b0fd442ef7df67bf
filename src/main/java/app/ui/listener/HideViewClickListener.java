/*
 * Click handler that hides the tip view on the device list screen. 8 is View.GONE, so the view
 * also stops taking up layout space.
 */
package app.ui.listener;

import android.view.View;

import com.garnovik.smartmonitor.ui.activities.DeviceListActivity;

public class HideViewClickListener implements View.OnClickListener {
    public final DeviceListActivity activity;

    public HideViewClickListener(DeviceListActivity deviceListActivity) {
        this.activity = deviceListActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.binding.tipView.setVisibility(8);
    }
}
