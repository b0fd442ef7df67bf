/*
 * Binds a LinearLayout holding a RecyclerView and a RelativeLayout overlay. The icon ImageView
 * passed to the constructor is reachable only through the view tree under getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ImageListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final RelativeLayout overlayLayout;

    /**
     * The icon comes second, before the list. A positional caller must keep that order.
     */
    public ImageListBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconImage,
            @NonNull RecyclerView listView, @NonNull RelativeLayout overlayLayout) {
        this.rootView = rootView;
        this.listView = listView;
        this.overlayLayout = overlayLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
