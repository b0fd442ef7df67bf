/*
 * Sends the project chosen in ChooseProjectActivity back to its caller. The id and name go into a
 * result Intent under "projectId" and "projectName", the result is RESULT_OK (-1), and the chooser
 * finishes.
 */
package app.control.callback;

import android.content.Intent;

import com.garnovik.smartmonitor.adapter.controlconfig.ChooseProjectAdapter;
import com.garnovik.smartmonitor.ui.activities.protectConfig.ChooseProjectActivity;

public class ChooseProjectListener implements ChooseProjectAdapter.OnChooseProjectListener {
    public final ChooseProjectActivity activity;

    public ChooseProjectListener(ChooseProjectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProjectChosen(String projectId, String projectName) {
        Intent intent = new Intent();
        intent.putExtra("projectId", projectId);
        intent.putExtra("projectName", projectName);
        activity.setResult(-1, intent);
        activity.finish();
    }
}
