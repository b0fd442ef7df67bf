/*
 * Wraps another RecyclerView adapter and adds one footer row after its items, showing loading
 * progress or an end-of-list message. For every row but the last, item count, view creation and
 * binding are passed to the inner adapter; the last row is the footer. Callers set footerState to
 * one of the three loading constants, and the new state shows only when the footer is bound again.
 * When attached to a grid, a span lookup stretches the footer across the whole row.
 */
package app.project.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnovik.smartmonitor.R;

/**
 * desc: 刷新Footer
 */
public class FooterAdapterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type of the last position. It is 2, the same value as LOADING_END, and
     * onCreateViewHolder tests for it as LOADING_END_NO - 1.
     */
    protected final static int TYPE_FOOTER = 2;
    // 加载状态：加载中，加载完成，没有更多
    public final static int LOADING_START = 1;
    public final static int LOADING_END = 2;
    public final static int LOADING_END_NO = 3;

    /**
     * Adapter for the rows above the footer; it supplies their count, their holders and their
     * bindings.
     */
    public RecyclerView.Adapter innerAdapter;

    // 当前上拉刷新控件的状态
    public int footerState = LOADING_END;

    public FooterAdapterWrapper(RecyclerView.Adapter innerAdapter) {
        this.innerAdapter = innerAdapter;
    }

    @Override
    public int getItemCount() {
        // One more than the inner count, so an empty inner adapter still yields a single footer
        // row at position 0.
        return innerAdapter.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the footer: with 5 inner items the count is 6, and position 5 gets
        // TYPE_FOOTER.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;

        } else {
            // Every inner row gets type 1, the value of LOADING_START, so the inner adapter's
            // onCreateViewHolder always receives 1 and its own view types are not consulted.
            return FooterAdapterWrapper.LOADING_START;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Footer holders are recognised by class, not by position. Any other holder is bound by
        // the inner adapter at the same position, which lines up because the footer comes last.
        if (viewHolder instanceof FooterViewHolder) {
            FooterViewHolder footerHolder = (FooterViewHolder) viewHolder;

            // LOADING_START shows the spinner and text, LOADING_END hides all three views, and
            // LOADING_END_NO shows only the end layout. Any other value leaves the views as they
            // were last set.
            switch (footerState) {
                case LOADING_START:
                    footerHolder.progressBar.setVisibility(View.VISIBLE);
                    footerHolder.loadingText.setVisibility(View.VISIBLE);
                    footerHolder.endLayout.setVisibility(View.GONE);
                    break;
                case LOADING_END:
                    footerHolder.progressBar.setVisibility(View.GONE);
                    footerHolder.loadingText.setVisibility(View.GONE);
                    footerHolder.endLayout.setVisibility(View.GONE);
                    break;

                case LOADING_END_NO:
                    footerHolder.progressBar.setVisibility(View.GONE);
                    footerHolder.loadingText.setVisibility(View.GONE);
                    footerHolder.endLayout.setVisibility(View.VISIBLE);
                    break;
            }

        } else {
            innerAdapter.onBindViewHolder(viewHolder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 3 - 1 is 2, equal to TYPE_FOOTER, so only the footer type inflates refresh_footer.
        if (viewType == FooterAdapterWrapper.LOADING_END_NO-1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.refresh_footer, parent, false);
            return new FooterViewHolder(view);

        } else {
            return innerAdapter.onCreateViewHolder(parent, viewType);
        }
    }

    // 上拉刷新控件
    public class FooterViewHolder extends RecyclerView.ViewHolder {

        public ProgressBar progressBar;
        public TextView loadingText;

        public LinearLayout endLayout;

        public FooterViewHolder(View itemView) {
            super(itemView);

            progressBar= (ProgressBar) itemView.findViewById(R.id.pb_loading);
            loadingText = (TextView) itemView.findViewById(R.id.tv_loading);

            endLayout = (LinearLayout) itemView.findViewById(R.id.ll_end);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Only grid layouts get a span lookup, and it replaces any lookup already set on the grid;
        // other layout managers are left alone.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            // the footer spans the whole row
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (FooterAdapterWrapper.this.getItemViewType(position) == TYPE_FOOTER) {
                        // The footer row returns gridManager.getSpanCount(); every other row takes a single
                        // span.
                        return gridManager.getSpanCount();
                    }
                    return 1;
                }
            });
        }
    }
}
