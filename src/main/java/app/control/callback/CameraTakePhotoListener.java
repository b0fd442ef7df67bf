/*
 * Takes the path returned by the camera, keeps the first entry as the activity's photoPath and
 * shows it in the ivPhoto preview through Glide.
 */
package app.control.callback;

import com.bumptech.glide.Glide;
import com.devil.library.media.listener.OnSelectMediaListener;
import com.garnovik.smartmonitor.ui.activities.protectConfig.CameraDetailActivity;

import java.util.List;

public class CameraTakePhotoListener implements OnSelectMediaListener {
    public final CameraDetailActivity activity;

    @Override
    public void onSelectMedia(List<String> list) {
        // If nothing was captured, the list is empty and the previous photo and preview stay as
        // they were.
        if (list.size() > 0) {
            activity.photoPath = list.get(0);
            Glide.with(activity).load(activity.photoPath).into(activity.binding.ivPhoto);
        }
    }

    public CameraTakePhotoListener(CameraDetailActivity activity) {
        this.activity = activity;
    }
}
