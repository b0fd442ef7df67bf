/*
 * Binds a LinearLayout with a title, a RecyclerView and a footer text, and stores all three plus
 * the root as final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class TextListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final TextView titleText;

    /**
     * The footer comes first, then the list, then the title. The two TextViews share a type, so
     * swapping them compiles but puts title text in the footer.
     */
    public TextListBinding(@NonNull LinearLayout rootView, @NonNull TextView footerText,
            @NonNull RecyclerView listView, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.footerText = footerText;
        this.listView = listView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
