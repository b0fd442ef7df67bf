/*
 * Scroll listener that asks the batch invoice screen for the next page of trade records when
 * scrolling stops on the last item.
 */
package app.ui.listener;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnovik.smartmonitor.ui.activities.BatchSelectInvoiceActivity;

public class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    public final BatchSelectInvoiceActivity activity;

    public LoadMoreScrollListener(BatchSelectInvoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // This requires a LinearLayoutManager. The last item counts even when it is only partly
        // visible.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager.findLastVisibleItemPosition() == layoutManager.getItemCount() - 1) {
            // 到达底部,加载更多
            if (activity.scrollingDown && activity.hasMoreData) {
                activity.requestTradeRecords(false);
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Stores the direction of the latest scroll step, so stopping after an upward drag doesn't
        // trigger a load.
        activity.scrollingDown = dy > 0;
    }
}
