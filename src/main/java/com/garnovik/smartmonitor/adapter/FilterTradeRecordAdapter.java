/*
 * Shows date filter choices as selectable items in a RecyclerView. Each item is a LinearLayout
 * from filter_item with an icon and a title. Its look follows the checked flag of its
 * DateFilterItem: a green-bordered background with the icon visible when checked, and a grey
 * background with the icon hidden when not. Taps go to a FilterItemClickListener created with this
 * adapter, the position and the item. The listener field carries the filter callback type and is
 * left for callers to assign.
 */
package com.garnovik.smartmonitor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.project.adapter.FilterItemClickListener;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.model.DateFilterItem;

import java.util.ArrayList;

public class FilterTradeRecordAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * The initializer is overwritten by the constructor argument, so items can end up null;
     * getItemCount allows for that.
     */
    public ArrayList<DateFilterItem> items = new ArrayList<>();
    public OnFilterItemClickListener listener = null;

    public interface OnFilterItemClickListener {
        void onFilterClick(DateFilterItem item);
    }

    public FilterTradeRecordAdapter(Context context, ArrayList<DateFilterItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The root of filter_item must be a LinearLayout, because the holder uses the root itself
        // as the clickable container.
        LinearLayout ll = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.filter_item, parent, false);
        return new FilterItemHolder(ll);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FilterItemHolder viewHolder = (FilterItemHolder) holder;
        DateFilterItem item = items.get(position);
        // A null entry is skipped, so the holder keeps its previous content and click handler.
        if (item != null) {
            // Both branches set the background, the title color and the icon visibility, so a
            // recycled holder never keeps the other state's look.
            if (item.isChecked()) {
                viewHolder.container.setBackgroundResource(R.drawable.white_bg_lrc_green_border);
                viewHolder.title.setTextColor(context.getResources().getColor(R.color.color_747474));
                viewHolder.icon.setVisibility(View.VISIBLE);
            } else {
                viewHolder.container.setBackgroundResource(R.drawable.grey_bg_lrc_border);
                viewHolder.title.setTextColor(Color.parseColor("#ef1a16"));
                viewHolder.icon.setVisibility(View.GONE);
            }
            viewHolder.title.setText(item.getTitle());
            viewHolder.container.setOnClickListener(new FilterItemClickListener(this, position, item));
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list, for example when the constructor received null.
        return items == null ? 0 : items.size();
    }

    public static class FilterItemHolder extends RecyclerView.ViewHolder {
        public ImageView icon = null;
        public TextView title = null;
        public LinearLayout container = null;

        public FilterItemHolder(ViewGroup view) {
            super(view);
            this.container = (LinearLayout) view;
            this.icon = view.findViewById(R.id.item_icon);
            this.title = view.findViewById(R.id.item_title);
        }
    }
}
