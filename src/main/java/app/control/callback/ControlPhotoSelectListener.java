/*
 * Handles the camera's result for the control detail screen. It stores the first returned file
 * path as the activity's local image path and previews it in the SIM picture view through Glide.
 */
package app.control.callback;

import com.bumptech.glide.Glide;
import com.devil.library.media.listener.OnSelectMediaListener;
import com.garnovik.smartmonitor.ui.activities.protectConfig.ControlDetailActivity;

import java.util.List;

/**
 * 拍摄照片回调
 * */
public class ControlPhotoSelectListener implements OnSelectMediaListener {
    public final ControlDetailActivity activity;

    public ControlPhotoSelectListener(ControlDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onSelectMedia(List<String> mediaPathList) {
        // An empty list changes neither the path nor the preview, and extra paths beyond the first
        // are ignored.
        if (mediaPathList.size() >0) {
            activity.localImagePath = mediaPathList.get(0);
            Glide.with(activity)
                    .load(activity.localImagePath)
                    .into(activity.binding.ivSimPicture);
        }
    }
}
