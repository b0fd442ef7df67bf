/*
 * Click handler that reports one ProjectDataInfo's id and project name to the listener of a
 * ChooseProjectForCameraAdapter.
 */
package app.ui.projectconfig;

import android.view.View;

import com.garnovik.smartmonitor.adapter.controlconfig.ChooseProjectForCameraAdapter;
import com.garnovik.smartmonitor.model.ProjectDataInfo;

public class ChooseProjectForCameraClickListener implements View.OnClickListener {
    public final ChooseProjectForCameraAdapter adapter;
    public final ProjectDataInfo project;

    public ChooseProjectForCameraClickListener(ChooseProjectForCameraAdapter adapter, ProjectDataInfo project) {
        this.adapter = adapter;
        this.project = project;
    }

    @Override
    public void onClick(View v) {
        // adapter.listener is read on each click rather than captured in the constructor, so a
        // replaced listener takes effect at once and must be non-null when the click arrives.
        adapter.listener.onProjectChosen(project.getId(), project.getProjectName());
    }
}
