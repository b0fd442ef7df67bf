/*
 * Opens the drawer of IndustryFuncActivity's drawerLayout when the attached view is clicked,
 * passing 5 as the gravity argument.
 */
package app.ui.listener;

import android.view.View;

import com.garnovik.smartmonitor.ui.activities.IndustryFuncActivity;

public class IndustryFuncClickListener implements View.OnClickListener {

    public final IndustryFuncActivity activity;

    public IndustryFuncClickListener(IndustryFuncActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.binding.drawerLayout.openDrawer(5);
    }

}
