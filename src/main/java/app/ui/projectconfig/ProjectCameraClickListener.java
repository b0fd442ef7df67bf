/*
 * Click handler that opens CameraListActivity for one device's project, passing its project id and
 * project name as extras.
 */
package app.ui.projectconfig;

import android.content.Intent;
import android.view.View;

import com.garnovik.smartmonitor.model.DeviceInfo;
import com.garnovik.smartmonitor.ui.activities.protectConfig.CameraListActivity;

public class ProjectCameraClickListener implements View.OnClickListener {
    public final DeviceProjectAdapter adapter;
    public final DeviceInfo device;

    public ProjectCameraClickListener(DeviceProjectAdapter adapter, DeviceInfo device) {
        this.adapter = adapter;
        this.device = device;
    }

    @Override
    public void onClick(View v) {
        // adapter.context is read at click time and is used both to build the intent and to start
        // the activity, so the adapter's current context is the one that launches it.
        Intent intent = new Intent(adapter.context, CameraListActivity.class);
        intent.putExtra("projectId", device.getProjectId());
        intent.putExtra("projectName", device.getProjectName());
        adapter.context.startActivity(intent);
    }
}
