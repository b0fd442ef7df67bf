package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding with a LinearLayout root and its single RecyclerView list.
 */
public final class SimpleRecyclerBinding implements ViewBinding {
    /**
     * The recycler container root.
     */
    public final LinearLayout root;

    /**
     * Primary recycler view.
     */
    public final RecyclerView list;

    /**
     * The list under the name TestActivity's AddressListObserver reads.
     */
    public final RecyclerView rvAddress;

    @Override
    public View getRoot() {
        return root;
    }

    public SimpleRecyclerBinding(LinearLayout root, RecyclerView list) {
        this.root = root;
        this.list = list;
        this.rvAddress = list;
    }
}
