package app.ui.scroll;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

// calls loadMore() when a downward scroll stops at the last item
public abstract class LoadMoreScrollListener extends RecyclerView.o {
    /**
     * Set by every scroll delta and read once scrolling settles.
     */
    public boolean scrollingDown = false;

    @Override
    public void a(RecyclerView recyclerView, int newState) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Fires only after scrolling has gone idle and the last delta was downward.
        if (newState == RecyclerView.SCROLL_STATE_IDLE
                && layoutManager.I1() == layoutManager.g0() - 1
                && scrollingDown) {
            loadMore();
        }
    }

    @Override
    public void b(RecyclerView recyclerView, int dx, int dy) {
        // Only a positive dy counts as downward; a zero or upward delta clears the flag, so a
        // scroll that ends moving up won't call loadMore().
        scrollingDown = dy > 0 ? true : false;
    }

    public abstract void loadMore();
}
