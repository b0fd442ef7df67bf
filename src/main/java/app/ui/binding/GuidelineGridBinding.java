/*
 * Holds a ConstraintLayout screen with a title, an inner content layout, two icons, three headings
 * and a ZRecyclerView list, each as a final field. The six Guideline arguments are
 * ConstraintLayout's invisible anchors, and only the visible views are kept as fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zcolin.gui.zrecyclerview.ZRecyclerView;

public final class GuidelineGridBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView iconLeft;

    @NonNull
    public final ImageView iconRight;

    @NonNull
    public final ZRecyclerView recyclerList;

    @NonNull
    public final TextView titleOne;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView titleThree;

    @NonNull
    public final TextView titleTwo;

    /**
     * The title comes before the content layout, and the six guidelines come before the icons.
     * rootView and contentLayout are separate ConstraintLayouts, and getRoot returns the outer
     * one.
     */
    public GuidelineGridBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView titleText, @NonNull ConstraintLayout contentLayout,
            @NonNull Guideline guidelineOne, @NonNull Guideline guidelineTwo,
            @NonNull Guideline guidelineThree, @NonNull Guideline guidelineFour,
            @NonNull Guideline guidelineFive, @NonNull Guideline guidelineSix,
            @NonNull ImageView iconLeft, @NonNull ImageView iconRight,
            @NonNull ZRecyclerView recyclerList, @NonNull TextView titleOne,
            @NonNull TextView titleTwo, @NonNull TextView titleThree) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.recyclerList = recyclerList;
        this.titleOne = titleOne;
        this.titleTwo = titleTwo;
        this.titleThree = titleThree;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
