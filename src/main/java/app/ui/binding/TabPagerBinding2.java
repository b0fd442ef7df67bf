/*
 * Holds a ConstraintLayout root with an icon, a TabLayout and a ViewPager. It only stores these
 * views and does not itself connect the tabs to the pager.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class TabPagerBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager pager;

  public TabPagerBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull TabLayout tabs, @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.icon = icon;
    this.tabs = tabs;
    this.pager = pager;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the ConstraintLayout passed first to the constructor.
    return rootView;
  }
}
