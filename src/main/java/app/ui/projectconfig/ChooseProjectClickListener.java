/*
 * Click handler that reports one ProjectDataInfo's id and project name to the
 * ChooseProjectAdapter's listener.
 */
package app.ui.projectconfig;

import android.view.View;

import com.garnovik.smartmonitor.adapter.controlconfig.ChooseProjectAdapter;
import com.garnovik.smartmonitor.model.ProjectDataInfo;

public class ChooseProjectClickListener implements View.OnClickListener {
    public final ChooseProjectAdapter adapter;
    public final ProjectDataInfo project;

    public ChooseProjectClickListener(ChooseProjectAdapter adapter, ProjectDataInfo project) {
        this.adapter = adapter;
        this.project = project;
    }

    @Override
    public void onClick(View v) {
        // Reads adapter.listener and the project's getters when clicked, not when constructed, so
        // the listener must be non-null by the time of the click.
        adapter.listener.onProjectChosen(project.getId(), project.getProjectName());
    }
}
