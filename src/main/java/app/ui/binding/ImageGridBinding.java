/*
 * Binds an image-grid screen with a LinearLayout root: a search input, four images, a RecyclerView
 * and labels, all held in final fields that callers read directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ImageGridBinding implements ViewBinding {
    /**
     * The image-grid container root.
     */
    public final LinearLayout root;

    /**
     * Search input.
     */
    public final EditText searchInput;

    /**
     * First image.
     */
    public final ImageView image1;

    /**
     * Second image.
     */
    public final ImageView image2;

    /**
     * Third image.
     */
    public final ImageView image3;

    /**
     * Fourth image.
     */
    public final ImageView image4;

    /**
     * Recycler list.
     */
    public final RecyclerView list;

    /**
     * First label.
     */
    public final TextView label1;

    /**
     * Second label.
     */
    public final TextView label2;

    /**
     * Third label.
     */
    public final TextView label3;

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Arguments are positional and the TextViews come as a run of five, so the caller must keep
     * their order. label2 and label3 are the last two arguments, not the two right after label1.
     */
    public ImageGridBinding(LinearLayout root, EditText searchInput, ImageView image1,
            ImageView image2, ImageView image3, ImageView image4, RecyclerView list, TextView label1,
            TextView spareLabel1, TextView spareLabel2, TextView label2, TextView label3) {
        this.root = root;
        this.searchInput = searchInput;
        // image1 to image4 keep their argument order. All four are ImageView, so a swap between
        // them compiles unnoticed.
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.image4 = image4;
        this.list = list;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
    }
}
