/*
 * Binds ProjectDataInfo items to rows showing the project name and warn monitoring name, with a
 * header block on the first row only. Each bind adds a one-shot listener that limits the name to
 * two lines. It also adds a click listener that opens the slot list for the project without any
 * configuration check. The items field must be set by the caller before the list asks for its
 * size.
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

public class ProjectWarnAdapter extends RecyclerView.Adapter {
    /**
     * Assigned directly by the caller. A null element skips the text binding for that row.
     */
    public ArrayList<ProjectDataInfo> items;

    public Context context = null;


    public ProjectWarnAdapter(Context context) {
        this.context = context;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_status_two, parent, false);

        return new ProjectWarnViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ProjectWarnViewHolder viewHolder = (ProjectWarnViewHolder) holder;
        ProjectDataInfo info = items.get(position);
        if (info != null) {
            // Added before setText so the listener sees the layout of the new name;
            // WarnNameEllipsizeListener then removes itself after one run.
            ViewTreeObserver vto = viewHolder.projectName.getViewTreeObserver();
            vto.addOnGlobalLayoutListener(new WarnNameEllipsizeListener(this, viewHolder));
            viewHolder.projectName.setText(info.getProjectName());
            viewHolder.amount.setText(info.getWarnMonitoringName());
        }
        // Hidden explicitly on other rows because a recycled holder may still show the header from
        // position 0.
        if (position == 0) {
            viewHolder.topLayout.setVisibility(View.VISIBLE);
        } else {
            viewHolder.topLayout.setVisibility(View.GONE);
        }
        // A fresh listener per bind makes a recycled row open the project now bound to it.
        viewHolder.statusItem.setOnClickListener(new SlotListClickListener(this, info));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Caches the row's views once per inflated layout, so binding only sets texts, visibility and
     * listeners.
     */
    public class ProjectWarnViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout topLayout, statusItem;
        public TextView projectName, amount;

        public ProjectWarnViewHolder(@NonNull View itemView) {
            super(itemView);
            topLayout = itemView.findViewById(R.id.ll_top);
            statusItem = itemView.findViewById(R.id.ll_status_item);
            projectName = itemView.findViewById(R.id.tv_project_name);
            amount = itemView.findViewById(R.id.tv_amount);
            TextView operate = itemView.findViewById(R.id.tv_operate);
        }
    }
}
