/*
 * Shows each DeviceInfo as one item_project_config row, with its project name and a hidden model
 * label. Tapping a row opens CameraListActivity through a ProjectCameraClickListener that is built
 * on each bind.
 */
package app.ui.projectconfig;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.model.DeviceInfo;

import java.util.List;

public class DeviceProjectAdapter extends RecyclerView.Adapter {
    /**
     * The list is stored by reference, not copied, so changes to it need a RecyclerView notify
     * call before they show.
     */
    public List<DeviceInfo> devices;
    public Context context;



    public class ProjectViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout configItem;
        public TextView projectNameView;
        public TextView modelView;


        public ProjectViewHolder(View itemView) {
            super(itemView);
            configItem = itemView.findViewById(R.id.rl_config_item);
            projectNameView = itemView.findViewById(R.id.tv_project_name);
            modelView = itemView.findViewById(R.id.tv_model);
        }
    }

    public DeviceProjectAdapter(Context context, List<DeviceInfo> devices) {
        this.context = context;
        this.devices = devices;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_project_config, parent, false);
        return new ProjectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position){
        // The adapter is raw and creates only ProjectViewHolder, so this cast holds.
        ProjectViewHolder projectViewHolder = ((ProjectViewHolder) holder);
        DeviceInfo device = devices.get(position);
        projectViewHolder.projectNameView.setText(device.getProjectName());
        // The model label is hidden on every bind, so a recycled row never shows model text.
        projectViewHolder.modelView.setVisibility(View.GONE);
        // A new listener on each bind captures the device at this position and replaces the one
        // left by the row's previous item.
        projectViewHolder.configItem.setOnClickListener(new ProjectCameraClickListener(this, device));
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }
}
