package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a titled list panel. It only stores the views passed in.
 */
public final class ListPanelBinding implements ViewBinding {
    /**
     * The container root.
     */
    public final LinearLayout root;

    /**
     * Panel title text view.
     */
    public final TextView title;

    /**
     * Primary recycler view.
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

    /**
     * The batch invoice screen's names: label1 is the total of the selected orders (under two
     * names), label2 their count.
     */
    public final TextView tvTotalPrice;
    public final TextView totalPriceText;
    public final TextView tvSelectedCount;

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * label1 to label3 are adjacent TextViews, so nothing but the caller keeps their order right.
     */
    public ListPanelBinding(LinearLayout root, TextView title, RecyclerView list, TextView label1,
            TextView label2, TextView label3) {
        this.root = root;
        this.title = title;
        this.list = list;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.tvTotalPrice = label1;
        this.totalPriceText = label1;
        this.tvSelectedCount = label2;
    }
}
