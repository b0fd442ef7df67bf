/*
 * Lists projects for the user to pick from, one row per ProjectDataInfo, using its own
 * item_choose_project layout. Rows are inflated in onCreateViewHolder, filled with the project
 * name in onBindViewHolder, and given a ChooseProjectClickListener built from this adapter and
 * that project. OnChooseProjectListener defines a callback that takes a project id and name, and
 * the public listener field holds one such callback.
 */
package com.garnovik.smartmonitor.adapter.controlconfig;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.projectconfig.ChooseProjectClickListener;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.model.ProjectDataInfo;

import java.util.ArrayList;

/**
 * 选择项目列表
 */
public class ChooseProjectAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<ProjectDataInfo> projects;
    public OnChooseProjectListener listener;

    public ChooseProjectAdapter(Context context, ArrayList<ProjectDataInfo> projects) {
        this.context = context;
        this.projects = projects;
    }

    /**
     * Callback that receives the chosen project's id and display name.
     */
    public interface OnChooseProjectListener {
        void onProjectChosen(String projectId, String projectName);
    }

    public class ChooseProjectViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rootLayout;
        public TextView projectNameView;
        public ChooseProjectViewHolder(@NonNull View itemView) {
            super(itemView);
            // These ids come from item_choose_project, not the project-config row, so this holder
            // has no model view to hide.
            rootLayout = itemView.findViewById(R.id.rl_project);
            projectNameView = itemView.findViewById(R.id.tv_project_name);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_choose_project,
                parent, false);
        ChooseProjectViewHolder holder = new ChooseProjectViewHolder(rootView);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds only because onCreateViewHolder creates no other holder type.
        ChooseProjectViewHolder viewHolder = (ChooseProjectViewHolder) holder;
        ProjectDataInfo project = projects.get(position);
        viewHolder.projectNameView.setText(project.getProjectName());
        // Rebuilt on every bind so a recycled row reports the project it shows now, not one bound
        // to it earlier.
        viewHolder.rootLayout.setOnClickListener(new ChooseProjectClickListener(this, project));
    }

    @Override
    public int getItemCount() {
        // Reads the caller's list directly, so added or removed items appear only after the
        // adapter is notified.
        return projects.size();
    }
}
