/*
 * Opens the gallery picker for the control detail screen after closing the bottom dialog that
 * offered it. It installs a MediaImageLoader bound to the activity and configures the default list
 * settings for a single photo with no camera tile. It passes ControlMediaSelectListener so the
 * picked path ends up in the activity's SIM picture preview.
 */
package app.control.callback;

import android.view.View;

import com.devil.library.media.config.DVListConfig;
import com.devil.library.media.enumtype.DVMediaType;
import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.ui.activities.protectConfig.ControlDetailActivity;
import com.garnovik.smartmonitor.ui.activities.protectConfig.MediaImageLoader;

import app.dialog.BottomDialog;
import com.devil.library.media.MediaSelectorManager;

/**
 * 从手机选择照片
 * */
public class MediaPickClickListener implements View.OnClickListener {

    public final ControlDetailActivity activity;
    public final BottomDialog bottomDialog;

    public MediaPickClickListener(ControlDetailActivity activity, BottomDialog dialog) {
        this.activity = activity;
        this.bottomDialog = dialog;
    }

    @Override
    public void onClick(View view) {
        bottomDialog.dismiss();
        // This assignment is made before openSelectMediaWithConfig opens the picker below.
        MediaSelectorManager.getInstance().initImageLoader(new MediaImageLoader(activity));
        // 配置相册选择参数
        DVListConfig.Builder builder = MediaSelectorManager.getDefaultListConfigBuilder();
        // Multi-select is on, but maxNum and minNum are both 1, so the choice is limited to one
        // photo. This matches the listener, which reads only the first path.
        builder.multiSelect(true);
        builder.maxNum(1);
        builder.minNum(1);
        builder.checkIconResource(R.mipmap.icon_dv_checked);
        builder.unCheckIconResource(R.mipmap.icon_dv_unchecked);
        builder.statusBarColor(R.color.colorPrimary);
        builder.listSpanCount(3);
        // The camera tile stays out of this picker because capturing a photo has its own handler,
        // PhotoPickClickListener.
        builder.needCamera(false);
        builder.mediaType(DVMediaType.PHOTO);
        builder.rigntTitleText("");
        builder.rightTitleTextColor(-1);
        builder.rightTitleVisibility(0);
        builder.title("资源选择");
        builder.titleTextColor(-1);
        builder.titleBgColor(R.color.colorPrimary);
        builder.sureBtnText("确定");
        builder.sureBtnTextColor(-1);
        builder.sureBtnBgResource(R.drawable.shape_btn_default);
        builder.hasPreview(true);
        builder.quickLoadVideoThumb(false);
        MediaSelectorManager.openSelectMediaWithConfig(activity, builder.build(), new ControlMediaSelectListener(activity));
    }
}
