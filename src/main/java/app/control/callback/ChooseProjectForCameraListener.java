/*
 * Returns the project picked in ChooseProjectForCameraActivity to the activity that started it.
 * The project id and name are put in a result Intent under "projectId" and "projectName", the
 * result is set to RESULT_OK (-1), and the picker finishes.
 */
package app.control.callback;

import android.content.Intent;

import com.garnovik.smartmonitor.adapter.controlconfig.ChooseProjectForCameraAdapter;
import com.garnovik.smartmonitor.ui.activities.protectConfig.ChooseProjectForCameraActivity;

public class ChooseProjectForCameraListener implements ChooseProjectForCameraAdapter.OnChooseProjectListener {
    public final ChooseProjectForCameraActivity activity;

    public ChooseProjectForCameraListener(ChooseProjectForCameraActivity activity) {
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
