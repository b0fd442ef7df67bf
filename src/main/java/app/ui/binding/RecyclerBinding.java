/*
 * Binds a LinearLayout root and a RecyclerView, list, as final fields. getRoot returns the root,
 * so the root is the view to attach, while an adapter goes on list.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerBinding implements ViewBinding {
    /**
     * The recycler container root.
     */
    public final LinearLayout root;

    /**
     * Primary recycler list.
     */
    public final RecyclerView list;

    @Override
    public View getRoot() {
        return root;
    }

    public RecyclerBinding(LinearLayout root, RecyclerView list) {
        this.root = root;
        this.list = list;
    }
}
