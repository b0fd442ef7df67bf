/*
 * Stores a tapped date filter as the activity's selectedFilter, which the confirm listener later
 * returns. It then calls notifyDataSetChanged so every row is rebound after the selection changes.
 */
package app.ui.listener;

import com.garnovik.smartmonitor.adapter.FilterTradeRecordAdapter;
import com.garnovik.smartmonitor.model.DateFilterItem;
import com.garnovik.smartmonitor.ui.activities.FilterTradeRecordActivity;

public class FilterItemClickListener implements FilterTradeRecordAdapter.OnFilterItemClickListener {
    public final FilterTradeRecordActivity activity;
    public final FilterTradeRecordAdapter adapter;

    public FilterItemClickListener(FilterTradeRecordActivity activity, FilterTradeRecordAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onFilterClick(DateFilterItem item) {
        activity.selectedFilter = item;
        adapter.notifyDataSetChanged();
    }
}
