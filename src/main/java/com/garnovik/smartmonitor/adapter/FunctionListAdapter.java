/*
 * Displays function entries in a RecyclerView, each row inflated from function_item. Every row
 * shows an image loaded from the entry's full image address, with xht_launcher passed to
 * CommonUtils.loadImage as a drawable, and the entry's title. No click handling is wired, and
 * OnFunctionItemClickListener declares no methods.
 */
package com.garnovik.smartmonitor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.model.UserSpecificPageItem;

import java.util.ArrayList;

public class FunctionListAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Replaced by the constructor argument, which may be null; getItemCount then reports 0.
     */
    public ArrayList<UserSpecificPageItem.FunctionItem> functions = new ArrayList<>();

    public interface OnFunctionItemClickListener {
    }

    public FunctionListAdapter(Context context, ArrayList<UserSpecificPageItem.FunctionItem> functions) {
        this.context = context;
        this.functions = functions;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout ll = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.function_item, parent, false);
        return new FunctionItemHolder(ll);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FunctionItemHolder viewHolder = (FunctionItemHolder) holder;

        UserSpecificPageItem.FunctionItem item = functions.get(position);
        // A null entry is skipped without clearing the recycled views, so they keep the previous
        // icon and title.
        if(item != null) {
            // The image address, the target view and a drawable resource are all passed in one
            // call, and the loading itself happens inside CommonUtils.
            CommonUtils.loadImage(item.getFullImg() , viewHolder.icon , R.drawable.xht_launcher);
            viewHolder.title.setText(item.getTitle());
        }
    }

    @Override
    public int getItemCount() {
        return functions == null ? 0 : functions.size();
    }

    public static class FunctionItemHolder extends RecyclerView.ViewHolder {
        public ImageView icon = null;
        public TextView  title = null;

        public FunctionItemHolder(ViewGroup view) {
            super(view);
            this.icon = view.findViewById(R.id.item_icon);
            this.title = view.findViewById(R.id.item_title);
        }
    }
}
