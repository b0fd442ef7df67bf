/*
 * Shows model, controller and camera configuration as three swipeable tabs. onCreate binds the
 * icon, tab strip and pager, gives the pager a ConfigPagerAdapter, and links the tab strip to it.
 * The tab labels therefore come from the adapter's page titles. The adapter's titles array fixes
 * both the page count and the labels, and getItem must follow the same order.
 */
package com.garnovik.smartmonitor.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.monitor.ui.BaseActivity;
import app.ui.binding.TabPagerBinding2;
import app.ui.config.CameraConfigFragment;
import app.ui.config.ControlConfigFragment;
import app.ui.config.ModelConfigFragment;

import com.garnovik.smartmonitor.R;
import com.google.android.material.tabs.TabLayout;

/**
 * 监控配置：模型、控制器和摄像头配置三个标签页。
 */
public class MonitorConfigNewActivity extends BaseActivity {
    public TabPagerBinding2 binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_monitor_config_new, null, false);
        // missingId holds the id being looked up, a break keeps it, and 0 means all three views
        // were found. Example: if view_pager is missing, missingId keeps R.id.view_pager, which
        // the exception names.
        int missingId;
        bindViews:
        {
            missingId = R.id.iv_icon;
            ImageView ivIcon = view.findViewById(missingId);
            if (ivIcon == null) break bindViews;
            missingId = R.id.tab_layout;
            TabLayout tabLayout = view.findViewById(missingId);
            if (tabLayout == null) break bindViews;
            missingId = R.id.view_pager;
            ViewPager viewPager = view.findViewById(missingId);
            if (viewPager == null) break bindViews;
            binding = new TabPagerBinding2((ConstraintLayout) view, ivIcon, tabLayout, viewPager);
            missingId = 0;
        }
        if (missingId != 0) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        setContentLayoutView(binding.rootView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setTitleText(getString(R.string.monitor_config));
        // The adapter is set before setupWithViewPager so the tabs are built from its three page
        // titles.
        binding.pager.setAdapter(new ConfigPagerAdapter(getSupportFragmentManager()));
        binding.tabs.setupWithViewPager(binding.pager);
    }

    /**
     * The model, controller and camera configuration tabs, in that order.
     */
    public class ConfigPagerAdapter extends FragmentPagerAdapter {
        /**
         * These are string resource ids, resolved to text only in getPageTitle. The array's
         * length, 3, is the page count.
         */
        public final int[] titles = {R.string.tab_model_config, R.string.tab_control_config, R.string.tab_camera_config};

        public ConfigPagerAdapter(FragmentManager fm) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            // Any position other than 0 or 1 yields the camera page; with getCount at 3, only
            // position 2 reaches it.
            if (position == 0) {
                return new ModelConfigFragment();
            } else if (position == 1) {
                return new ControlConfigFragment();
            }
            return new CameraConfigFragment();
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Example: position 1 gives the text of R.string.tab_control_config, which matches the
            // ControlConfigFragment that getItem returns for the same position.
            return getString(titles[position]);
        }
    }
}
