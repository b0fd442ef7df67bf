/*
 * Wraps one ConstraintLayout as a ViewBinding. getRoot returns the instance given to the
 * constructor, and no child views are exposed.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintBinding implements ViewBinding {
    /**
     * The constraint layout root view.
     */
    public final ConstraintLayout root;

    @Override
    public View getRoot() {
        return root;
    }

    public ConstraintBinding(ConstraintLayout root) {
        this.root = root;
    }
}
