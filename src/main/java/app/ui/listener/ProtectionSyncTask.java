/*
 * Loads the next page of monitor projects on ProtectionActivity when LoadMoreScrollListener calls
 * loadMore.
 */
package app.ui.listener;

import com.garnovik.smartmonitor.model.ProjectDataInfo;
import com.garnovik.smartmonitor.ui.activities.ProtectionActivity;

import app.ui.scroll.LoadMoreScrollListener;

import java.util.ArrayList;
import app.project.adapter.FooterAdapterWrapper;

public class ProtectionSyncTask extends LoadMoreScrollListener {

    public final ProtectionActivity activity;

    public ProtectionSyncTask(ProtectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loadMore() {
        ArrayList<ProjectDataInfo> projectDataInfos = activity.monitorProjects;
        // Only a list of exactly 20 entries starts a load: the footer is set to LOADING_START,
        // currentMonitorPage advances, then loadRisingProjectsPage is called. A null list, or one
        // with 19 entries, does nothing.
        if (projectDataInfos != null && projectDataInfos.size() == 20) {
            activity.monitorWrapperAdapter.footerState = FooterAdapterWrapper.LOADING_START;
            activity.currentMonitorPage++;
            activity.loadRisingProjectsPage();
        }
    }

}
