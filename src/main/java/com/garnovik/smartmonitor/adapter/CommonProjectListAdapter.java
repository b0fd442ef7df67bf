/*
 * Shows a list of strings as rows in a RecyclerView, one row per entry. Each row is inflated from
 * slot_project_name_item, and the entry is written into its current_project text view. Taps go to
 * a ProjectClickListener built from this adapter and the row position. The public listener field,
 * typed by the nested OnProjectItemClickListener, is never assigned in this class and has to be
 * set from outside.
 */
package com.garnovik.smartmonitor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.project.adapter.ProjectClickListener;

import com.garnovik.smartmonitor.R;

import java.util.ArrayList;

public class CommonProjectListAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<String> items;
    public OnProjectItemClickListener listener;

    public interface OnProjectItemClickListener {
        void onItemClick(String title);
    }

    /**
     * The list is stored by reference, not copied. Changes the caller makes to it appear only
     * after the adapter is notified.
     */
    public CommonProjectListAdapter(Context context, ArrayList<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.slot_project_name_item, parent, false);
        return new ProjectItemHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ProjectItemHolder itemHolder = (ProjectItemHolder) holder;
        itemHolder.nameView.setText(items.get(position));
        // A new click handler is attached on every bind because recycled holders are rebound to
        // other rows. The position handed to it is the one current at bind time.
        itemHolder.nameView.setOnClickListener(new ProjectClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        // Requires a non-null list, since the constructor stores whatever it is given.
        return items.size();
    }

    public class ProjectItemHolder extends RecyclerView.ViewHolder {
        public TextView nameView;

        public ProjectItemHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.current_project);
        }
    }
}
