/*
 * Routes a tap on a menu row in MenuListActivity to a screen chosen by the row's title. Matching
 * is on the exact title text, so a title in the menu data that matches no case here opens nothing.
 */
package app.ui.listener;

import android.content.Intent;

import com.garnovik.smartmonitor.adapter.MenuListAdapter;
import com.garnovik.smartmonitor.model.MenuItem;
import com.garnovik.smartmonitor.ui.activities.DeviceListActivity;
import com.garnovik.smartmonitor.ui.activities.MenuListActivity;
import com.garnovik.smartmonitor.ui.activities.MonitorConfigNewActivity;
import com.garnovik.smartmonitor.ui.activities.OrderManagementActivity;
import com.garnovik.smartmonitor.ui.activities.ProjectSlotListActivity;
import com.garnovik.smartmonitor.ui.activities.ProtectionActivity;
import com.garnovik.smartmonitor.ui.activities.TradeRecordActivity;

/**
 * description: 菜单点击监听器
 */
public class MenuItemClickListener implements MenuListAdapter.OnMenuItemClickListener {
    public final MenuListActivity activity;
    public MenuItemClickListener(MenuListActivity activity){
        this.activity = activity;
    }
    @Override
    public void onMenuItemClick(int position, MenuItem menuItem) {
        // Routing uses only the title; the position argument plays no part.
        String title = menuItem.menuTitle;
        // A switch on a String compares with equals, so a null title throws NullPointerException.
        switch (title){
            // Two titles share one case, and both open ProtectionActivity.
            case "项目监控列表":
            case "项目地图":
                activity.startActivity(new Intent(
                        activity, ProtectionActivity.class));
                break;
            case "监控配置":
                activity.startActivity(new Intent(
                        activity, MonitorConfigNewActivity.class));
                break;
            case "订单管理":
                activity.startActivity(new Intent(
                        activity, OrderManagementActivity.class));
                break;
            case "交易记录":
                activity.startActivity(new Intent(
                        activity, TradeRecordActivity.class));
                break;
            case "机位列表":
                activity.startActivity(new Intent(
                        activity, ProjectSlotListActivity.class));
                break;
            // This case has no break and falls into default, which only breaks, so the outcome is
            // the same as breaking here.
            case "视频监控":
                activity.startActivity(new Intent(
                        activity, DeviceListActivity.class));
            // Titles with no matching case are ignored.
            default:
                break;
        }
    }
}
