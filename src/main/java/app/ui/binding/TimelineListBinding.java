package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Typed references for a titled list wrapped in its own container, with a footer text.
 */
public final class TimelineListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout listContainer;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView titleText;

    /**
     * footerText comes first and titleText comes last. Both are TextViews, so a swap compiles.
     */
    public TimelineListBinding(@NonNull LinearLayout rootView, @NonNull TextView footerText,
            @NonNull LinearLayout listContainer, @NonNull RecyclerView listView,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.footerText = footerText;
        this.listContainer = listContainer;
        this.listView = listView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
