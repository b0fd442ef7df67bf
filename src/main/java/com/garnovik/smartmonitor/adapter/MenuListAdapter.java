/*
 * Renders menu entries as cards in a RecyclerView, each a CardView from menu_item with an icon, a
 * title and a summary. All visual values come straight from the public fields of each MenuItem:
 * background color, icon resource, texts and text colors. Card taps go to a MenuItemClickListener
 * built from this adapter, the position and the item. The listener field holds an
 * OnMenuItemClickListener for callers to assign.
 */
package com.garnovik.smartmonitor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.project.adapter.MenuItemClickListener;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.model.MenuItem;

import java.util.ArrayList;

public class MenuListAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<MenuItem> items = new ArrayList<>();
    public OnMenuItemClickListener listener = null;

    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position, MenuItem item);
    }

    public MenuListAdapter(Context context, ArrayList<MenuItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast requires the root of menu_item to be a CardView; any other root type throws
        // ClassCastException here.
        CardView cv = (CardView) LayoutInflater.from(context).inflate(R.layout.menu_item, parent, false);
        return new MenuItemHolder(cv);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MenuItemHolder viewHolder = (MenuItemHolder) holder;
        MenuItem item = items.get(position);
        // A null entry is skipped, leaving the recycled card with its previous look and click
        // handler.
        if (item != null) {
            // menuBg, titleColor and summaryColor are applied as color ints, while menuIcon is
            // applied as a drawable resource id.
            viewHolder.card.setCardBackgroundColor(item.menuBg);
            viewHolder.icon.setImageResource(item.menuIcon);
            viewHolder.title.setText(item.menuTitle);
            viewHolder.title.setTextColor(item.titleColor);

            viewHolder.summary.setText(item.menuTitleSummary);
            viewHolder.summary.setTextColor(item.summaryColor);
            viewHolder.card.setOnClickListener(new MenuItemClickListener(this, position, item));
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 when the list is null.
        return items == null ? 0 : items.size();
    }

    public static class MenuItemHolder extends RecyclerView.ViewHolder {
        public ImageView icon = null;
        public TextView title = null;
        public TextView summary = null;
        public CardView card = null;

        public MenuItemHolder(CardView cardView) {
            super(cardView);
            this.card = cardView;
            this.icon = cardView.findViewById(R.id.item_icon);
            this.title = cardView.findViewById(R.id.item_title);
            this.summary = cardView.findViewById(R.id.item_title_summary);
        }
    }
}
