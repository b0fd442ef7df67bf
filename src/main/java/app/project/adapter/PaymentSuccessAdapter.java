/*
 * Lists the projects bought in a successful payment, one row per ProjectPurchaseInfo, with the
 * project name and its expiration time. The expiration value is treated as epoch milliseconds and
 * formatted as yyyy-MM-dd HH:mm:ss in the device's default time zone.
 */
package app.project.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.model.ServerAlipayResult;

import java.text.SimpleDateFormat;
import java.util.List;

public class PaymentSuccessAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<ServerAlipayResult.ProjectPurchaseInfo> items;

    public PaymentSuccessAdapter(Context context, List<ServerAlipayResult.ProjectPurchaseInfo> items) {
        this.context = context;
        this.items = items;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        PaymentViewHolder holder = (PaymentViewHolder) viewHolder;
        ServerAlipayResult.ProjectPurchaseInfo info = items.get(i);

        holder.nameView.setText(info.getProjectName());
        TextView timeView = holder.timeView;
        long expirationDate = info.getExpirationDate();
        // Stays null if formatting throws, and the time view's text then ends up empty.
        String time = null;
        try {
            // A new formatter is created on each bind. For example, 0 formats as 1970-01-01
            // 00:00:00 when the zone is UTC.
            time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Long.valueOf(expirationDate));
        } catch (Exception e) {}
        timeView.setText(time);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pay_success, viewGroup, false);
        return new PaymentViewHolder(view);
    }


    public class PaymentViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public TextView timeView;

        public PaymentViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }
}
