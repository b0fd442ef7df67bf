package app.ui.listener;

import app.ui.scroll.LoadMoreScrollListener;

import com.garnovik.smartmonitor.ui.activities.ProtectionActivity;
import app.project.adapter.FooterAdapterWrapper;

public class ProtectionLoadMoreListener extends LoadMoreScrollListener {
    public final ProtectionActivity activity;

    public ProtectionLoadMoreListener(ProtectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loadMore() {
        // a full page of 20 means there may be more to load
        if(activity.normalPageRecords!=null && activity.normalPageRecords.size()==20){
            // Fewer than 20 rows means the last page was reached, and no request is made.
            // currentPage is advanced before loadNormalProjectList is called.
            activity.normalWrapperAdapter.footerState = FooterAdapterWrapper.LOADING_START;
            activity.currentPage++;
            activity.loadNormalProjectList();
        }
    }
}
