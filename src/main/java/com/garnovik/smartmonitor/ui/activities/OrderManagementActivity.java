/*
 * Shows orders in two swipeable tabs, each page an OrderListFragment that is told its list by a
 * "type" argument. onCreate inflates the layout and checks its three required views, then sets the
 * layout as the content. It builds the two fragments in the same order as the tab titles, so
 * index, type and title line up. A FragmentPagerAdapter serves those fragments to the ViewPager,
 * and the TabLayout takes its tabs from the pager. Separate listeners handle tab selection and
 * taps on the binding's icon.
 */
package com.garnovik.smartmonitor.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.address.region.OrderListFragment;
import app.monitor.ui.BaseActivity;
import app.ui.binding.TabPagerBinding2;
import app.ui.listener.BackClickListener;
import app.ui.listener.OrderTabSelectedListener;

import com.garnovik.smartmonitor.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单管理：未付款（按提交时间）与已付款（按付款时间）两页订单，各自可按时间范围筛选。
 */
public class OrderManagementActivity extends BaseActivity {
    public TabPagerBinding2 binding;
    /** OrderListFragment of type 0 (submit time) and 1 (pay time), in tab order. */
    public List<Fragment> fragmentList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_order_management, null, false);
        // Holds the id of the view being looked up. A break out of the labelled block leaves it
        // set to the missing view's id. It is cleared to 0 only after all three views are found
        // and the binding is built, so the check below throws only when a view is absent.
        int missingId;
        bindViews:
        {
            missingId = R.id.iv_back;
            ImageView ivBack = view.findViewById(missingId);
            if (ivBack == null) break bindViews;
            missingId = R.id.tab_layout;
            TabLayout tabLayout = view.findViewById(missingId);
            if (tabLayout == null) break bindViews;
            missingId = R.id.view_pager;
            ViewPager viewPager = view.findViewById(missingId);
            if (viewPager == null) break bindViews;
            binding = new TabPagerBinding2((ConstraintLayout) view, ivBack, tabLayout, viewPager);
            missingId = 0;
        }
        if (missingId != 0) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        setContentLayoutView(binding.rootView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        getSupportActionBar().hide();
        setTitleText(getString(R.string.order_management_title));

        final String[] titles = {getString(R.string.order_tab_unpaid), getString(R.string.order_tab_paid)};
        // The position is the type: index 0 gets type 0 and shows under titles[0], and index 1
        // gets type 1 under titles[1]. Adding a third title would add a third fragment and a third
        // page.
        for (int type = 0; type < titles.length; type++) {
            Bundle args = new Bundle();
            args.putInt("type", type);
            OrderListFragment fragment = new OrderListFragment();
            fragment.setArguments(args);
            fragmentList.add(fragment);
        }
        // Only the page on screen is resumed; the other fragment stays at most started while it is
        // off screen.
        binding.pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // This runs after setAdapter, so the tabs are made from the adapter, one per page, each
        // labelled by getPageTitle.
        binding.tabs.setupWithViewPager(binding.pager);
        binding.tabs.addOnTabSelectedListener(new OrderTabSelectedListener(this));
        binding.icon.setOnClickListener(new BackClickListener(this));
    }
}
