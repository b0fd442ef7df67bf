package app.control.callback;

import android.view.View;

import com.app.monitor.dialog.SelectPhotoDialog;
import com.devil.library.media.config.DVListConfig;
import com.devil.library.media.enumtype.DVMediaType;
import com.media.picker.core.MediaSelector;
import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.ui.activities.protectConfig.CameraDetailActivity;
import com.garnovik.smartmonitor.ui.activities.protectConfig.CameraDetailActivity$7;

/**
 * Photo dialog option that opens the media list to pick a stored photo for the camera detail
 * screen.
 */
public class CameraChooseAlbumClickListener implements View.OnClickListener {
    public final CameraDetailActivity activity;
    public final SelectPhotoDialog dialog;

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        CameraDetailActivity activity = this.activity;
        int i = CameraDetailActivity.REQUEST_CODE;
        // The selector instance's listener is replaced on every click, so a CameraDetailActivity$7
        // bound to this activity is the one attached.
        MediaSelector.getInstance().listener = new CameraDetailActivity$7(activity);
        DVListConfig.a_2 builder = MediaSelector.createListConfig();
        builder.a = true;
        builder.b = 1;
        builder.c = 1;
        builder.d = R.mipmap.icon_dv_checked;
        builder.e = R.mipmap.icon_dv_unchecked;
        builder.f = R.color.colorPrimary;
        builder.p = 3;
        builder.g = false;
        // Only photos are listed.
        builder.q = DVMediaType.PHOTO;
        builder.s = "";
        builder.r = -1;
        builder.t = 0;
        builder.i = "\u8d44\u6e90\u9009\u62e9";
        builder.j = -1;
        builder.k = R.color.colorPrimary;
        builder.l = "\u786e\u5b9a";
        builder.m = -1;
        builder.o = R.drawable.shape_btn_default;
        builder.u = true;
        builder.v = false;
        // The pick goes to CameraChooseAlbumListener, which keeps the first path as the photo path
        // and loads it into the preview.
        MediaSelector.openMediaList(activity, builder.a(), new CameraChooseAlbumListener(activity));
    }

    public CameraChooseAlbumClickListener(CameraDetailActivity activity, SelectPhotoDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
