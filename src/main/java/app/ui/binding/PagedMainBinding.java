/*
 * Holds the views of a drawer screen with a header, a menu button, a side bar, a page indicator
 * and a ViewPager. Three aliases are set from the same constructor arguments, so drawerLayout is
 * drawerContent, leftLayout is bottomBar and mainLayout is headerLayout. The toolbar, title and
 * app bar passed in remain only in the view tree.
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

import com.google.android.material.appbar.AppBarLayout;
import com.rd.PageIndicatorView;

public final class PagedMainBinding implements ViewBinding {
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
    public final ViewPager viewPager;

    /**
     * The names MainActivity's handlers read: the drawer, its left panel and the main content.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final LinearLayout leftLayout;

    @NonNull
    public final RelativeLayout mainLayout;

    /**
     * The parameter list is identical to MainDrawerBinding's constructor, so the same set of
     * looked-up views can build either binding.
     */
    public PagedMainBinding(@NonNull DrawerLayout rootView, @NonNull AppBarLayout appBarLayout,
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
        this.viewPager = viewPager;
        this.drawerLayout = drawerContent;
        this.leftLayout = bottomBar;
        this.mainLayout = headerLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
