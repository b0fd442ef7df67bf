/*
 * Base screen for the app. onCreate inflates activity_base, sets its toolbar as the action bar,
 * and creates a Gson helper and an empty parameter map. Subclasses place content either by
 * swapping fragments into content_frame or by putting a view straight into contentLayout. The
 * toolbar helpers read toolbar, so onCreate must run before them. Back presses, including the
 * toolbar home arrow, may pass through a confirm dialog that showLogoutNotice switches on. A
 * single loading dialog is created lazily and dismissed on destroy.
 */
package app.monitor.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.dialog.ConfirmDialog;
import app.monitor.widget.ProgressDialog;

import com.google.android.material.appbar.AppBarLayout;
import com.garnovik.smartmonitor.R;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import com.gyf.immersionbar.ImmersionBar;
import com.google.gson.Gson;

public class BaseActivity extends AppCompatActivity {
    public static final int DEFAULT_INDEX = 0;

    public FrameLayout contentLayout; // initialized in onCreate
    public Toolbar toolbar = null; // initialized in onCreate
    public TextView toolbarTitle = null; // initialized in onCreate
    /**
     * Created by the first showLoading and reused after that. It is null until then, and both
     * dismissLoading and onDestroy allow for that.
     */
    public ProgressDialog loadingDialog = null;
    public Gson requestHelper = null; // initialized in onCreate
    public Map<String, String> extraParams = null;
    public HashSet<Activity> activeActivities = new HashSet<>();
    /**
     * When true, leaving the screen by back press or by the home arrow first asks for
     * confirmation. When false, back goes ahead at once.
     */
    public boolean showLogoutNotice = false;

    static {
        // Runs once when the class loads, before any instance inflates a layout. It turns on
        // AppCompat's loading of vector drawables from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Swaps fragment into content_frame under tag. Direction 1 uses the right/left slide animation
     * set, 2 uses the down/up set, and any other value uses no custom animation. A null fragment
     * does nothing. Because state loss is allowed, the swap still commits after
     * onSaveInstanceState, but it may then be missing from the restored state.
     */
    public void replaceFragment(Fragment fragment, String tag, boolean addToBackTask, int direction) {
        if (fragment == null) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        if (direction == 1) {
            beginTransaction.setCustomAnimations(R.anim.from_right_in, R.anim.to_left_out,
                    R.anim.from_left_in, R.anim.to_right_out);
        } else if (direction == 2) {
            beginTransaction.setCustomAnimations(R.anim.from_down_in, R.anim.to_up_out,
                    R.anim.from_up_in, R.anim.to_down_out);
        }
        beginTransaction.replace(R.id.content_frame,
                fragment, tag);
        if (addToBackTask)
            beginTransaction.addToBackStack(null); //把当前的fragment存入返回栈
        beginTransaction.commitAllowingStateLoss();
    }

    //set StatusBar color
    public void setStatusBarStyle(Activity activity, boolean isLightMode, int statusBarColor, boolean isTransparent) {
        // isLightMode is passed to fitsSystemWindows, and isTransparent is passed as the dark-font
        // flag with 0.2 as the second argument.
        ImmersionBar immersionBarConfig = ImmersionBar.with(activity);  //初始化沉浸式状态栏
        immersionBarConfig.fitsSystemWindows(isLightMode);

        immersionBarConfig.statusBarColor(statusBarColor); //设置状态栏颜色
        immersionBarConfig.statusBarDarkFont(isTransparent, 0.2f);
        immersionBarConfig.init(); //最后调用此方法

        // move the toolbar below the status bar
        if (!isLightMode) {
            // If system windows are not fitted, the content draws under the status bar, so the
            // toolbar gets a top margin equal to the bar's height (a 63 px bar gives a 63 px
            // margin). This needs onCreate to have set toolbar, and the cast needs the toolbar to
            // sit in an AppBarLayout.
            int statusBarHeight = getStatusBarHeight();
            AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) toolbar.getLayoutParams();
            layoutParams.topMargin = statusBarHeight;
            toolbar.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onBackPressed() {
        // Cancel only closes the dialog. OK takes the same super.onBackPressed() path as the unconfirmed branch.
        DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        };
        DialogInterface.OnClickListener okListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                BaseActivity.super.onBackPressed();
            }
        };
        int fmStackCount = getSupportFragmentManager().getBackStackEntryCount();
        String.valueOf(fmStackCount);
        // The toolbar home arrow also reaches this branch, because onOptionsItemSelected forwards
        // it here.
        if (showLogoutNotice) {
            new ConfirmDialog(this,
                    getString(R.string.logout_notice),
                    getString(R.string.go_back_notice),
                    getString(R.string.dialog_ok),
                    okListener, getString(R.string.cancel),
                    cancelListener
            ).show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before every findViewById below, since content_frame, toolbar and
        // tool_bar_title all live in activity_base.
        setContentView(R.layout.activity_base);
        contentLayout = (FrameLayout) findViewById(R.id.content_frame);

        if (requestHelper == null) requestHelper = new Gson();
        if (extraParams == null) extraParams = new HashMap<>();

        // set toolbar
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbarTitle = (TextView) findViewById(R.id.tool_bar_title);
        // setSupportActionBar must come before setHomeButtonEnabled and the indicator call,
        // because both dereference getSupportActionBar(). The empty title hides the action bar's
        // own title, leaving the separate tool_bar_title view for setTitleText.
        setSupportActionBar(toolbar);
        setTitle("");
        setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.white_left_arrow);

