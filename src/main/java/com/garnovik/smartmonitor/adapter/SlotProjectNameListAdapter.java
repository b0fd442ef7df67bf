/*
 * Lists project names from ConfigProjectMonitorItem records, one TextView row each. Each row gets
 * a SlotNameClickListener that holds this adapter, the row position and the record. The
 * slot_project_name_item layout must have a TextView as its root, because onCreateViewHolder casts
 * it. The holder then uses that root as its only view.
 */
package com.garnovik.smartmonitor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.project.adapter.SlotNameClickListener;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.model.ConfigProjectMonitorItem;

import java.util.ArrayList;

public class SlotProjectNameListAdapter extends RecyclerView.Adapter {

    public Context context = null;
    public ArrayList<ConfigProjectMonitorItem> records = new ArrayList<>();
    /**
     * Public and null until a caller assigns it; its callback receives both the position and the
     * record.
     */
    public OnRecyclerItemClickListener listener = null;

    public interface OnRecyclerItemClickListener {
        public void onItemClick(int position, ConfigProjectMonitorItem projectItem);
    }

    public SlotProjectNameListAdapter(Context context, ArrayList<ConfigProjectMonitorItem> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView projectNameText = (TextView) LayoutInflater.from(context).inflate(R.layout.slot_project_name_item,
                                                                                   parent, false);
        SlotProjectNameViewHolder viewHolder = new SlotProjectNameViewHolder(projectNameText);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SlotProjectNameViewHolder viewHolder = (SlotProjectNameViewHolder) holder;
        ConfigProjectMonitorItem record = records.get(position);
        if (record != null) {
            viewHolder.projectNameText.setText(record.getProjectName());
            // A new listener on each bind ties the click to the current position and record and
            // replaces the one a recycled row had.
            viewHolder.projectNameText.setOnClickListener(new SlotNameClickListener(this, position, record));
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 when records is null, so a null list shows no rows.
        return this.records == null ? 0 : this.records.size();
    }


    public static class SlotProjectNameViewHolder extends RecyclerView.ViewHolder {

        public TextView projectNameText = null;

        public SlotProjectNameViewHolder(TextView itemView) {
            super(itemView);
            projectNameText = itemView;
        }
    }
}
