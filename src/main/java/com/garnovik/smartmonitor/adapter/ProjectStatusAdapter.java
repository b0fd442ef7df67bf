/*
 * Binds project records from ProjectListInfo into item_project rows for a RecyclerView shown by a
 * ProtectionActivity. That activity is the only context used, both for inflating rows and for
 * reading the status colours. The projects list must be assigned before the RecyclerView asks for
 * a count, because getItemCount reads it directly. Each bind fills the name, address, image, floor
 * and slot counts and online status. It then attaches click listeners built from this adapter and
 * the row's record.
 */
package com.garnovik.smartmonitor.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.project.adapter.LocationClickListener;
import app.project.adapter.OpenSlotListClickListener;
import app.project.adapter.StatusTextEllipsizeListener;
import app.project.adapter.VideoClickListener;

import app.util.CommonUtils;

import com.amap.api.maps.model.LatLng;
import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.model.ProjectListInfo;
import com.garnovik.smartmonitor.ui.activities.ProtectionActivity;

import java.util.ArrayList;

public class ProjectStatusAdapter extends RecyclerView.Adapter {

    /**
     * Used as the inflation context and as the source of resources for the status text colours.
     */
    public ProtectionActivity protectionActivity;
    /**
     * Not set by the constructor; assign it before the adapter is attached, since getItemCount and
     * onBindViewHolder read it with no null check.
     */
    public ArrayList<ProjectListInfo.RecordsDTO> projects;
    /**
     * Public so code holding the adapter can assign it; its single callback receives a LatLng.
     */
    public OnPositionClickListener positionClickListener;

    public ProjectStatusAdapter(ProtectionActivity protectionActivity) {
        this.protectionActivity = protectionActivity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(protectionActivity).inflate(R.layout.item_project, parent, false);
        return new ProjectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProjectViewHolder projectViewHolder = (ProjectViewHolder) holder;
        ProjectListInfo.RecordsDTO project = projects.get(position);
        projectViewHolder.projectName.setText(project.getProjectName());
        projectViewHolder.projectAddress.setText(project.getAddress());
        String image = project.getThreeDimensionalDrawing();
        // A null or empty drawing URL skips loading and shows the default drawable directly;
        // otherwise loadImage receives the URL, the target view and that same default drawable.
        if (!TextUtils.isEmpty(image)) {
            CommonUtils.loadImage(image, projectViewHolder.projectImage, R.drawable.img_project_default);
        }
        else {
            projectViewHolder.projectImage.setImageResource(R.drawable.img_project_default);
        }
        projectViewHolder.floorAmount.setText("楼层数：" + project.getTotalFloors());
        projectViewHolder.reservationAmount.setText("机位数：" + project.getMonitoringValue());
        // Only the values 0 and 1 set the status: 0 shows 离线 in bg_989898 and 1 shows 在线 in
        // bg_2fd068.
        switch (project.getIsOnline()) {
            case 0:
                projectViewHolder.statusText.setText("离线");
                projectViewHolder.statusText.setTextColor(protectionActivity.getResources().getColor(R.color.bg_989898));
                break;
            case 1:
                projectViewHolder.statusText.setText("在线");
                projectViewHolder.statusText.setTextColor(protectionActivity.getResources().getColor(R.color.bg_2fd068));
                break;
        }
        // Registers a listener on the address view's tree observer, built with this adapter and
        // the holder, so it runs on layout passes of that view tree.
        projectViewHolder.projectAddress.getViewTreeObserver().addOnGlobalLayoutListener(new StatusTextEllipsizeListener(this, projectViewHolder));
        // Each button gets a new listener carrying this adapter and the current record, which
        // replaces whatever listener a recycled row had from an earlier record.
        projectViewHolder.reservationButton.setOnClickListener(new OpenSlotListClickListener(this, project));
        projectViewHolder.videoButton.setOnClickListener(new VideoClickListener(this, project));
        projectViewHolder.positionButton.setOnClickListener(new LocationClickListener(this, project));
    }

    @Override
    public int getItemCount() {
        return projects.size();
    }

    public interface OnPositionClickListener {
        void onPositionClick(LatLng latLng);
    }

    /**
     * Inner, not static, so each holder refers to its adapter; the nine child views are looked up
     * once here so later binds need no tree search.
     */
    public class ProjectViewHolder extends RecyclerView.ViewHolder {
        public ImageView projectImage;
        public TextView projectName;
        public TextView projectAddress;
        public TextView floorAmount;
        public TextView reservationAmount;
        public TextView statusText;
        public TextView reservationButton;
        public TextView videoButton;
        public TextView positionButton;

        public ProjectViewHolder(View itemView) {
            super(itemView);
            projectImage = itemView.findViewById(R.id.iv_project);
            projectName = itemView.findViewById(R.id.tv_project_name);
            projectAddress = itemView.findViewById(R.id.tv_project_address);
            floorAmount = itemView.findViewById(R.id.tv_floor_amount);
            reservationAmount = itemView.findViewById(R.id.tv_reservation_amount);
            statusText = itemView.findViewById(R.id.tv_status);
            reservationButton = itemView.findViewById(R.id.tv_reservation);
            videoButton = itemView.findViewById(R.id.tv_video);
            positionButton = itemView.findViewById(R.id.tv_position);
        }
    }
}
