/*
 * Click handler that moves the preview to the next device. It sends the listener a bundle with the
 * same device list, the project name and currentIndex + 1, targeting VideoPreviewFragment.
 */
package app.monitor.ui;

import android.os.Bundle;
import android.view.View;

public class NextDeviceClickListener implements View.OnClickListener {
    public final VideoPreviewFragment owner;

    public NextDeviceClickListener(VideoPreviewFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        // Does nothing on the last device or on an empty list. With 3 devices, index 1 sends 2,
        // and index 2 sends nothing.
        if (owner.deviceInfoList != null && owner.deviceInfoList.size() != 0
                && owner.currentIndex < owner.deviceInfoList.size() - 1) {
            Bundle bundle = new Bundle();

            bundle.putSerializable("device_info_list", owner.deviceInfoList);
            bundle.putString("project_name", owner.projectName);
            bundle.putInt("current_index", owner.currentIndex + 1);
            bundle.putString("target_fragment_name", VideoPreviewFragment.class.getName());
            owner.listener.onFragmentResult(bundle);
        }
    }
}
