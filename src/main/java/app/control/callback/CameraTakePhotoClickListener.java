package app.control.callback;

import android.view.View;

import com.app.monitor.dialog.SelectPhotoDialog;
import com.devil.library.media.config.DVCameraConfig;
import com.devil.library.media.enumtype.DVMediaType;
import com.media.picker.core.MediaFileUtils;
import com.media.picker.core.MediaSelector;
import com.garnovik.smartmonitor.ui.activities.protectConfig.CameraDetailActivity;

/**
 * Photo dialog option that opens the system camera for the camera detail screen.
 */
public class CameraTakePhotoClickListener implements View.OnClickListener {
    public final CameraDetailActivity activity;
    public final SelectPhotoDialog dialog;

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        CameraDetailActivity activity = this.activity;
        DVMediaType type = DVMediaType.PHOTO;
        String cachePath = activity.cachePath;
        // The cache directory is created before the camera opens, because the config points the
        // capture there.
        MediaFileUtils.makeDirs(cachePath);
        DVCameraConfig config = new DVCameraConfig();
        config.needCrop = false;
        config.fileCachePath = cachePath;
        config.aspectX = 1;
        config.aspectY = 1;
        config.outputX = 500;
        config.outputY = 500;
        config.mediaType = type;
        config.isUseSystemCamera = true;
        config.maxDuration = 15;
        config.flashLightEnable = true;
        // The result goes to CameraTakePhotoListener, which stores the first path as the
        // activity's photo path and shows it.
        MediaSelector.openCamera(activity, config, new CameraTakePhotoListener(activity));
    }

    public CameraTakePhotoClickListener(CameraDetailActivity activity, SelectPhotoDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
