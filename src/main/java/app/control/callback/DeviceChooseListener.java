/*
 * Returns a tapped device to the screen that started the device list activity. The id and name go
 * into a result Intent under "deviceId" and "deviceName", the result is set to RESULT_OK, and the
 * list activity finishes.
 */
package app.control.callback;

import android.app.Activity;
import android.content.Intent;

import com.garnovik.smartmonitor.adapter.controlconfig.DeviceInfoListAdapter;

/**
 * 设备选择回调(onDeviceChosen)
 * */
public class DeviceChooseListener implements DeviceInfoListAdapter.OnChooseDeviceListener {

    public final DeviceInfoListObserver listenerOwner;

    public DeviceChooseListener(DeviceInfoListObserver listenerOwner) {
        this.listenerOwner = listenerOwner;
    }

    @Override
    public void onDeviceChosen(String deviceId, String deviceName) {
        Intent intent = new Intent();
        intent.putExtra("deviceId", deviceId);
        intent.putExtra("deviceName", deviceName);
        // The result must be set before finish, or the calling screen does not receive the id and
        // name.
        listenerOwner.activity.setResult(Activity.RESULT_OK, intent);
        listenerOwner.activity.finish();
    }
}
