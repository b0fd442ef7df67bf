/*
 * Binds a card made of an icon, a title, a subtitle and a ZKeyValueView key/value row under a
 * LinearLayout root, with each view stored as a final field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zcolin.gui.ZKeyValueView;

public final class KeyValueCardBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ZKeyValueView keyValueView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * The subtitle is passed before the title and the key/value view last. Swapping the two
     * TextViews compiles but swaps which one callers update.
     */
    public KeyValueCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconImage,
            @NonNull TextView subtitleText, @NonNull TextView titleText,
            @NonNull ZKeyValueView keyValueView) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.keyValueView = keyValueView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
