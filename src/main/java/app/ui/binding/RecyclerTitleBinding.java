/*
 * Binds a LinearLayout root, a RecyclerView list and a title TextView as final fields, stored
 * exactly as passed.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerTitleBinding implements ViewBinding {
    /**
     * The container root.
     */
    public final LinearLayout root;

    /**
     * Primary recycler view.
     */
    public final RecyclerView list;

    /**
     * Title text view.
     */
    public final TextView title;

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * All three argument types differ, so a wrong order fails to compile rather than binding the
     * wrong view.
     */
    public RecyclerTitleBinding(LinearLayout root, RecyclerView list, TextView title) {
        this.root = root;
        this.list = list;
        this.title = title;
    }
}
