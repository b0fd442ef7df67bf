/*
 * Opens an album picker for a single photo from the bottom dialog of CameraDetailActivity. A click
 * dismisses the dialog and installs an image loader bound to the activity. It then builds a list
 * config from the selector's default builder and hands the picked path to
 * CameraChooseAlbumListener, which stores it and shows a preview.
 */
package app.control.callback;

import android.view.View;

import app.dialog.BottomDialog;
import com.devil.library.media.config.DVListConfig;
import com.devil.library.media.enumtype.DVMediaType;
import com.devil.library.media.MediaSelectorManager;
import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.ui.activities.protectConfig.CameraDetailActivity;
import com.garnovik.smartmonitor.ui.activities.protectConfig.MediaImageLoader;

public class CameraChooseAlbumClickListener implements View.OnClickListener {
    public final CameraDetailActivity activity;
    public final BottomDialog dialog;

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        CameraDetailActivity activity = this.activity;
        int i = CameraDetailActivity.REQUEST_CODE;
        // The selector instance's listener is replaced on every click, so a MediaImageLoader
        // bound to this activity is the one attached.
        MediaSelectorManager.getInstance().initImageLoader(new MediaImageLoader(activity));
        DVListConfig.Builder builder = MediaSelectorManager.getDefaultListConfigBuilder();
        // Multi-select mode is turned on, but maxNum and minNum are both 1, so one item is the
        // whole selection.
        builder.multiSelect(true);
        builder.maxNum(1);
        builder.minNum(1);
        builder.checkIconResource(R.mipmap.icon_dv_checked);
        builder.unCheckIconResource(R.mipmap.icon_dv_unchecked);
        builder.statusBarColor(R.color.colorPrimary);
        builder.listSpanCount(3);
        // The grid holds photos only, in three columns, with no camera entry among them.
        builder.needCamera(false);
        builder.mediaType(DVMediaType.PHOTO);
        builder.rigntTitleText("");
        // A colour of -1 is the ARGB int 0xFFFFFFFF, which is opaque white. A visibility of 0 is
        // View.VISIBLE, so the right title is shown with empty text.
        builder.rightTitleTextColor(-1);
        builder.rightTitleVisibility(0);
        builder.title("\u8d44\u6e90\u9009\u62e9");
        builder.titleTextColor(-1);
        builder.titleBgColor(R.color.colorPrimary);
        builder.sureBtnText("\u786e\u5b9a");
        builder.sureBtnTextColor(-1);
        builder.sureBtnBgResource(R.drawable.shape_btn_default);
        builder.hasPreview(true);
        builder.quickLoadVideoThumb(false);
        // The selection callback receives the activity so that it can write photoPath and fill the
        // ivPhoto preview.
        MediaSelectorManager.openSelectMediaWithConfig(activity, builder.build(), new CameraChooseAlbumListener(activity));
    }

    public CameraChooseAlbumClickListener(CameraDetailActivity activity, BottomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
