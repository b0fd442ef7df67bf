package app.ui.listener;

import android.view.KeyEvent;
import android.view.View;

import com.garnovik.smartmonitor.ui.activities.ProjectSlotListActivity;

public class ProjectSlotKeyListener implements View.OnKeyListener {
    public final ProjectSlotListActivity activity;

    public ProjectSlotKeyListener(ProjectSlotListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Enter runs a search on key down and is consumed on key down and key up alike; other keys
        // pass on.
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                ProjectSlotListActivity.searchSlots(activity, activity.binding.etSearch.getText().toString());
            }
            return true;
        }
        return false;
    }
}
