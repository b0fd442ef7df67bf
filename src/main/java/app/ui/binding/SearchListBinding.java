/*
 * Binds a search screen: a text input, a RecyclerView of results and an empty-state TextView
 * inside a LinearLayout. The search icon is passed to the constructor but is reached only through
 * the view tree.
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

public final class SearchListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final EditText searchInput;

    /**
     * The parameters run input, icon, list, empty text, the same order as InputListBinding and
     * SearchWithInputBinding.
     */
    public SearchListBinding(@NonNull LinearLayout rootView, @NonNull EditText searchInput,
            @NonNull ImageView searchIcon, @NonNull RecyclerView listView,
            @NonNull TextView emptyText) {
        this.rootView = rootView;
        this.searchInput = searchInput;
        this.listView = listView;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
