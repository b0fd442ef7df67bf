/*
 * Holds direct references to the views of a card with a title, a count, an icon and a list, so
 * callers use final fields instead of looking each view up by id. The constructor only stores what
 * it is given, and getRoot returns the outer LinearLayout for the host to attach.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class CardListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView countText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final TextView titleText;

    /**
     * The list is passed before the icon here, which differs from the order of the fields above.
     */
    public CardListBinding(@NonNull LinearLayout rootView, @NonNull TextView countText,
            @NonNull RecyclerView listView, @NonNull ImageView iconImage,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.countText = countText;
        this.listView = listView;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
