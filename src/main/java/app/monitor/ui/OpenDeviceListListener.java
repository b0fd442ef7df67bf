/*
 * Click handler that, when the fragment's current index is at least 1, packs the device list,
 * project name, an index one lower and this fragment's class name into a Bundle and hands it to
 * the fragment's listener.
 */
package app.monitor.ui;

import android.os.Bundle;
import android.view.View;

public class OpenDeviceListListener implements View.OnClickListener {
    public final VideoPreviewFragment fragment;

    public OpenDeviceListListener(VideoPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // At index 0 the click does nothing; otherwise the index sent is one less, so 3 becomes 2.
        if (fragment.currentIndex >= 1) {
            Bundle listBundle = new Bundle();
            listBundle.putSerializable("device_info_list", fragment.deviceInfoList);
            listBundle.putString("project_name", fragment.projectName);
            listBundle.putInt("current_index", fragment.currentIndex - 1);
            listBundle.putString("target_fragment_name", VideoPreviewFragment.class.getName());
            fragment.listener.onFragmentResult(listBundle);
        }
    }
}
