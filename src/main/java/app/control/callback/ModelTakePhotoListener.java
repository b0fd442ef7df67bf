/*
 * Takes the path returned by the camera, stores the first entry as ModelDetailActivity's photoPath
 * and shows it in ivPhoto through Glide.
 */
package app.control.callback;

import com.bumptech.glide.Glide;
import com.devil.library.media.listener.OnSelectMediaListener;
import com.garnovik.smartmonitor.ui.activities.protectConfig.ModelDetailActivity;

import java.util.List;

public class ModelTakePhotoListener implements OnSelectMediaListener {
    public final ModelDetailActivity activity;

    @Override
    public void onSelectMedia(List<String> list) {
        // An empty result keeps the previous photo and preview.
        if (list.size() > 0) {
            activity.photoPath = list.get(0);
            Glide.with(activity).load(activity.photoPath).into(activity.binding.ivPhoto);
        }
    }

    public ModelTakePhotoListener(ModelDetailActivity activity) {
        this.activity = activity;
    }
}
