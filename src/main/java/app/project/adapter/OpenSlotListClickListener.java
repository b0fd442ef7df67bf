/*
 * Opens the slot list screen for the tapped project record. The screen is started from the
 * adapter's protectionActivity, with the record's project name in the "projectName" extra. Unlike
 * ConfigRequiredClickListener, it opens the screen without checking any configuration value first.
 */
package app.project.adapter;

import android.content.Intent;
import android.view.View;

import com.garnovik.smartmonitor.adapter.ProjectStatusAdapter;
import com.garnovik.smartmonitor.model.ProjectListInfo;
import com.garnovik.smartmonitor.ui.activities.ProjectSlotListActivity;

//打开船位列表
public class OpenSlotListClickListener implements View.OnClickListener {

    public final ProjectListInfo.RecordsDTO record;

    public final ProjectStatusAdapter adapter;

    public OpenSlotListClickListener(ProjectStatusAdapter adapter, ProjectListInfo.RecordsDTO record) {
        this.record = record;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.protectionActivity, ProjectSlotListActivity.class);
        intent.putExtra("projectName", record.getProjectName());
        adapter.protectionActivity.startActivity(intent);
    }
}
