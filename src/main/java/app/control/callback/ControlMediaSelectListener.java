/*
 * Handles the gallery picker's result for the control detail screen. The first selected path
 * becomes the activity's local image path, and Glide shows it in the SIM picture view.
 */
package app.control.callback;

import com.bumptech.glide.Glide;
import com.devil.library.media.listener.OnSelectMediaListener;
import com.garnovik.smartmonitor.ui.activities.protectConfig.ControlDetailActivity;

import java.util.List;

/**
 * 相册选择图片回调
 * */
public class ControlMediaSelectListener implements OnSelectMediaListener {

    public final ControlDetailActivity activity;

    public ControlMediaSelectListener(ControlDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectMedia(List<String> mediaPathList) {
        // An empty list changes neither the stored path nor the preview, and any paths after the
        // first are ignored.
        if (mediaPathList.size() >0) {
            activity.localImagePath = mediaPathList.get(0);
            Glide.with(activity)
                    .load(activity.localImagePath)
                    .into(activity.binding.ivSimPicture);
        }
    }
}
