/*
 * Lets the user pick one order-time condition for the trade record list. onCreate binds the layout
 * and builds one DateFilterItem per title in R.array.date_filter_titles, using the title's index
 * as its value. It checks the item matching current_filter_date_condition and remembers it in
 * selectedFilter. The items go to a FilterTradeRecordAdapter in a three-column grid.
 * FilterItemClickListener receives this activity and the adapter, the confirm text gets a
 * FilterConfirmClickListener, and the close text gets a FinishClickListener, so selectedFilter is
 * the state these listeners share.
 */
package com.garnovik.smartmonitor.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.monitor.ui.BaseActivity;
import app.ui.binding.TextListBinding;
import app.ui.listener.FilterConfirmClickListener;
import app.ui.listener.FilterItemClickListener;
import app.ui.listener.FinishClickListener;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.adapter.FilterTradeRecordAdapter;
import com.garnovik.smartmonitor.model.DateFilterItem;

import java.util.ArrayList;

/**
 * 交易记录筛选：按下单时间选一个条件，确定后把它交回交易记录。
 */
public class FilterTradeRecordActivity extends BaseActivity {
    public TextListBinding binding;
    public FilterTradeRecordAdapter adapter;
    /** The chosen condition; its value (0 any time, 1 a week ... 6 two years) goes back. */
    public DateFilterItem selectedFilter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_filter_trade_record, null, false);
        // missingId holds the id currently being looked up. Any break leaves it non-zero, and it
        // becomes 0 only after all four views are found.
        int missingId;
        // tvClose is declared outside the block because TextListBinding does not hold it, yet it
        // still needs its listener at the end of onCreate.
        TextView tvClose = null;
        bindViews:
        {
            missingId = R.id.tv_confirm;
            TextView tvConfirm = view.findViewById(missingId);
            if (tvConfirm == null) break bindViews;
            missingId = R.id.rv_filter;
            RecyclerView rvFilter = view.findViewById(missingId);
            if (rvFilter == null) break bindViews;
            missingId = R.id.tv_title;
            TextView tvTitle = view.findViewById(missingId);
            if (tvTitle == null) break bindViews;
            missingId = R.id.tv_close;
            tvClose = view.findViewById(missingId);
            if (tvClose == null) break bindViews;
            binding = new TextListBinding((LinearLayout) view, tvConfirm, rvFilter, tvTitle);
            missingId = 0;
        }
        if (missingId != 0) {
            // Example: if rv_filter is absent, missingId is still R.id.rv_filter, so the message
            // names that resource.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        setContentLayoutView(binding.rootView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The layout carries its own tv_title and tv_close, so the action bar is hidden. This call
        // needs getSupportActionBar() to return non-null.
        getSupportActionBar().hide();
        setTitleText(getString(R.string.filter_title));

        // The conditions in the order of their values; the one in force comes checked.
        int current = getIntent().getIntExtra("current_filter_date_condition", 0);
        String[] titles = getResources().getStringArray(R.array.date_filter_titles);
        ArrayList<DateFilterItem> items = new ArrayList<>();
        // An item's value is its index in the title array, so the array's order fixes every value.
        // With the default 0, the first title is checked. A current value outside 0 to length-1
        // checks nothing and leaves selectedFilter null.
        for (int value = 0; value < titles.length; value++) {
            DateFilterItem item = new DateFilterItem(titles[value], value);
            if (value == current) {
                item.setChecked(true);
                selectedFilter = item;
            }
            items.add(item);
        }
        adapter = new FilterTradeRecordAdapter(this, items);
        adapter.listener = new FilterItemClickListener(this, adapter);
        // Three columns per row: seven titles, for instance, fill rows of 3, 3 and 1.
        binding.listView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.listView.setAdapter(adapter);

        binding.footerText.setOnClickListener(new FilterConfirmClickListener(this));
        tvClose.setOnClickListener(new FinishClickListener(this));
    }
}
