/*
 * Binds two RecyclerViews, root and list, as a ViewBinding. getRoot returns root, so root is the
 * view a screen displays and attaches, not list.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class DualRecyclerBinding implements ViewBinding {
    /**
     * Primary recycler view root.
     */
    public final RecyclerView root;

    /**
     * Secondary recycler view.
     */
    public final RecyclerView list;

    @Override
    public View getRoot() {
        return root;
    }

    public DualRecyclerBinding(RecyclerView root, RecyclerView list) {
        this.root = root;
        this.list = list;
    }
}
