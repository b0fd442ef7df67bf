package app.ui.projectconfig;

import android.view.View;

import com.garnovik.smartmonitor.adapter.controlconfig.ProjectConfigAdapter;
import com.garnovik.smartmonitor.model.ProjectListInfo;

/**
 * Sends only the tapped record's id to the adapter's listener.
 */
public class ProjectConfigClickListener implements View.OnClickListener {
    public final ProjectConfigAdapter adapter;
    public final ProjectListInfo.RecordsDTO dto;

    public ProjectConfigClickListener(ProjectConfigAdapter adapter, ProjectListInfo.RecordsDTO dto) {
        this.adapter = adapter;
        this.dto = dto;
    }

    /**
     * adapter.listener is read at click time and has to be non-null then.
     */
    @Override
    public void onClick(View v) {
        adapter.listener.onProjectClick(dto.getId());
    }
}
