/*
 * Opens video preview when a device in the grouped device list is tapped, but only for devices
 * whose SDK state is online; taps on other devices do nothing. The preview receives the whole
 * device list of the tapped project, the project name and the indexes of the tapped project and
 * device.
 */
package app.ui.listener;

import android.content.Intent;
import android.os.Bundle;

import com.jaltatia.vmsopensdk.TPSDKCommon;
import com.garnovik.smartmonitor.adapter.DeviceGroupListAdapter;
import com.garnovik.smartmonitor.model.DeviceDetailInfo;
import com.garnovik.smartmonitor.model.DeviceInfo;
import com.garnovik.smartmonitor.ui.activities.ProtectionDeviceListActivity;
import com.garnovik.smartmonitor.ui.activities.VideoPreviewActivity;

import java.util.ArrayList;

/**
 * 设备点击：在线设备打开视频预览
 */
public class DeviceItemClickListener implements DeviceGroupListAdapter.OnDeviceItemClickListener {
    private final ProtectionDeviceListActivity activity;

    public DeviceItemClickListener(ProtectionDeviceListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDeviceClick(int projectIndex, int deviceIndex, DeviceInfo deviceInfo) {
        DeviceDetailInfo detailInfo = deviceInfo.getDeviceDetailInfo();
        // The child list is cast to ArrayList so it can go into the Bundle as a Serializable. This
        // requires getChildList to return an ArrayList.
        ArrayList<DeviceInfo> currentDeviceInfoList = (ArrayList<DeviceInfo>)
                activity.projectList.get(projectIndex).getChildList();
        if (detailInfo.getDeviceStatus() == TPSDKCommon.DevState.IPC_DEV_STATE_ONLINE) {
            Intent intent = new Intent(activity, VideoPreviewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("device_info_list", currentDeviceInfoList);
            bundle.putString("project_name", deviceInfo.getProjectName());
            // current_index is the tapped device's position inside device_info_list, and
            // current_group_index is the project it belongs to.
            bundle.putInt("current_index", deviceIndex);
            bundle.putInt("current_group_index", projectIndex);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }
    }
}
