/*
 * When the slot search field gains focus, ProjectSlotListActivity's list is refreshed: the full
 * projectList if the field is empty, otherwise the searchSlots results for the current text.
 * Losing focus does nothing.
 */
package app.ui.listener;

import android.text.TextUtils;
import android.view.View;

import com.garnovik.smartmonitor.ui.activities.ProjectSlotListActivity;

public class ProjectSlotFocusListener implements View.OnFocusChangeListener {
    public final ProjectSlotListActivity activity;

    public ProjectSlotFocusListener(ProjectSlotListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            if (TextUtils.isEmpty(activity.binding.etSearch.getText())) {
                activity.showFullList(activity.projectList);
            } else {
                ProjectSlotListActivity.searchSlots(activity, activity.binding.etSearch.getText().toString());
            }
        }
    }
}
