// Stand-in for DVMediaSelector (not served): the app's way of showing a media file's picture in the picker's list.
package com.devil.library.media.listener;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {
    void displayImage(Context context, String path, ImageView imageView);
}
