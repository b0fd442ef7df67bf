/*
 * Opens CameraDetailActivity for a tapped camera config item. The item is passed along with the
 * list screen's project name and id as extras.
 */
package app.control.callback;

import android.content.Intent;

import com.garnovik.smartmonitor.adapter.controlconfig.CameraDetailAdapter;
import com.garnovik.smartmonitor.model.CameraConfigDetail;
import com.garnovik.smartmonitor.ui.activities.protectConfig.CameraDetailActivity;
import com.garnovik.smartmonitor.ui.activities.protectConfig.CameraListActivity;

public class CameraItemClickListener implements CameraDetailAdapter.OnItemClickListener {
    public final CameraListActivity activity;

    @Override
    public void onItemClick(CameraConfigDetail detail) {
        Intent intent = new Intent(activity, CameraDetailActivity.class);
        // The detail travels under the key "cameraConfigDetail", so CameraConfigDetail must be
        // Parcelable or Serializable for putExtra to accept it.
        intent.putExtra("cameraConfigDetail", detail);
        intent.putExtra("projectName", activity.projectName);
        intent.putExtra("projectId", activity.projectId);
        // When the detail screen finishes, its result is delivered back to this list activity
        // under request code 100.
        activity.startActivityForResult(intent, 100);
    }

    public CameraItemClickListener(CameraListActivity activity) {
        this.activity = activity;
    }
}
