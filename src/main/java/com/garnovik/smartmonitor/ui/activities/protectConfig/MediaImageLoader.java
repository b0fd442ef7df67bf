package com.garnovik.smartmonitor.ui.activities.protectConfig;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.devil.library.media.listener.ImageLoader;

/**
 * Shows the pictures of the media selector's list with Glide, for the camera, model and control
 * detail screens that open it.
 */
public class MediaImageLoader implements ImageLoader {
    public final Activity activity;

    public MediaImageLoader(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void displayImage(Context context, String path, ImageView imageView) {
        Glide.with(activity).load(path).into(imageView);
    }
}
