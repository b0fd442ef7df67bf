/*
 * Click handler for a device row in the grouped device list. It opens the video preview only for
 * devices whose status is online, and passes the whole device list of the tapped project group so
 * the preview can move between those devices.
 */
package app.ui.listener;

import android.content.Intent;
import android.os.Bundle;

import com.jaltatia.vmsopensdk.TPSDKCommon;
import com.garnovik.smartmonitor.adapter.DeviceGroupListAdapter;
import com.garnovik.smartmonitor.model.DeviceDetailInfo;
import com.garnovik.smartmonitor.model.DeviceInfo;
import com.garnovik.smartmonitor.model.ProjectInfo;
import com.garnovik.smartmonitor.ui.activities.DeviceListActivity;
import com.garnovik.smartmonitor.ui.activities.VideoPreviewActivity;

import java.util.ArrayList;
import java.util.List;

public class DeviceItemClickHandler implements DeviceGroupListAdapter.OnDeviceItemClickListener {
    public final DeviceListActivity activity;

    public DeviceItemClickHandler(DeviceListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDeviceClick(int groupPosition, int childPosition, DeviceInfo deviceInfo) {
        DeviceDetailInfo deviceDetailInfo = deviceInfo.getDeviceDetailInfo();
        List<ProjectInfo> projectList = activity.deviceGroupListAdapter.getParentList();
        // Nothing happens when the adapter has no groups; groupPosition is used directly as an
        // index into that list.
        if (projectList != null && projectList.size() != 0) {
            // The child list must really be an ArrayList so it can be stored with putSerializable;
            // any other list type would throw ClassCastException here.
            ArrayList<DeviceInfo> deviceInfoList = (ArrayList<DeviceInfo>) projectList.get(groupPosition).getChildList();
            // Devices in any other state are ignored without feedback.
            if (deviceDetailInfo.getDeviceStatus() == TPSDKCommon.DevState.IPC_DEV_STATE_ONLINE){
                Intent videoIntent = new Intent(activity, VideoPreviewActivity.class);
                Bundle videoBundle = new Bundle();
                videoBundle.putSerializable("device_info_list", deviceInfoList);
                videoBundle.putString("project_name", deviceInfo.getProjectName());
                // current_index is the position inside the group and current_group_index is the
                // group's own position.
                videoBundle.putInt("current_index", childPosition);
                videoBundle.putInt("current_group_index", groupPosition);
                videoIntent.putExtras(videoBundle);
                activity.startActivity(videoIntent);
            }

        }
    }
}
