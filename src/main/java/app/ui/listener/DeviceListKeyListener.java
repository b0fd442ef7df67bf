package app.ui.listener;

import android.view.KeyEvent;
import android.view.View;

import com.garnovik.smartmonitor.ui.activities.DeviceListActivity;

public class DeviceListKeyListener implements View.OnKeyListener {
    public final DeviceListActivity activity;

    public DeviceListKeyListener(DeviceListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Enter runs searchDevices on key down and is consumed on key down and key up alike; other
        // keys pass through.
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                DeviceListActivity.searchDevices(activity);
            }
            return true;
        }
        return false;
    }
}
