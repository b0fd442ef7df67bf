/*
 * Launches the camera for one photo from the bottom dialog of ModelDetailActivity. It dismisses
 * the dialog, creates the activity's cache directory when needed and configures the capture. The
 * captured path is handed to ModelTakePhotoListener.
 */
package app.control.callback;

import android.view.View;

import app.dialog.BottomDialog;
import com.devil.library.media.config.DVCameraConfig;
import com.devil.library.media.enumtype.DVMediaType;
import com.devil.library.media.utils.FileUtils;
import com.devil.library.media.MediaSelectorManager;
import com.garnovik.smartmonitor.ui.activities.protectConfig.ModelDetailActivity;

public class ModelTakePhotoClickListener implements View.OnClickListener {
    public final ModelDetailActivity activity;
    public final BottomDialog dialog;

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        ModelDetailActivity activity = this.activity;
        DVMediaType type = DVMediaType.PHOTO;
        String cachePath = activity.cachePath;
        // The directory is created before fileCachePath is pointed at it.
        FileUtils.createDir(cachePath);
        DVCameraConfig config = new DVCameraConfig();
        config.needCrop = false;
        config.fileCachePath = cachePath;
        // The config requests a 1:1 aspect and 500x500 output, with needCrop off.
        config.aspectX = 1;
        config.aspectY = 1;
        config.outputX = 500;
        config.outputY = 500;
        config.mediaType = type;
        // The system camera app is used with the flash light enabled, and the media type is PHOTO.
        config.isUseSystemCamera = true;
        config.maxDuration = 15;
        config.flashLightEnable = true;
        MediaSelectorManager.openCameraWithConfig(activity, config, new ModelTakePhotoListener(activity));
    }

    public ModelTakePhotoClickListener(ModelDetailActivity activity, BottomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
