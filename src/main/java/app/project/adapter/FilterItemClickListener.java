/*
 * Click handler for a date filter row: it makes the clicked entry the only checked item in the
 * adapter's shared list, then passes the item to the adapter's listener if one is set.
 */
package app.project.adapter;

import android.view.View;

import com.garnovik.smartmonitor.adapter.FilterTradeRecordAdapter;
import com.garnovik.smartmonitor.model.DateFilterItem;

public class FilterItemClickListener implements View.OnClickListener {
    public final FilterTradeRecordAdapter adapter;

    public final int position;

    public final DateFilterItem item;

    public FilterItemClickListener(FilterTradeRecordAdapter adapter, int position, DateFilterItem item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Every flag is cleared before the one at position is set, so exactly one item stays
        // checked; a position outside the list throws on the get.
        for(int i=0;i<adapter.items.size();i++){
            adapter.items.get(i).setChecked(false);
        }
        adapter.items.get(position).setChecked(true);
        if(adapter.listener!=null){
            adapter.listener.onFilterClick(item);
        }

    }
}
