/*
 * Binds a row of three text actions separated by three divider views under a LinearLayout root,
 * and keeps each label and divider as a final field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ThreeActionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View dividerOne;

    @NonNull
    public final View dividerThree;

    @NonNull
    public final View dividerTwo;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final TextView labelTwo;

    /**
     * The FrameLayout container comes first and is reached only through the view tree. Labels and
     * dividers follow in one, two, three order, matching their field names. The dividers are typed
     * as plain View, so callers can toggle their visibility without knowing their concrete class.
     */
    public ThreeActionBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout actionContainer, @NonNull TextView labelOne,
            @NonNull TextView labelTwo, @NonNull TextView labelThree, @NonNull View dividerOne,
            @NonNull View dividerTwo, @NonNull View dividerThree) {
        this.rootView = rootView;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
