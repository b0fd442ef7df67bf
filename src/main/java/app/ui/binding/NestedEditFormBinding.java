/*
 * Binds a scrolling form of four text inputs with a title and a summary line, and keeps those six
 * views plus the NestedScrollView root as fields. The five icon ImageViews accepted by the
 * constructor stay reachable only through the view tree.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class NestedEditFormBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final EditText codeInput;

    @NonNull
    public final EditText nameInput;

    @NonNull
    public final EditText noteInput;

    @NonNull
    public final EditText numberInput;

    @NonNull
    public final TextView summaryText;

    @NonNull
    public final TextView titleText;

    /**
     * The inputs arrive in code, name, note, number order, then the five icons, then the summary
     * before the title. Two same-typed arguments swapped still compile but bind the wrong views.
     */
    public NestedEditFormBinding(@NonNull NestedScrollView rootView, @NonNull EditText codeInput,
            @NonNull EditText nameInput, @NonNull EditText noteInput,
            @NonNull EditText numberInput, @NonNull ImageView iconOne,
            @NonNull ImageView iconTwo, @NonNull ImageView iconThree,
            @NonNull ImageView iconFour, @NonNull ImageView iconFive,
            @NonNull TextView summaryText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.codeInput = codeInput;
        this.nameInput = nameInput;
        this.noteInput = noteInput;
        this.numberInput = numberInput;
        this.summaryText = summaryText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
