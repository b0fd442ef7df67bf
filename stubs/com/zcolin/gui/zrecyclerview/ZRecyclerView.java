// Stand-in for zcolin's ZRecyclerView (not served): a RecyclerView with pull-down refresh, load-more at the end of the list, an empty view and a footer.
package com.zcolin.gui.zrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Wraps a vertical RecyclerView in a FrameLayout with a progress bar on top, a text footer at the
 * bottom and an optional empty view, both updated whenever the adapter reports changes, inserts or
 * removals. Scrolling down to the end calls loadMore, which asks the listener for more unless
 * load-more is disabled, noMore is set, or a refresh or load is running; the listener must then
 * call setPullLoadMoreCompleted, or refreshing and loadingMore stay set and block further loads. A
 * downward move past the touch slop while the list is at its top is intercepted, and releasing it
 * more than a quarter of the view's height below the press calls refreshWithPull. The no-more
 * footer needs showNoMore and at least one row.
 */
public class ZRecyclerView extends FrameLayout {
    private final RecyclerView recyclerView;
    private final ProgressBar refreshView;
    private final TextView footerView;
    private final int touchSlop;
    private View emptyView;
    private PullLoadMoreListener listener;
    private BaseRecyclerAdapter.OnItemClickListener itemClickListener;
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean showNoMore;
    private boolean proceedConflict;
    private boolean noMore;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY;

    public ZRecyclerView(Context context) {
        this(context, null);
    }

    public ZRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        refreshView = new ProgressBar(context);
        refreshView.setVisibility(GONE);
        addView(refreshView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL));

        footerView = new TextView(context);
        footerView.setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        footerView.setPadding(padding, padding, padding, padding);
        footerView.setVisibility(GONE);
        addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                if (dy > 0 && !rv.canScrollVertically(1)) {
                    loadMore();
                }
            }
        });
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /** The empty view shows in place of the list while the adapter has no rows. */
    public void setAdapter(RecyclerView.Adapter adapter) {
        if (adapter instanceof BaseRecyclerAdapter && itemClickListener != null) {
            ((BaseRecyclerAdapter) adapter).setOnItemClickListener(itemClickListener);
        }
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                updateEmptyView();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                updateEmptyView();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                updateEmptyView();
            }
        });
        recyclerView.setAdapter(adapter);
        updateEmptyView();
    }

    public void setOnItemClickListener(BaseRecyclerAdapter.OnItemClickListener listener) {
        itemClickListener = listener;
        if (recyclerView.getAdapter() instanceof BaseRecyclerAdapter) {
            ((BaseRecyclerAdapter) recyclerView.getAdapter()).setOnItemClickListener(listener);
        }
    }

    public void setOnPullLoadMoreListener(PullLoadMoreListener listener) {
        this.listener = listener;
    }

    public void setEmptyView(View emptyView) {
        if (this.emptyView != null) {
            removeView(this.emptyView);
        }
        this.emptyView = emptyView;
        addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        updateEmptyView();
    }

    public void setIsRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    public void setIsLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    /** Whether the footer says so when there is nothing more to load. */
    public void setIsShowNoMore(boolean show) {
        showNoMore = show;
        updateFooter();
    }

    /** When set, a pull down refreshes only while the list is at its top and the pull is mostly vertical. */
    public void setIsProceeConflict(boolean proceed) {
        proceedConflict = proceed;
    }

    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        updateFooter();
    }

    private void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        refreshView.setVisibility(refreshing ? VISIBLE : GONE);
    }

    /** Shows the refreshing state and asks the listener for the first page. */
    public void refreshWithPull() {
        setRefreshing(true);
        if (listener != null) {
            listener.onRefresh();
        }
    }

    /** Ends a refresh or a load-more that the listener started. */
    public void setPullLoadMoreCompleted() {
        setRefreshing(false);
        loadingMore = false;
        updateFooter();
    }

    private void loadMore() {
        if (loadMoreEnabled && !noMore && !refreshing && !loadingMore && listener != null) {
            loadingMore = true;
            updateFooter();
            listener.onLoadMore();
        }
    }

    private void updateFooter() {
        if (loadingMore) {
            footerView.setText("正在加载...");
            footerView.setVisibility(VISIBLE);
        } else if (noMore && showNoMore && recyclerView.getAdapter() != null && recyclerView.getAdapter().getItemCount() > 0) {
            footerView.setText("已经到底了");
            footerView.setVisibility(VISIBLE);
        } else {
            footerView.setVisibility(GONE);
        }
    }

    private void updateEmptyView() {
        if (emptyView != null) {
            boolean empty = recyclerView.getAdapter() == null || recyclerView.getAdapter().getItemCount() == 0;
            emptyView.setVisibility(empty ? VISIBLE : GONE);
        }
        updateFooter();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && refreshEnabled && !refreshing
                && !recyclerView.canScrollVertically(-1) && event.getY() - downY > touchSlop) {
            return !proceedConflict || event.getHistorySize() == 0
                    || Math.abs(event.getY() - event.getHistoricalY(0)) >= Math.abs(event.getX() - event.getHistoricalX(0));
        }
        return super.onInterceptTouchEvent(event);
    }

    /** A pull down of a quarter of the view's height, started at the top of the list, refreshes. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            return refreshEnabled;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP && refreshEnabled && !refreshing
                && event.getY() - downY > getHeight() / 4f) {
            refreshWithPull();
            return true;
        }
        return refreshEnabled || super.onTouchEvent(event);
    }

    public interface PullLoadMoreListener {
        void onRefresh();

        void onLoadMore();
    }
}
