/*
 * Loads the next page of early-warning projects on ProtectionActivity when LoadMoreScrollListener
 * calls loadMore.
 */
package app.ui.listener;

import com.garnovik.smartmonitor.model.ProjectDataInfo;
import com.garnovik.smartmonitor.ui.activities.ProtectionActivity;

import app.ui.scroll.LoadMoreScrollListener;

import java.util.ArrayList;
import app.project.adapter.FooterAdapterWrapper;

public class ProtectionUpdateTask extends LoadMoreScrollListener {

    public final ProtectionActivity activity;

    public ProtectionUpdateTask(ProtectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loadMore() {
        ArrayList<ProjectDataInfo> projectDataInfos = activity.warningPageRecords;
        // Only a warningPageRecords list of exactly 20 entries starts a load. The footer shows
        // LOADING_START and currentWarningPage is advanced before loadEarlyWarningProjects is
        // called. A null list or any other size leaves the page number unchanged.
        if (projectDataInfos != null && projectDataInfos.size() == 20) {
            activity.warningWrapperAdapter.footerState = FooterAdapterWrapper.LOADING_START;
            activity.currentWarningPage++;
            activity.loadEarlyWarningProjects();
        }
    }

}
