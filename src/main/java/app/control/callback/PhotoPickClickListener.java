/*
 * Opens the camera for the control detail screen after closing the bottom dialog. It makes sure
 * the activity's cache directory exists and configures a system-camera photo capture into that
 * directory. The result goes to ControlPhotoSelectListener, which stores and previews the first
 * path.
 */
package app.control.callback;

import android.view.View;

import com.devil.library.media.config.DVCameraConfig;
import com.devil.library.media.enumtype.DVMediaType;
import com.garnovik.smartmonitor.ui.activities.protectConfig.ControlDetailActivity;

import app.dialog.BottomDialog;
import com.devil.library.media.MediaSelectorManager;
import com.devil.library.media.utils.FileUtils;

/**
 * 拍照点击监听
 * */
public class PhotoPickClickListener implements View.OnClickListener {

    public final ControlDetailActivity activity;
    public final BottomDialog dialog;

    public PhotoPickClickListener(ControlDetailActivity activity, BottomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // 拍照
        DVMediaType mediaType = DVMediaType.PHOTO;
        String cachePath = activity.cacheImgPath;
        // The directory is created before the camera opens so the capture has a place to write its
        // file.
        FileUtils.createDir(cachePath);
        DVCameraConfig config = new DVCameraConfig();
        // 是否需要裁切
        config.needCrop = false;
        //设置拍照视频缓存路径-目录
        config.fileCachePath = cachePath;
        //宽高比裁切
        config.aspectX = 1;
        // needCrop is false, so the 1:1 aspect ratio and the 500 by 500 output size are set
        // without the crop step being requested.
        config.aspectY = 1;
        config.outputX = 500;
        config.outputY = 500;
        //拍摄类型
        config.mediaType = mediaType;
        // 是否使用系统界面进行拍摄视频
        config.isUseSystemCamera = true;
        // 设置拍摄视频最大时长-秒
        config.maxDuration = 15;
        // 是否开启闪光灯
        config.flashLightEnable = true;
        MediaSelectorManager.openCameraWithConfig(activity, config, new ControlPhotoSelectListener(activity));
    }
}
