/*
 * Binds a LinearLayout with a text input above a RecyclerView. The search icon and the empty-state
 * text passed in are reached only through getRoot's tree, not through fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class InputListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EditText inputField;

    @NonNull
    public final RecyclerView listView;

    /**
     * The parameters follow the layout: input, icon, list, then empty text.
     */
    public InputListBinding(@NonNull LinearLayout rootView, @NonNull EditText inputField,
            @NonNull ImageView searchIcon, @NonNull RecyclerView listView,
            @NonNull TextView emptyText) {
        this.rootView = rootView;
        this.inputField = inputField;
        this.listView = listView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
