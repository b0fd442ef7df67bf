package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Typed references for a three-panel menu, each panel with its own icon.
 */
public final class GridMenuBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout bottomBar;

    @NonNull
    public final ImageView iconOne;

    @NonNull
    public final ImageView iconThree;

    @NonNull
    public final ImageView iconTwo;

    @NonNull
    public final RelativeLayout panelOne;

    @NonNull
    public final RelativeLayout panelThree;

    @NonNull
    public final RelativeLayout panelTwo;

    @NonNull
    public final TextView titleText;

    /**
     * Background and icon ImageViews alternate, so each icon is every second ImageView argument.
     * Shifting by one binds a background as an icon.
     */
    public GridMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView backgroundOne,
            @NonNull ImageView iconOne, @NonNull ImageView backgroundTwo,
            @NonNull ImageView iconTwo, @NonNull ImageView backgroundThree,
            @NonNull ImageView iconThree, @NonNull LinearLayout bottomBar,
            @NonNull RelativeLayout panelOne, @NonNull RelativeLayout panelTwo,
            @NonNull RelativeLayout panelThree, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.bottomBar = bottomBar;
        this.panelOne = panelOne;
        this.panelTwo = panelTwo;
        this.panelThree = panelThree;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
