/*
 * Click listener that starts a device search by calling DeviceListActivity's static searchDevices
 * with the stored activity.
 */
package app.ui.listener;

import android.view.View;

import com.garnovik.smartmonitor.ui.activities.DeviceListActivity;

public class DeviceListClickListener implements View.OnClickListener {
    public final DeviceListActivity activity;

    public DeviceListClickListener(DeviceListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DeviceListActivity.searchDevices(activity);
    }
}
