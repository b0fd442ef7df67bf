/*
 * Tab listener for order management that refreshes the order list fragment of the newly selected
 * tab by triggering a pull refresh. Unselecting or reselecting a tab does nothing.
 */
package app.ui.listener;

import com.google.android.material.tabs.TabLayout;
import com.garnovik.smartmonitor.ui.activities.OrderManagementActivity;

import app.address.region.OrderListFragment;

/**
 * tab项切换
 */
public class OrderTabSelectedListener implements TabLayout.OnTabSelectedListener {
    private final OrderManagementActivity activity;

    public OrderTabSelectedListener(OrderManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        //切换时自动刷新数据
        OrderListFragment fragment = (OrderListFragment) activity.fragmentList.get(tab.getPosition());
        // Only fragments whose type is 1 are refreshed; other tabs keep their current data. The
        // cast requires every entry of fragmentList to be an OrderListFragment.
        if (fragment != null && fragment.type == 1) {
            fragment.binding.recyclerList.refreshWithPull();
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
