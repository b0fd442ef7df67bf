/*
 * Shows camera configuration details as a RecyclerView list, one row per item, in the shared
 * project-config row layout. onCreateViewHolder inflates a row and caches its views in a holder.
 * onBindViewHolder fills that holder from the item at its position, hides the model column and
 * attaches a CameraDetailClickListener built from this adapter and the row's item. The list passed
 * to the constructor is kept by reference, so the caller's later changes show only after a notify
 * call.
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

import app.ui.projectconfig.CameraDetailClickListener;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.model.CameraConfigDetail;

import java.util.ArrayList;

/**
 * 设备详情（相机）
 */
public class CameraDetailAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<CameraConfigDetail> items;
    public OnItemClickListener listener;

    public CameraDetailAdapter(Context context, ArrayList<CameraConfigDetail> items) {
        this.context = context;
        this.items = items;
    }

    public interface OnItemClickListener {
        void onItemClick(CameraConfigDetail cameraConfigDetail);
    }

    /**
     * Looks up the row views once, when the row is created, so rebinding a recycled row does not
     * search the view tree again.
     */
    public class CameraDetailViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rootLayout;
        public TextView projectNameView, modelView;

        public CameraDetailViewHolder(@NonNull View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.rl_config_item);
            projectNameView = itemView.findViewById(R.id.tv_project_name);
            modelView = itemView.findViewById(R.id.tv_model);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so that the layout's own layout params are applied.
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_project_config,
                parent, false);
        CameraDetailViewHolder holder = new CameraDetailViewHolder(rootView);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only this holder type; adding a second
        // view type would need a check here.
        CameraDetailViewHolder viewHolder = (CameraDetailViewHolder) holder;
        CameraConfigDetail cameraConfigDetail = items.get(position);
        viewHolder.projectNameView.setText(cameraConfigDetail.getDeviceName());
        // Set on every bind because a recycled row keeps the visibility it had before.
        viewHolder.modelView.setVisibility(View.GONE);
        // A new listener is made on each bind so a reused row refers to the item it now shows.
        viewHolder.rootLayout.setOnClickListener(new CameraDetailClickListener(this,
                cameraConfigDetail));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
