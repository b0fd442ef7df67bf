package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding for a tabbed pager screen with a header, a search field and an icon.
 */
public final class TabPagerBinding implements ViewBinding {
    /**
     * Root layout for the tabbed pager screen.
     */
    public final LinearLayout root;

    /**
     * Header container.
     */
    public final RelativeLayout header;

    /**
     * Second row.
     */
    public final LinearLayout rowTwo;

    /**
     * Header icon.
     */
    public final ImageView icon;

    /**
     * Search input.
     */
    public final EditText searchInput;

    /**
     * The search input under the name the trade record screen's listeners read.
     */
    public final EditText etSearch;

    /**
     * Tab layout hosting pager tabs.
     */
    public final TabLayout tabs;

    /**
     * Primary tab pager view.
     */
    public final ViewPager pager;

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * header and header2 are both RelativeLayout, and icon and image1 are both ImageView. The
     * field header takes the first RelativeLayout argument and icon the first ImageView, so keep
     * each view in its own slot.
     */
    public TabPagerBinding(LinearLayout root, RelativeLayout header, TextView label1,
            LinearLayout rowTwo, ImageView icon, ImageView image1, RelativeLayout header2,
            EditText searchInput, TabLayout tabs, ViewPager pager) {
        this.root = root;
        this.header = header;
        this.rowTwo = rowTwo;
        this.icon = icon;
        this.searchInput = searchInput;
        this.etSearch = searchInput;
        this.tabs = tabs;
        this.pager = pager;
    }
}
