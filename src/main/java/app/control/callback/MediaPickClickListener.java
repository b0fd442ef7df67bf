package app.control.callback;

import android.view.View;

import com.devil.library.media.config.DVListConfig;
import com.devil.library.media.enumtype.DVMediaType;
import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.ui.activities.protectConfig.ControlDetailActivity;
import com.garnovik.smartmonitor.ui.activities.protectConfig.ControlDetailActivity$8;

import app.dialog.BottomDialog;
import c.h.a.b.a_2;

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
        // The bottom dialog closes before the album picker opens.
        bottomDialog.dismiss();
        // This assignment is made before a_2.h opens the picker below.
        a_2.f().a = new ControlDetailActivity$8(activity);
        // 配置相册选择参数
        DVListConfig.a_2 builder = a_2.e();
        builder.a = true;
        builder.b = 1;
        builder.c = 1;
        builder.d = R.mipmap.icon_dv_checked;
        builder.e = R.mipmap.icon_dv_unchecked;
        builder.f = R.color.colorPrimary;
        builder.p = 3;
        builder.g = false;
        builder.q = DVMediaType.PHOTO;
        builder.s = "";
        builder.r = -1;
        builder.t = 0;
        builder.i = "资源选择";
        builder.j = -1;
        builder.k = R.color.colorPrimary;
        builder.l = "确定";
        builder.m = -1;
        builder.o = R.drawable.shape_btn_default;
        builder.u = true;
        builder.v = false;
        // Chosen paths come back through ControlMediaSelectListener, which keeps only the first
        // path and shows it in ivSimPicture.
        a_2.h(activity, builder.a(), new ControlMediaSelectListener(activity));
    }
}
