/*
 * Shows TradeRecord orders in select_order_item rows, each with a checkbox for picking orders to
 * invoice. Binding fills the content, order number, creation day and total price. It then wires
 * the checkbox to an OrderCheckedListener made from this adapter, the record and its position.
 * Rows whose invoice status is 0 show an enabled checkbox. Any other status hides and disables the
 * checkbox and shows the invoice_status_1 text in its place.
 */
package com.garnovik.smartmonitor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.project.adapter.OrderCheckedListener;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.model.TradeRecord;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * description:
 * 订单列表适配器
 */
public class SelectOrderListAdapter extends RecyclerView.Adapter {

    public Context context = null;
    /**
     * Replaced by the constructor argument, which may be null; getItemCount then reports 0.
     */
    public ArrayList<TradeRecord> records = new ArrayList<>();
    public OnRecordItemClickListener listener = null;

    /**
     * 订单项点击事件接口
     *
     */
    public interface OnRecordItemClickListener {
        public void onRecordClick(int position);
    }

    public SelectOrderListAdapter(Context context, ArrayList<TradeRecord> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.select_order_item,
                                                                                  parent, false);
        SelectOrderViewHolder viewHolder = new SelectOrderViewHolder(layout);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SelectOrderViewHolder viewHolder = (SelectOrderViewHolder) holder;
        TradeRecord record = records.get(position);
        // A null entry is skipped; any exception while binding is caught and printed, and the row
        // keeps whatever was set before the failure.
        if (record != null) {
            try {
                viewHolder.videoTypeText.setText("" + record.getTradeContent());
                viewHolder.orderNumText.setText("" + record.getMerchantOutTradeNo());

                // 【下单时间】
                Date date = new Date(record.getCreatedDate());
                date.getTime();
                // The creation time goes to Date as epoch milliseconds and is printed as
                // year-month-day in the device's default time zone.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                viewHolder.submitTimeText.setText(dateFormat.format(date));

                // 【总计价】
                DecimalFormat df = new DecimalFormat("0.00");
                // The 0.00 pattern always prints two decimals, so 12.5 shows as 12.50 and 3 as
                // 3.00.
                viewHolder.totalPriceText.setText(df.format(record.getTotalPrice()));

                // Clearing the listener first stops setChecked from firing the listener left over
                // from the record this recycled row showed before.
                viewHolder.checkBox.setOnCheckedChangeListener(null);
                // 【checkbox】
                viewHolder.checkBox.setChecked(record.isChecked());
                // The new listener is attached only after the checked state is set, so the bind
                // itself triggers no callback.
                viewHolder.checkBox.setOnCheckedChangeListener(new OrderCheckedListener(this, record, position));

                // Both branches set the visibility and enabled state of both views, so a recycled
                // row never carries over the other case's look.
                if (record.getInvoiceStatus() == 0) {
                    // 可开票
                    viewHolder.checkBox.setEnabled(true);
                    viewHolder.checkBox.setVisibility(View.VISIBLE);
                    viewHolder.viewInvoiceTips.setVisibility(View.GONE);
                } else {
                    viewHolder.viewInvoiceTips.setText(context.getString(R.string.invoice_status_1));
                    viewHolder.viewInvoiceTips.setVisibility(View.VISIBLE);
                    viewHolder.checkBox.setEnabled(false);
                    viewHolder.checkBox.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return this.records == null ? 0 : this.records.size();
    }


    /**
     * Static, so holders keep no adapter reference; the constructor takes a ViewGroup to match the
     * LinearLayout root cast in onCreateViewHolder.
     */
    public static class SelectOrderViewHolder extends RecyclerView.ViewHolder {

        public CheckBox checkBox = null;
        public TextView videoTypeText = null;
        public TextView orderNumText = null;
        public TextView submitTimeText = null;
        public TextView totalPriceText = null;
        public TextView viewInvoiceTips = null;

        public SelectOrderViewHolder(ViewGroup itemView) {
            super(itemView);
            checkBox = (CheckBox) itemView.findViewById(R.id.checkbox);
            videoTypeText = (TextView) itemView.findViewById(R.id.video_type);
            ImageView trashIcon = (ImageView) itemView.findViewById(R.id.trash);
            orderNumText = (TextView) itemView.findViewById(R.id.order_num);
            submitTimeText = (TextView) itemView.findViewById(R.id.submit_time);
            totalPriceText = (TextView) itemView.findViewById(R.id.total_price);
            viewInvoiceTips = (TextView) itemView.findViewById(R.id.view_invoice_tips);
        }
    }
}
