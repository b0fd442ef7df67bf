/*
 * Child row holder for an expandable list of monitored devices. It caches the status icon, device
 * name, status text and video image views from the row layout.
 */
package app.project.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnovik.smartmonitor.R;

import com.bignerdranch.expandablerecyclerview.ChildViewHolder;

/**
 * The position is fixed when the handler is built, not looked up at click time.
 */
public class MonitorViewHolder extends ChildViewHolder{
    public ViewGroup itemContainer;

    public ImageView statusLogo;
    public TextView deviceNameView;
    public TextView statusView;
    public ImageView videoView;

    public MonitorViewHolder(View itemView) {
        super(itemView);

        // The row's root view must be a ViewGroup, or this cast throws.
        itemContainer = (ViewGroup)itemView;

        statusLogo = itemContainer.findViewById(R.id.monitor_status_logo);
        deviceNameView = itemContainer.findViewById(R.id.device_name);
        statusView = itemContainer.findViewById(R.id.monitor_status);
        videoView = itemContainer.findViewById(R.id.video_holder);
    }
}
