/*
 * Handles a project record's video button according to its show-video flag. A flag of "0" shows a
 * toast saying no monitoring video is available and to contact an administrator. A flag of "1"
 * opens the device list screen for the project name, started from the adapter's
 * protectionActivity.
 */
package app.project.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.garnovik.smartmonitor.adapter.ProjectStatusAdapter;
import com.garnovik.smartmonitor.model.ProjectListInfo;
import com.garnovik.smartmonitor.ui.activities.ProtectionDeviceListActivity;

import app.util.CommonUtils;

//打开视频列表
public class VideoClickListener implements View.OnClickListener {
    public final ProjectListInfo.RecordsDTO record;
    public final ProjectStatusAdapter adapter;

    public VideoClickListener(ProjectStatusAdapter adapter, ProjectListInfo.RecordsDTO record) {
        this.record = record;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        String projectShowVideo = record.getShowVideoButton();
        // TextUtils.equals compares null-safely, so a null flag or any value other than "0" or "1"
        // matches neither branch and the tap does nothing.
        if (TextUtils.equals("0", projectShowVideo)) {
            CommonUtils.showToast(adapter.protectionActivity, "暂无可看的监控视频，请联系管理员");
        } else if (TextUtils.equals("1", projectShowVideo)) {
            Intent intent = new Intent(adapter.protectionActivity, ProtectionDeviceListActivity.class);
            intent.putExtra("projectName", record.getProjectName());
            adapter.protectionActivity.startActivity(intent);
        }

    }
}
