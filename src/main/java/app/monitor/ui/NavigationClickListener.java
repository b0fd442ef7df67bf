/*
 * Click handler that opens the activity's drawer layout, passing gravity value 5 to choose which
 * edge's drawer slides in.
 */
package app.monitor.ui;

import android.view.View;

import com.garnovik.smartmonitor.ui.MainActivity;

public class NavigationClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public NavigationClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        activity.binding.drawerLayout.openDrawer(5);
    }
}
