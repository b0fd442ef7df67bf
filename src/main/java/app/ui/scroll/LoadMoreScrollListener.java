/*
 * Subclasses supply loadMore. The listener must be attached to a RecyclerView whose layout manager
 * is a LinearLayoutManager, or the cast fails.
 */
package app.ui.scroll;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

// calls loadMore() when a downward scroll stops at the last item
public abstract class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    public boolean scrollingDown = false;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // With 20 items, stopping with item 19 visible after a downward drag calls loadMore. With
        // no items, both sides of the position check are -1.
        if (newState == RecyclerView.SCROLL_STATE_IDLE
                && layoutManager.findLastVisibleItemPosition() == layoutManager.getItemCount() - 1
                && scrollingDown) {
            loadMore();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Only the latest scroll step counts: a dy of 0 or less, meaning an upward or no vertical
        // move, clears the flag.
        scrollingDown = dy > 0 ? true : false;
    }

    public abstract void loadMore();
}
