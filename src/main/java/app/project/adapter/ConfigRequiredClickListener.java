/*
 * Handles a tap on a monitoring-data row. If the row's monitoring value is null or empty, it shows
 * a toast asking for project configuration first. Otherwise it opens the slot list screen for that
 * project. Both actions use the owning adapter's context.
 */
package app.project.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.garnovik.smartmonitor.model.ProjectDataInfo;
import com.garnovik.smartmonitor.ui.activities.ProjectSlotListActivity;

import app.util.CommonUtils;

public class ConfigRequiredClickListener implements View.OnClickListener {
    public final ProjectDataInfo info;
    public final ProjectDataAdapter adapter;

    public ConfigRequiredClickListener(ProjectDataAdapter adapter, ProjectDataInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        if (TextUtils.isEmpty(info.getMonitoringValue())) {
            CommonUtils.showToast(adapter.context, "未进行项目配置，请先配置！");
        } else {
            Intent intent = new Intent(adapter.context, ProjectSlotListActivity.class);
            // Every listener here that opens the slot list screen passes the project under this
            // same "projectName" extra key.
            intent.putExtra("projectName", info.getProjectName());
            adapter.context.startActivity(intent);
        }
    }
}
