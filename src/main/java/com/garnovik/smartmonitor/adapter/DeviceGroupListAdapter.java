/*
 * Renders a two-level expandable list. Each ProjectInfo is a parent row with the project name, the
 * address and an expand or collapse icon, and its DeviceInfo entries are child rows for cameras. A
 * child is drawn as online only when its DeviceDetailInfo exists and reports IPC_DEV_STATE_ONLINE;
 * in every other case it is drawn as offline. Online rows show a cached snapshot file for the
 * device id when one exists, and pass taps to the listener field together with the parent and
 * child positions. setProjects swaps in a whole new parent list.
 */
package com.garnovik.smartmonitor.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.util.CommonUtils;
import app.project.adapter.ProjectParentViewHolder;
import app.project.adapter.MonitorViewHolder;

import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter;
import com.jaltatia.vmsopensdk.TPSDKCommon;
import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.model.DeviceDetailInfo;
import com.garnovik.smartmonitor.model.DeviceInfo;
import com.garnovik.smartmonitor.model.ProjectInfo;

import java.io.File;
import java.util.List;

public class DeviceGroupListAdapter extends ExpandableRecyclerAdapter<ProjectInfo, DeviceInfo, ProjectParentViewHolder, MonitorViewHolder> {

    public LayoutInflater inflater;
    /**
     * Assigned from outside. The online-row handler checks it for null at tap time, so it may be
     * set after rows are bound.
     */
    public OnDeviceItemClickListener listener = null;
    public Context context = null;

    public interface  OnDeviceItemClickListener {
        void onDeviceClick(int parent , int child, final DeviceInfo info);
    }

    /**
     * Replaces the entire parent list instead of updating single groups.
     */
    public void setProjects(List<ProjectInfo> projectInfos){
        setParentList(projectInfos, true);
    }

    public DeviceGroupListAdapter(Context context, List<ProjectInfo> projectInfos) {
        super(projectInfos);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public ProjectParentViewHolder onCreateParentViewHolder(ViewGroup parentViewGroup, int viewType) {
        return new ProjectParentViewHolder(inflater.inflate(R.layout.item_device_group, parentViewGroup, false));
    }

    @Override
    public MonitorViewHolder onCreateChildViewHolder(ViewGroup childViewGroup, int viewType) {
        return new MonitorViewHolder(inflater.inflate(R.layout.item_device_monitor, childViewGroup, false));
    }

    @Override
    public void onBindParentViewHolder(ProjectParentViewHolder parentViewHolder, int parentPosition, ProjectInfo projectInfo) {
        parentViewHolder.projectNameView.setText(projectInfo.getProjectName());
        parentViewHolder.projectAddressView.setText(projectInfo.getProjectAddress());
        // The icon follows the holder's expansion state at bind time. An expanded group gets
        // collapse_icon and a collapsed one gets expand_icon.
        parentViewHolder.expandIcon.setImageResource(parentViewHolder.isExpanded() ? R.drawable.collapse_icon : R.drawable.expand_icon);
    }

    /**
     * A camera without VMS state (none reported for it) shows as offline with cover_no_bug.
     */
    @Override
    public void onBindChildViewHolder(MonitorViewHolder childViewHolder, int parentPosition, int childPosition, DeviceInfo info) {
        // There are two offline cases. If a detail record is present but not online, the row gets
        // the localized monitor_offline text. If the detail is null, it gets an empty string, and
        // bindOfflineDevice then picks cover_no_bug instead of cover_offline.
        DeviceDetailInfo detailInfo = info.getDeviceDetailInfo();
        if (detailInfo != null && detailInfo.getDeviceStatus() == TPSDKCommon.DevState.IPC_DEV_STATE_ONLINE) {
            bindOnlineDevice(childViewHolder, info, parentPosition, childPosition);
        } else {
            bindOfflineDevice(childViewHolder, info, detailInfo != null ? context.getString(R.string.monitor_offline) : "");
        }
    }

    /**
     * The parent and child values are captured by the click handler, so the positions it reports
     * are the ones at bind time.
     */
    public final void bindOnlineDevice(MonitorViewHolder childViewHolder, final DeviceInfo info, int parent, int child) {
        childViewHolder.statusLogo.setImageResource(R.drawable.monitor_online);
        childViewHolder.deviceNameView.setText(info.getLocationName());
        childViewHolder.deviceNameView.setTextColor(context.getResources().getColor(R.color.green));
        // Both binders set statusView visibility, because one holder can be recycled between an
        // online row and an offline row.
        childViewHolder.statusView.setVisibility(View.GONE);
        // The snapshot path is derived from the device id. If the file exists, it is decoded whole
        // and stretched with FIT_XY; otherwise the default cover is centered.
        String path = CommonUtils.getDeviceIdCachePath(context, info.getDeviceId());
        File file = new File(path);
        if (file.exists()) {
            Bitmap image = BitmapFactory.decodeFile(path);
            childViewHolder.videoView.setImageBitmap(image);
            childViewHolder.videoView.setScaleType(ImageView.ScaleType.FIT_XY);
        } else {
            childViewHolder.videoView.setImageResource(R.drawable.cover_default);
            childViewHolder.videoView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        }

        childViewHolder.itemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDeviceClick(parent, child, info);
                }
            }
        });
    }

    public final void bindOfflineDevice(MonitorViewHolder childViewHolder, final DeviceInfo info, String status) {
        childViewHolder.statusLogo.setImageResource(R.drawable.monitor_offline);
        childViewHolder.deviceNameView.setText(info.getLocationName());
        childViewHolder.deviceNameView.setTextColor(context.getResources().getColor(R.color.color_a9));
        childViewHolder.statusView.setVisibility(View.VISIBLE);
        childViewHolder.statusView.setText(status);
        childViewHolder.videoView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // The cover is chosen by comparing the status text with the localized monitor_offline
        // string. Any other status, including the empty string passed for a device with no detail,
        // gets cover_no_bug.
        if (status.equals(context.getString(R.string.monitor_offline))) {
            childViewHolder.videoView.setImageResource(R.drawable.cover_offline);
        } else {
            childViewHolder.videoView.setImageResource(R.drawable.cover_no_bug);
        }

        // The handler set here reports nothing. This replaces any forwarding handler that a
        // recycled holder carried over from an online bind.
        childViewHolder.itemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {

                }
            }
        });
    }
}
