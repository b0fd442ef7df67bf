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

/**
 * Typed references for the drawer-based main screen with a toolbar, pager and page indicator.
 */
public final class MainDrawerBinding implements ViewBinding {
    @NonNull
    public final DrawerLayout rootView;

    @NonNull
    public final LinearLayout bottomBar;

    /**
     * drawerContent is a separate DrawerLayout from rootView, even though both have the same type.
     */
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
     * rootView and drawerContent are both DrawerLayouts. Passing them swapped compiles, but
     * getRoot would then return the inner drawer.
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

}