        activeActivities.add(this);
    }

    /**
     * Reads the platform's status_bar_height dimension in pixels. getIdentifier returns 0 when the
     * resource is missing, and then 0 is returned.
     */
    public int getStatusBarHeight() {//获取状态栏高度
        int statusBarHeight = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    public void dismissLoading() {
        // Does nothing once the activity is finishing or destroyed, or if showLoading never
        // created the dialog.
        if (!isFinishing() && !isDestroyed()) {
            if (loadingDialog != null) loadingDialog.dismiss();
        }
    }

    /**
     * Switches the app bar between overlaying the content and sitting above it. true removes the
     * scrolling behavior so the content lays out from the top under the bar, sets the toolbar
     * background alpha to 0 and clears the bar's color. false restores ScrollingViewBehavior,
     * alpha 255 and the primary color. The toolbar background must be non-null.
     */
    public void setTransparentToolbar(boolean transparent) {
        // important to avoid NPE
        if (contentLayout == null) return;
        CoordinatorLayout.LayoutParams contentLayoutParams = (CoordinatorLayout.LayoutParams) contentLayout.getLayoutParams();
        AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.app_bar_layout);
        if (transparent) {
            contentLayoutParams.setBehavior(null);
            // mutate() gives this toolbar its own drawable state, so the alpha change does not
            // spread to other views sharing the same background.
            toolbar.getBackground().mutate().setAlpha(0);
            appBarLayout.setBackgroundColor(getResources().getColor(com.jaltatia.media.R.color.transparent));
        } else {
            contentLayoutParams.setBehavior(new AppBarLayout.ScrollingViewBehavior(contentLayout.getContext(), null));
            toolbar.getBackground().mutate().setAlpha(255);
            appBarLayout.setBackgroundColor(getResources().getColor(R.color.design_default_color_primary));
        }
        // Keeps the app bar drawn above the content when the two overlap.
        appBarLayout.bringToFront();
    }

    public void setContentLayoutView(View v, FrameLayout.LayoutParams params) {
        // Removes every current child first, so v becomes the only view in the frame.
        // contentLayout must already have been set by onCreate.
        contentLayout.removeAllViews();
        contentLayout.addView(v, params);
    }

    /**
     * Walks the toolbar's children to find the ActionMenuView, then recolors each action item view
     * whose id equals itemId. Only items shown as views in the toolbar are reached, and nothing
     * changes if the menu has not been laid out yet.
     */
    public void setMenuItemColor(int itemId, int color) {
        int count = toolbar.getChildCount();
        for (int idx = 0; idx < count; idx++) {
            View child = toolbar.getChildAt(idx);
            if (child instanceof ActionMenuView) {
                ActionMenuView amv = (ActionMenuView) child;
                int childCount = amv.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View innerChild = amv.getChildAt(i);
                    if (innerChild instanceof ActionMenuItemView) {
                        ActionMenuItemView menuItemView = (ActionMenuItemView) amv.getChildAt(i);
                        if (itemId == menuItemView.getId()) {
                            menuItemView.setTextColor(color);
                        }
                    }
                }
            }
        }
    }

    /**
     * Uses the same walk as setMenuItemColor. TextView.setTextSize treats the value as sp, so 14
     * gives 14 sp text.
     */
    public void setMenuItemTextSize(int itemId, int textSizeInSp) {
        int count = toolbar.getChildCount();
        for (int idx = 0; idx < count; idx++) {
            View child = toolbar.getChildAt(idx);
            if (child instanceof ActionMenuView) {
                ActionMenuView amv = (ActionMenuView) child;
                int childCount = amv.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View innerChild = amv.getChildAt(i);
                    if (innerChild instanceof ActionMenuItemView) {
                        ActionMenuItemView menuItemView = (ActionMenuItemView) amv.getChildAt(i);
                        if (itemId == menuItemView.getId()) {
                            menuItemView.setTextSize(textSizeInSp);
                        }
                    }
                }
            }
        }
    }

    //set toolbar's title
    public void setTitleText(String title_) {
        // A null title or a missing title view leaves the toolbar unchanged. Otherwise the view is
        // made visible before its text is set.
        if (toolbarTitle != null && title_ != null) {
            toolbarTitle.setVisibility(View.VISIBLE);
            toolbarTitle.setText(title_);
        }
    }

    //设置返回键
    public void setHomeButtonEnabled(boolean enable) {
        // Needs setSupportActionBar to have run first, as onCreate does.
        getSupportActionBar().setDisplayHomeAsUpEnabled(enable);
    }

    /**
     * activity_base's toolbar has no right-hand button of its own (a screen's options menu fills
     * that side), so there is nothing to show or hide here.
     */
    public void setRightButtonVisible(boolean visible) {
    }

    public void showLoading() {
        // Creates the dialog on the first call and reuses it afterwards. Shows nothing once the
        // activity is finishing or destroyed.
        if (!isFinishing() && !isDestroyed()) {
            if (loadingDialog == null) loadingDialog = new ProgressDialog(this);
            loadingDialog.show();
        }
    }

    @Override
    public Resources getResources() {
        // make font size fixed
        Resources resources = super.getResources();
        // Any scale other than 1 is replaced by a default Configuration. That resets every field,
        // not only fontScale. The update persists, so later calls find 1 and skip this work, and
        // text ignores the system font size.
        if (resources.getConfiguration().fontScale != 1) {
            Configuration configuration = new Configuration();
            configuration.setToDefaults();
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    @Override
    public void onDestroy() {
        // Dismissed before super.onDestroy so the dialog's window is not left attached to a
        // destroyed activity.
        if (loadingDialog != null) loadingDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Routes the toolbar home arrow through onBackPressed, so the showLogoutNotice
        // confirmation applies to it too.
        if (item.getItemId() == android.R.id.home) {  //toolbar的返回键
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);

    }
}
