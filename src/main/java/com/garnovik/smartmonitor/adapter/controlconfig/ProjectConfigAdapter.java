/*
 * Lists project configuration records and, in one mode, shows each project's model status. The
 * type string given at construction picks the mode: when it equals "model", the model column is
 * shown with 查看 if getThreeDimensionalDrawing is non-empty and 未配置 otherwise. Any other type, null
 * included, makes the column invisible while it keeps its space. setRecords swaps in a new list
 * and redraws every row, and each row click goes to a ProjectConfigClickListener built from this
 * adapter and the record.
 */
package com.garnovik.smartmonitor.adapter.controlconfig;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.projectconfig.ProjectConfigClickListener;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.model.ProjectListInfo;

import java.util.ArrayList;

/**
 * 项目配置列表
 */
public class ProjectConfigAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<ProjectListInfo.RecordsDTO> records;
    public OnItemClickListener listener;
    /**
     * Compared on each bind, case-sensitively, with "model"; "Model" would select the
     * invisible-column branch.
     */
    public String type;

    public ProjectConfigAdapter(Context context, ArrayList<ProjectListInfo.RecordsDTO> records,
                                String type) {
        this.context = context;
        this.records = records;
        this.type = type;
    }

    /**
     * Replaces the list reference rather than copying into it, then notifyDataSetChanged rebinds
     * all visible rows without per-item change animations.
     */
    public void setRecords(ArrayList<ProjectListInfo.RecordsDTO> records) {
        this.records = records;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onProjectClick(String projectId);
    }

    public class ProjectConfigViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rootLayout;
        public TextView projectNameView, modelView;

        public ProjectConfigViewHolder(@NonNull View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.rl_config_item);
            projectNameView = itemView.findViewById(R.id.tv_project_name);
            modelView = itemView.findViewById(R.id.tv_model);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_project_config,
                parent, false);
        ProjectConfigViewHolder holder = new ProjectConfigViewHolder(rootView);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ProjectConfigViewHolder viewHolder = (ProjectConfigViewHolder) holder;
        ProjectListInfo.RecordsDTO project = records.get(position);
        viewHolder.projectNameView.setText(project.getProjectName());
        // TextUtils.equals accepts a null type without throwing and treats it as not equal.
        if (TextUtils.equals("model", type)) {
            viewHolder.modelView.setVisibility(View.VISIBLE);
            // TextUtils.isEmpty is true for both null and "", so either gives 未配置, while any
            // non-empty value such as "a" gives 查看.
            if (!TextUtils.isEmpty(project.getThreeDimensionalDrawing())) {
                viewHolder.modelView.setText("查看");
            } else {
                viewHolder.modelView.setText("未配置");
            }
        } else {
            // INVISIBLE keeps the view's space in the row, unlike the GONE the other adapters use
            // for this same view.
            viewHolder.modelView.setVisibility(View.INVISIBLE);
        }
        // Rebuilt per bind so a recycled row reports its current record.
        viewHolder.rootLayout.setOnClickListener(new ProjectConfigClickListener(this, project));
    }

    @Override
    public int getItemCount() {
        return records.size();
    }
}
