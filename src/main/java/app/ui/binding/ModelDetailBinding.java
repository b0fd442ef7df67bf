/*
 * Holds the seven views of the model configuration form as final fields and returns the scroll
 * view as the root, so callers reach each view by name instead of by id lookup. The constructor
 * only stores what it is given; finding the views and passing each one in the right position is up
 * to whoever builds the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.zcolin.gui.ZKeyValueView;

/**
 * Typed references for the model configuration form: the project row, the drawing saved (its
 * panel and image), the picture to upload and the save and delete buttons.
 */
public final class ModelDetailBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;
    @NonNull
    public final ZKeyValueView itemProjectName;
    @NonNull
    public final LinearLayout layoutDrawing;
    @NonNull
    public final ImageView ivDrawing;
    @NonNull
    public final ImageView ivPhoto;
    @NonNull
    public final TextView tvSave;
    @NonNull
    public final TextView tvDelete;

    /**
     * Arguments are stored as given, with no lookup or check; swapping two arguments of the same
     * type, such as ivDrawing and ivPhoto, still compiles but wires the wrong view.
     */
    public ModelDetailBinding(@NonNull NestedScrollView rootView, @NonNull ZKeyValueView itemProjectName,
            @NonNull LinearLayout layoutDrawing, @NonNull ImageView ivDrawing, @NonNull ImageView ivPhoto,
            @NonNull TextView tvSave, @NonNull TextView tvDelete) {
        this.rootView = rootView;
        this.itemProjectName = itemProjectName;
        this.layoutDrawing = layoutDrawing;
        this.ivDrawing = ivDrawing;
        this.ivPhoto = ivPhoto;
        this.tvSave = tvSave;
        this.tvDelete = tvDelete;
    }

    /**
     * Returns the NestedScrollView passed first to the constructor.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
