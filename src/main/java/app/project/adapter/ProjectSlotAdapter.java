/*
 * Shows each slot item of a project as a row with its number, load in tons, online or offline
 * status and, when enabled, a warning label. The showWarning flag is fixed at construction and
 * applies to every row. The list reference passed in is stored, not copied, so changes to it show
 * after notifying the adapter.
 */
package app.project.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.model.ProjectSlotItem;

import java.util.ArrayList;

public class ProjectSlotAdapter extends RecyclerView.Adapter{
    public Context context =null;
    /**
     * Replaced by the constructor argument, which may be null; getItemCount then reports zero
     * rows.
     */
    public ArrayList<ProjectSlotItem>items=new ArrayList<>();
    /**
     * When false, the warning label is hidden on every row and the police status is not read.
     */
    public boolean showWarning=false;

    public ProjectSlotAdapter(Context context
            , ArrayList<ProjectSlotItem> items
    ,boolean showWarning) {
        this.context = context;
        this.items = items;
        this.showWarning=showWarning;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The cast requires the row layout's root to be a LinearLayout, which is then passed to
        // SlotViewHolder as a ViewGroup.
        LinearLayout linearLayout=(LinearLayout) LayoutInflater.from(context)
                .inflate(R.layout.project_slot_item,parent,false);
        return new SlotViewHolder(linearLayout);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SlotViewHolder slotViewHolder=(SlotViewHolder)holder;
        ProjectSlotItem item=this.items.get(position);
        if (item!=null){
            slotViewHolder.slotNumber.setText(item.getSlotNumber());
            // The load value is string-concatenated with the localized ton unit.
            slotViewHolder.slotTon.setText(item.getSlotLoad()+context.getString(R.string.ton));
            // Only a communication status of 1 counts as online; any other value shows offline.
            // The text color is set in both branches because recycled rows would otherwise keep
            // the previous row's color.
            if (item.getCommunicationStatus()==1){
                slotViewHolder.slotStatus.setText(context.getString(R.string.online));
                slotViewHolder.slotStatus.setTextColor(context.getResources()
                        .getColor(R.color.bg_99f75b));
            }else {
                slotViewHolder.slotStatus.setText(context.getString(R.string.offline));
                slotViewHolder.slotStatus.setTextColor(context.getResources().getColor(com.jaltatia.media.R.color.white));
            }

            // Visibility is set in both branches, so a holder shows the label only when the flag
            // is on.
            if (showWarning) {
                slotViewHolder.warningStatus.setVisibility(View.VISIBLE);
                slotViewHolder.warningStatus.setTextColor(context.getResources()
                .getColor(R.color.bg_fe0000));
                // Police status codes are grouped in pairs, and each pair maps to one warning
                // string drawn in red. For example, 72 shows the same text as 68, and 112 the same
                // as 96.
                if (item.getPoliceStatus() == 68 || item.getPoliceStatus() == 72) {
                    slotViewHolder.warningStatus.setText(context.getString(R.string.warning_status_68));
                } else if (item.getPoliceStatus() == 66 || item.getPoliceStatus() == 67) {
                    slotViewHolder.warningStatus.setText(context.getString(R.string.warning_status_66_67));
                } else if (item.getPoliceStatus() == 96 || item.getPoliceStatus() == 112) {
                    slotViewHolder.warningStatus.setText(context.getString(R.string.warning_status_96_112));
                } else {
                    // Any other code overrides the red set above with white and shows the
                    // normal-status text.
                    slotViewHolder.warningStatus.setTextColor(context.getResources()
                            .getColor(com.jaltatia.media.R.color.white));
                    slotViewHolder.warningStatus.setText(context.getString(R.string.warning_status_normal));
                }
            }else {
                slotViewHolder.warningStatus.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public int getItemCount() {
        return this.items==null?0:this.items.size();
    }

    /**
     * Static, so holders do not hold a reference to the adapter. Its four views are looked up once
     * from the inflated row.
     */
    public static class SlotViewHolder extends RecyclerView.ViewHolder{
        public TextView slotNumber=null;
        public TextView slotTon=null;
        public TextView slotStatus=null;
        public TextView warningStatus=null;
        public SlotViewHolder(@NonNull ViewGroup itemView) {
            super(itemView);
            this.slotNumber=itemView.findViewById(R.id.slot_num);
            this.slotTon=itemView.findViewById(R.id.slot_ton);
            this.slotStatus=itemView.findViewById(R.id.slot_status);
            this.warningStatus=itemView.findViewById(R.id.warning_status);
        }
    }
}
