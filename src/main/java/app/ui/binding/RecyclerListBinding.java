package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding with a LinearLayout root and one RecyclerView inside it.
 */
public final class RecyclerListBinding implements ViewBinding {
    /**
     * The recycler container root.
     */
    public final LinearLayout root;

    /**
     * Primary recycler view.
     */
    public final RecyclerView list;

    /**
     * The list under the name the payment result's observer reads.
     */
    public final RecyclerView recyclerView;

    @Override
    public View getRoot() {
        return root;
    }

    public RecyclerListBinding(LinearLayout root, RecyclerView list) {
        this.root = root;
        this.list = list;
        this.recyclerView = list;
    }
}
