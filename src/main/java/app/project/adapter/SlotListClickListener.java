/*
 * Opens the slot list screen for a row of the warning adapter. It passes the project's name as the
 * "projectName" extra and starts the screen from the adapter's context. Unlike
 * ConfigRequiredClickListener, it does not check the item's monitoring value.
 */
package app.project.adapter;

import android.content.Intent;
import android.view.View;

import com.garnovik.smartmonitor.model.ProjectDataInfo;
import com.garnovik.smartmonitor.ui.activities.ProjectSlotListActivity;

//跳转到船位列表中
public class SlotListClickListener implements View.OnClickListener {
    public final ProjectDataInfo info;
    public final ProjectWarnAdapter adapter;

    public SlotListClickListener(ProjectWarnAdapter adapter, ProjectDataInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, ProjectSlotListActivity.class);
        intent.putExtra("projectName", info.getProjectName());
        adapter.context.startActivity(intent);
    }
}
