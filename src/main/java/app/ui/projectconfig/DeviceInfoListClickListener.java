/*
 * Click handler that reports one device list entry's device id and device name to the
 * DeviceInfoListAdapter's listener.
 */
package app.ui.projectconfig;

import android.view.View;

import com.garnovik.smartmonitor.adapter.controlconfig.DeviceInfoListAdapter;
import com.garnovik.smartmonitor.model.DeviceInfoList;

public class DeviceInfoListClickListener implements View.OnClickListener {
    public final DeviceInfoListAdapter adapter;
    public final DeviceInfoList.ResultDTO.ListDTO dto;

    public DeviceInfoListClickListener(DeviceInfoListAdapter adapter, DeviceInfoList.ResultDTO.ListDTO dto) {
        this.adapter = adapter;
        this.dto = dto;
    }

    @Override
    public void onClick(View v) {
        // The values come from the ListDTO captured at construction, read through its getters at
        // click time, and adapter.listener must be non-null then.
        adapter.listener.onDeviceChosen(dto.getDevId(), dto.getDeviceName());
    }
}
