/*
 * Binds a list of ProjectDataInfo to rows showing the project name and monitoring value, with a
 * header block on the first row only. Each bind adds a one-shot layout listener that cuts the name
 * to two lines. It also adds a click listener that either opens the slot list or asks for
 * configuration. The constructor only stores the context, so the items field must be assigned
 * before the list asks for its size.
 */
package app.project.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.model.ProjectDataInfo;

import java.util.ArrayList;

/**
 * 监控数据适配
 */
public class ProjectDataAdapter extends RecyclerView.Adapter {
    /**
     * Rows to show, assigned directly by the caller. A null element skips the text binding for
     * that row.
     */
    public ArrayList<ProjectDataInfo> items;

    public Context context = null;


    public ProjectDataAdapter(Context context) {
        this.context = context;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_status_one, parent, false);

        return new ProjectDataViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ProjectDataViewHolder viewHolder = (ProjectDataViewHolder) holder;
        ProjectDataInfo info = items.get(position);
        if (info != null) {
            // The listener is added before setText so that it runs on the layout pass that
            // measures the new name, then removes itself.
            ViewTreeObserver vto = viewHolder.projectName.getViewTreeObserver();
            vto.addOnGlobalLayoutListener(new ProjectNameEllipsizeListener(this,viewHolder));
            viewHolder.projectName.setText(info.getProjectName());
            viewHolder.amount.setText(info.getMonitoringValue());
        }
        // The header is hidden explicitly on other positions because a recycled holder may still
        // have it visible from row 0.
        if (position==0){
            viewHolder.topLayout.setVisibility(View.VISIBLE);
        }else {
            viewHolder.topLayout.setVisibility(View.GONE);
        }
        // A new listener per bind ties the tap to the item now in this holder, not the one it held
        // before recycling.
        viewHolder.statusItem.setOnClickListener(new ConfigRequiredClickListener(this, info));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Looks up the row's views once per inflated row, so binds don't repeat findViewById.
     */
    public class ProjectDataViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout topLayout,statusItem;
        public TextView projectName, amount;

        public ProjectDataViewHolder(@NonNull View itemView) {
            super(itemView);
            statusItem=itemView.findViewById(R.id.ll_status_item);
            topLayout = itemView.findViewById(R.id.ll_top);
            projectName = itemView.findViewById(R.id.tv_project_name);
            amount = itemView.findViewById(R.id.tv_amount);
            TextView operate = itemView.findViewById(R.id.tv_operate);
        }
    }
}
