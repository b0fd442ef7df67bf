package app.ui.listener;

import com.garnovik.smartmonitor.model.ProjectDataInfo;
import com.garnovik.smartmonitor.ui.activities.ProtectionActivity;

import app.ui.scroll.LoadMoreScrollListener;

import java.util.ArrayList;
import app.project.adapter.FooterAdapterWrapper;

public class ProtectionRefreshTask extends LoadMoreScrollListener {

    public final ProtectionActivity activity;

    public ProtectionRefreshTask(ProtectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loadMore() {
        ArrayList<ProjectDataInfo> projectDataInfos = activity.risingProjects;
        // Loads the next rising page only when the list holds exactly 20 entries. A null list or
        // any other size leaves the page number unchanged.
        if (projectDataInfos != null && projectDataInfos.size() == 20) {
            activity.risingWrapperAdapter.footerState = FooterAdapterWrapper.LOADING_START;
            activity.currentRisingPage++;
            activity.loadRisingProjects();
        }
    }

}
