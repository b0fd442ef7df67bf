/*
 * Binds a drawer screen: a toolbar with a menu button and a title, a ViewPager with a page
 * indicator, a header layout and a side LinearLayout. bind first confirms that all eight ids exist
 * under the given view, then looks each one up again to build the binding. The given view itself
 * is cast to DrawerLayout and stored as both rootView and drawerContent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.garnovik.smartmonitor.R;
import com.google.android.material.appbar.AppBarLayout;
import com.rd.PageIndicatorView;

public final class MainDrawerBinding implements ViewBinding {
    @NonNull
    public final DrawerLayout rootView;

    @NonNull
    public final LinearLayout bottomBar;

    @NonNull
    public final DrawerLayout drawerContent;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final ImageView menuButton;

    @NonNull
    public final PageIndicatorView pageIndicator;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ViewPager viewPager;

    /**
     * The drawer under the name IndustryFuncActivity's handlers read.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    /**
     * drawerContent may be the same object as rootView, since bind passes the root for both
     * parameters.
     */
    public MainDrawerBinding(@NonNull DrawerLayout rootView, @NonNull AppBarLayout appBarLayout,
            @NonNull RelativeLayout headerLayout, @NonNull ImageView menuButton,
            @NonNull DrawerLayout drawerContent, @NonNull LinearLayout bottomBar,
            @NonNull PageIndicatorView pageIndicator, @NonNull TextView titleText,
            @NonNull Toolbar toolbar, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.menuButton = menuButton;
        this.drawerContent = drawerContent;
        this.bottomBar = bottomBar;
        this.pageIndicator = pageIndicator;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
        this.drawerLayout = drawerContent;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Looks up the views of activity_main, the layout of IndustryFuncActivity and MainActivity.
     */
    @NonNull
    public static MainDrawerBinding bind(@NonNull View view) {
        // The array order decides which id the error names when several are missing. main_app_bar
        // is checked first.
        int[] ids = {R.id.main_app_bar, R.id.main_layout, R.id.iv_menu, R.id.left_layout,
                R.id.page_indicator, R.id.main_title, R.id.main_toolbar, R.id.view_pager};
        // Checking before any cast makes a layout that lacks an id throw NullPointerException with
        // the id's resource name, rather than fail on a cast or leave a null field.
        for (int id : ids) {
            if (view.findViewById(id) == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }
        }
        // Each view is found a second time here, and the casts assume the layout's types. For
        // example, left_layout must be a LinearLayout and the root must be a DrawerLayout, or
        // ClassCastException is thrown.
        return new MainDrawerBinding((DrawerLayout) view, (AppBarLayout) view.findViewById(R.id.main_app_bar),
                (RelativeLayout) view.findViewById(R.id.main_layout), (ImageView) view.findViewById(R.id.iv_menu),
                (DrawerLayout) view, (LinearLayout) view.findViewById(R.id.left_layout),
                (PageIndicatorView) view.findViewById(R.id.page_indicator), (TextView) view.findViewById(R.id.main_title),
                (Toolbar) view.findViewById(R.id.main_toolbar), (ViewPager) view.findViewById(R.id.view_pager));
    }

}
