package app.control.callback;

import android.view.View;

import com.app.monitor.dialog.SelectPhotoDialog;
import com.devil.library.media.config.DVListConfig;
import com.devil.library.media.enumtype.DVMediaType;
import com.media.picker.core.MediaSelector;
import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.ui.activities.protectConfig.ModelDetailActivity;
import com.garnovik.smartmonitor.ui.activities.protectConfig.ModelDetailActivity$8;

/**
 * Photo dialog option that opens the media list to pick a stored photo for the model detail
 * screen.
 */
public class ModelChooseAlbumClickListener implements View.OnClickListener {
    public final ModelDetailActivity activity;
    public final SelectPhotoDialog dialog;

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        ModelDetailActivity activity = this.activity;
        int i = ModelDetailActivity.REQUEST_CODE;
        // The selector instance's listener is replaced on every click, so a ModelDetailActivity$8
        // bound to this activity is the one attached.
        MediaSelector.getInstance().listener = new ModelDetailActivity$8(activity);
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
        // The pick goes to ModelChooseAlbumListener, which keeps the first path as the photo path
        // and loads it into the preview.
        MediaSelector.openMediaList(activity, builder.a(), new ModelChooseAlbumListener(activity));
    }

    public ModelChooseAlbumClickListener(ModelDetailActivity activity, SelectPhotoDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
