/*
 * Binds a pager screen under a RelativeLayout root: a ViewPager, a com.rd PageIndicatorView and
 * two labels, each stored as given in a final field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;

public final class PagerBinding implements ViewBinding {
    /**
     * The pager container root.
     */
    public final RelativeLayout root;

    /**
     * Page indicator view.
     */
    public final PageIndicatorView pageIndicator;

    /**
     * First label.
     */
    public final TextView label1;

    /**
     * Second label.
     */
    public final TextView label2;

    /**
     * Primary pager view.
     */
    public final ViewPager pager;

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Stores its five arguments by position. label1 and label2 share a type, so swapping them
     * compiles and binds the wrong view.
     */
    public PagerBinding(RelativeLayout root, PageIndicatorView pageIndicator, TextView label1,
            TextView label2, ViewPager pager) {
        this.root = root;
        this.pageIndicator = pageIndicator;
        this.label1 = label1;
        this.label2 = label2;
        this.pager = pager;
    }
}
