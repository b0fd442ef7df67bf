/*
 * Lists devices to choose from, one DeviceInfoList.ResultDTO.ListDTO per row, in the shared
 * project-config row with the model column hidden. onCreateViewHolder inflates the row and wraps
 * it in a holder. onBindViewHolder shows the device name and attaches a
 * DeviceInfoListClickListener built from this adapter and the device. OnChooseDeviceListener
 * defines a callback that takes a device id and name, and the public listener field holds one such
 * callback.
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

import app.ui.projectconfig.DeviceInfoListClickListener;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.model.DeviceInfoList;

import java.util.List;

/**
 * 选择设备列表
 */
public class DeviceInfoListAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Rows follow this list's order; binding reads only each entry's device name.
     */
    public List<DeviceInfoList.ResultDTO.ListDTO> devices;
    public OnChooseDeviceListener listener;

    public DeviceInfoListAdapter(Context context, List<DeviceInfoList.ResultDTO.ListDTO> devices) {
        this.context = context;
        this.devices = devices;
    }

    public interface OnChooseDeviceListener {
        void onDeviceChosen(String deviceId, String deviceName);
    }

    public class DeviceInfoListViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rootLayout;
        /**
         * projectNameView shows the device name here because the row layout is shared with the
         * project lists.
         */
        public TextView projectNameView, modelView;

        public DeviceInfoListViewHolder(@NonNull View itemView) {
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
        // The qualified name refers to the same inner holder class as the unqualified form used in
        // the other adapters.
        DeviceInfoListAdapter.DeviceInfoListViewHolder holder =
                new DeviceInfoListAdapter.DeviceInfoListViewHolder(rootView);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast depends on onCreateViewHolder returning only DeviceInfoListViewHolder.
        DeviceInfoListAdapter.DeviceInfoListViewHolder viewHolder =
                (DeviceInfoListAdapter.DeviceInfoListViewHolder) holder;
        DeviceInfoList.ResultDTO.ListDTO device = devices.get(position);
        viewHolder.projectNameView.setText(device.getDeviceName());
        // Hidden on every bind so a recycled row cannot show the model column again.
        viewHolder.modelView.setVisibility(View.GONE);
        // A fresh listener per bind ties the click to the device now in this row.
        viewHolder.rootLayout.setOnClickListener(new DeviceInfoListClickListener(this, device));
    }

    @Override
    public int getItemCount() {
        // Counts the caller's list directly, so it changes only when that list changes.
        return devices.size();
    }
}
