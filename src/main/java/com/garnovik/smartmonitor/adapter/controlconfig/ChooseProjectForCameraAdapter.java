/*
 * Lists projects to choose from in the camera flow, drawing each ProjectDataInfo in the shared
 * project-config row with the model column hidden. Creation inflates the row and caches its views.
 * Binding sets the project name, hides the model view and attaches a
 * ChooseProjectForCameraClickListener built from this adapter and the project. The field is typed
 * as List but the constructor takes an ArrayList, and it stores the caller's own instance.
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

import app.ui.projectconfig.ChooseProjectForCameraClickListener;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.model.ProjectDataInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择项目列表（相机）
 */
public class ChooseProjectForCameraAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Declared as List while the constructor requires an ArrayList; a value assigned later to this
     * public field only needs to be a List.
     */
    public List<ProjectDataInfo> projects;
    public OnChooseProjectListener listener;

    public ChooseProjectForCameraAdapter(Context context, ArrayList<ProjectDataInfo> projects) {
        this.context = context;
        this.projects = projects;
    }

    /**
     * Same signature as the callback in ChooseProjectAdapter but a separate type, so one class
     * serving both must implement each interface.
     */
    public interface OnChooseProjectListener {
        void onProjectChosen(String projectId, String projectName);
    }

    public class ChooseProjectForCameraViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rootLayout;
        public TextView projectNameView, modelView;
        public ChooseProjectForCameraViewHolder(@NonNull View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.rl_config_item);
            projectNameView = itemView.findViewById(R.id.tv_project_name);
            modelView = itemView.findViewById(R.id.tv_model);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches rows itself; passing the parent
        // keeps the row's layout params.
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_project_config,
                parent, false);
        ChooseProjectForCameraViewHolder holder = new ChooseProjectForCameraViewHolder(rootView);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // This cast relies on onCreateViewHolder creating only this holder type.
        ChooseProjectForCameraViewHolder viewHolder = (ChooseProjectForCameraViewHolder) holder;
        ProjectDataInfo project = projects.get(position);
        viewHolder.projectNameView.setText(project.getProjectName());
        // Reset on every bind, since a recycled row would otherwise keep its earlier visibility.
        viewHolder.modelView.setVisibility(View.GONE);
        // Created anew per bind so the click always refers to the project shown in this row now.
        viewHolder.rootLayout.setOnClickListener(new ChooseProjectForCameraClickListener(this
                , project));
    }

    @Override
    public int getItemCount() {
        return projects.size();
    }
}
