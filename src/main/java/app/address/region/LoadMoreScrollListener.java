/*
 * Pages in more trade records. onScrolled remembers whether the last scroll moved down. When
 * scrolling comes to rest with the last item visible, a downward scroll with hasMore still true
 * requests the next page without a loading indicator.
 */
package app.address.region;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

    public final TradeRecordFragment fragment;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int i) {
        // The cast relies on refreshList installing a LinearLayoutManager before it adds this
        // listener.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // 0 is the idle scroll state; load the next page once the last item is visible
        if(i== 0 && layoutManager.findLastVisibleItemPosition()==layoutManager.getItemCount()-1) {
            if(fragment.scrolledDown && fragment.hasMore) {
                fragment.loadRecords(false);
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int i, int i2) {
        fragment.scrolledDown = i2 > 0;
    }

    public LoadMoreScrollListener(TradeRecordFragment tradeRecordFragment) {
        fragment = tradeRecordFragment;
    }
}
