/*
 * Renders trade records in trade_record_item rows: content, order and project numbers, status text
 * and icon, duration, creation day, payment method, invoice status, total price and a set of
 * action buttons. The constructor measures the display once so that each action button gets a
 * third of the usable width. onBindViewHolder fills the text fields and passes status, payment and
 * button visibility to bindTradeStatus, bindPayMethod and updateActionButtons. One
 * RecordClickListener per row is shared by every button, the trash icon and the row itself. It
 * reports the clicked view's id, which lets the receiver tell the actions apart.
 */
package com.garnovik.smartmonitor.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import app.util.CommonUtils;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.model.TradeRecord;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * description:
 * 交易记录适配器
 */
public class TradeRecordListAdapter extends RecyclerView.Adapter {

    public Context context = null;
    public ArrayList<TradeRecord> records = new ArrayList<>();
    /**
     * Pixel width given to each action button on every bind; computed once in the constructor from
     * the display width.
     */
    public int columnWidth = 0;
    /**
     * Read when a click happens, not when a row is bound, so it can be assigned after binding;
     * while it is null, clicks do nothing.
     */
    public OnRecordItemClickListener listener = null;

    /**
     * 订单项点击事件接口
     *
     */
    public interface OnRecordItemClickListener {
        public void onRecordItemClick(int viewID, TradeRecord record);
    }

    /**
     * context must be an instance of AppCompatActivity, or the cast throws ClassCastException. records may be
     * null, and getItemCount then reports 0.
     */
    public TradeRecordListAdapter(Context context, ArrayList<TradeRecord> records) {
        this.context = context;
        this.records = records;
        // Uses the default display's metrics at construction only; later rotation or window
        // changes do not update columnWidth.
        WindowManager wm = ((AppCompatActivity) context).getWindowManager();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);

        // 这里的60dp是预留的LinearLayout 和padding空间
        int width = displayMetrics.widthPixels -
                CommonUtils.dpToPx(this.context, 60.0F);
        // Integer division into three columns. On a 1080-pixel display where 60dp comes to 180
        // pixels, width is 900 and each button gets 300 pixels.
        columnWidth = width / 3;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.trade_record_item,
                                                                                  parent, false);
        TradeRecordViewHolder viewHolder = new TradeRecordViewHolder(layout);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TradeRecordViewHolder viewHolder = (TradeRecordViewHolder) holder;
        TradeRecord record = records.get(position);
        // A null record is skipped; any exception while binding is caught and printed, so the
        // fields after the failing step keep their old values.
        if (record != null) {
            try {
                viewHolder.videoTypeText.setText("" + record.getTradeContent());
                viewHolder.orderNumText.setText("" + record.getMerchantOutTradeNo());
                bindTradeStatus(viewHolder, record);
                // 【项目编号】
                viewHolder.tradeNumText.setText("" + record.getProjectNumber());
                // 【时长】
                DecimalFormat df = new DecimalFormat("###.####");
                // The ###.#### pattern drops trailing zeros and keeps at most four decimals,
                // rounding half-even: 2.0 shows as 2, 1.5 as 1.5 and 1.23456 as 1.2346.
                viewHolder.purchaseDurationText.setText(df.format(record.getDuration()));
                // 【下单时间】
                Date date = new Date(record.getCreatedDate());
                date.getTime();
                // The creation time goes to Date as epoch milliseconds and is printed as
                // year-month-day in the device's default time zone, so the day shown can differ
                // between zones.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                viewHolder.submitTimeText.setText(dateFormat.format(date));
                // 【payment】
                bindPayMethod(viewHolder, record);
                // 【开票状态】
                if (record.getInvoiceStatus() == 0) {
                    // Invoice statuses 0 and 1 map to their strings; any other value clears the
                    // text so a recycled row shows nothing stale.
                    viewHolder.invoiceStatusText.setText(context.getString(R.string.invoice_status_0));
                }
                else if (record.getInvoiceStatus() == 1) {
                    viewHolder.invoiceStatusText.setText(context.getString(R.string.invoice_status_1));
                } else {
                    viewHolder.invoiceStatusText.setText("");
                }
                // 【总计价】
                DecimalFormat df2 = new DecimalFormat("0.00");
                // Always two decimals, so 12.5 shows as 12.50.
                viewHolder.totalPriceText.setText(df2.format(record.getTotalPrice()));

                // 【操作按钮】
                updateActionButtons(viewHolder, record);
                // One listener object serves every button, the trash icon and the whole row, since
                // each click reports the clicked view's id along with the record.
                RecordClickListener clickListener = new RecordClickListener(record);
                // Widths are set again on every bind, so a button that is hidden now still has the
                // right width when a later record shows it.
                viewHolder.upgradeHdButton.setWidth(columnWidth);
                viewHolder.renewButton.setWidth(columnWidth);
                viewHolder.repurchaseButton.setWidth(columnWidth);
                viewHolder.continuePayButton.setWidth(columnWidth);
                viewHolder.writeInvoiceButton.setWidth(columnWidth);
                viewHolder.viewInvoiceButton.setWidth(columnWidth);
                viewHolder.cancelTradeButton.setWidth(columnWidth);
                viewHolder.upgradeHdButton.setOnClickListener(clickListener);
                viewHolder.renewButton.setOnClickListener(clickListener);
                viewHolder.repurchaseButton.setOnClickListener(clickListener);
                viewHolder.continuePayButton.setOnClickListener(clickListener);
                viewHolder.writeInvoiceButton.setOnClickListener(clickListener);
                viewHolder.viewInvoiceButton.setOnClickListener(clickListener);
                viewHolder.trashIcon.setOnClickListener(clickListener);
                viewHolder.cancelTradeButton.setOnClickListener(clickListener);
                viewHolder.itemLayout.setOnClickListener(clickListener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getItemCount() {
        return this.records == null ? 0 : this.records.size();
    }

    public class RecordClickListener implements View.OnClickListener {

        public TradeRecord record;

        public RecordClickListener(TradeRecord record) {
            this.record = record;
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onRecordItemClick(v.getId(), this.record);
            }
        }
    }

    /**
     * Sets each action button's visibility from the status, invoice status, renew and purchase
     * flags and version id. Each button is set on every path, so recycled rows are fully reset.
     * Trace one: status 2, invoice 0, renewFlag 1 and versionId 1 show write-invoice, renew and
     * upgrade-HD, hide view-invoice, cancel and continue-pay, and leave repurchase to
     * purchaseFlag. Trace two: status 1 shows only cancel and continue-pay.
     */
    public final void updateActionButtons(TradeRecordViewHolder viewHolder, TradeRecord record) {
        if (record.getStatus() == 2 && record.getInvoiceStatus() == 0) {
            // 已完成但可开票
            viewHolder.writeInvoiceButton.setVisibility(View.VISIBLE);
            viewHolder.viewInvoiceButton.setVisibility(View.GONE);
        } else if (record.getStatus() == 2 && record.getInvoiceStatus() == 1) {
            viewHolder.writeInvoiceButton.setVisibility(View.GONE);
            viewHolder.viewInvoiceButton.setVisibility(View.VISIBLE);
        } else {
            viewHolder.writeInvoiceButton.setVisibility(View.GONE);
            viewHolder.viewInvoiceButton.setVisibility(View.GONE);
        }
        // Statuses 2 and 4 hide cancel and continue-pay; every other status, including ones not
        // listed anywhere here, shows both.
        if (record.getStatus() == 2 || record.getStatus() == 4) {
            viewHolder.cancelTradeButton.setVisibility(View.GONE);
            viewHolder.continuePayButton.setVisibility(View.GONE);
        } else {
            viewHolder.cancelTradeButton.setVisibility(View.VISIBLE);
            viewHolder.continuePayButton.setVisibility(View.VISIBLE);
        }
        // 【续费】 1可续费
        if (record.getStatus() == 2 && record.getRenewFlag() == 1) {
            // 状态：完成，允许续费
            viewHolder.renewButton.setVisibility(View.VISIBLE);
        } else {
            viewHolder.renewButton.setVisibility(View.GONE);
        }
        // 【再次购买】1可购买
        if (record.getStatus() == 2 && record.getPurchaseFlag() == 1) {
            viewHolder.repurchaseButton.setVisibility(View.VISIBLE);
        } else {
            viewHolder.repurchaseButton.setVisibility(View.GONE);
        }
        // 【升级高清】
        if (record.getVersionId() == 3) {
            // Version 3 never shows upgrade-HD, whatever its status; any other version needs
            // status 2 and renewFlag 1, the same pair that shows the renew button.
            viewHolder.upgradeHdButton.setVisibility(View.GONE);
        } else if (record.getStatus() != 2) {
            // 不是已完成的
            viewHolder.upgradeHdButton.setVisibility(View.GONE);
        } else if (record.getRenewFlag() == 1) {
            viewHolder.upgradeHdButton.setVisibility(View.VISIBLE);
        } else {
            viewHolder.upgradeHdButton.setVisibility(View.GONE);
        }
    }

    /**
     * Maps the payment key to a display string by an exact, case-sensitive match against five
     * keys; a null or unmatched key clears the text so a recycled row keeps no old method.
     */
    public final void bindPayMethod(TradeRecordViewHolder viewHolder, TradeRecord record) {
        if (record.getPayment() != null) {
            if (record.getPayment().equals("weichat")) {
                viewHolder.payMethodText.setText(context.getString(R.string.wechat_pc));
            } else if (record.getPayment().equals("wechat_app")) {
                viewHolder.payMethodText.setText(context.getString(R.string.wechat));
            } else if (record.getPayment().equals("alipay_app")) {
                viewHolder.payMethodText.setText(context.getString(R.string.alipay));
            } else if (record.getPayment().equals("zhifubao")) {
                viewHolder.payMethodText.setText(context.getString(R.string.zhifubao));
            } else if (record.getPayment().equals("bank_transfer")) {
                viewHolder.payMethodText.setText(context.getString(R.string.bank_transfer));
            } else {
                viewHolder.payMethodText.setText("");
            }
        } else {
            viewHolder.payMethodText.setText("");
        }
    }

    /**
     * Every branch sets both the status text and the completion icon, so a recycled row is fully
     * reset. Only status 2 shows the icon, and status 0 or any value outside 0 to 4 shows empty
     * text.
     */
    public final void bindTradeStatus(TradeRecordViewHolder viewHolder, TradeRecord record) {
        if (record.getStatus() == 0) {
            viewHolder.tradeCompleteIcon.setVisibility(View.GONE);
            viewHolder.tradeStatusText.setText("");

        } else if (record.getStatus() == 1) {
            viewHolder.tradeCompleteIcon.setVisibility(View.GONE);
            viewHolder.tradeStatusText.setText(context.getString(R.string.trade_status_1));
        } else if (record.getStatus() == 2) {
            // 已完成
            viewHolder.tradeStatusText.setText(context.getString(R.string.trade_status_2));
            viewHolder.tradeCompleteIcon.setVisibility(View.VISIBLE);
        } else if (record.getStatus() == 3) {
            viewHolder.tradeCompleteIcon.setVisibility(View.GONE);
            viewHolder.tradeStatusText.setText(context.getString(R.string.trade_status_3));
        } else if (record.getStatus() == 4) {
            viewHolder.tradeStatusText.setText(context.getString(R.string.trade_status_4));
            viewHolder.tradeCompleteIcon.setVisibility(View.GONE);
        } else {
            viewHolder.tradeCompleteIcon.setVisibility(View.GONE);
            viewHolder.tradeStatusText.setText("");
        }
    }

    /**
     * Static holder that keeps the root as itemLayout, so the item layout's root must be a
     * LinearLayout for this cast and for the row click to work.
     */
    public static class TradeRecordViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout itemLayout = null;
        public TextView videoTypeText = null;
        public TextView orderNumText = null;
        public ImageView trashIcon = null;
        public ImageView tradeCompleteIcon = null;
        public TextView tradeStatusText = null;
        public TextView tradeNumText = null;
        public TextView purchaseDurationText = null;
        public TextView submitTimeText = null;
        public TextView payMethodText = null;
        public TextView invoiceStatusText = null;
        public TextView totalPriceText = null;

        public TextView writeInvoiceButton = null;
        public TextView viewInvoiceButton = null;
        public TextView cancelTradeButton = null;
        public TextView continuePayButton = null;
        public TextView repurchaseButton = null;
        public TextView renewButton = null;
        public TextView upgradeHdButton = null;

        public TradeRecordViewHolder(ViewGroup itemView) {
            super(itemView);
            itemLayout = (LinearLayout) itemView;
            videoTypeText = (TextView) itemView.findViewById(R.id.video_type);
            orderNumText = (TextView) itemView.findViewById(R.id.order_num);
            trashIcon = (ImageView) itemView.findViewById(R.id.trash);
            tradeCompleteIcon = (ImageView) itemView.findViewById(R.id.trade_complete);
            tradeStatusText = (TextView) itemView.findViewById(R.id.trade_status);
            tradeNumText = (TextView) itemView.findViewById(R.id.trade_num);
            purchaseDurationText = (TextView) itemView.findViewById(R.id.purchase_duration);
            submitTimeText = (TextView) itemView.findViewById(R.id.submit_time);
            payMethodText = (TextView) itemView.findViewById(R.id.pay_method);
            invoiceStatusText = (TextView) itemView.findViewById(R.id.invoice_status);
            totalPriceText = (TextView) itemView.findViewById(R.id.total_price);
            cancelTradeButton = (TextView) itemView.findViewById(R.id.cancel_trade);
            writeInvoiceButton = (TextView) itemView.findViewById(R.id.write_invoice);
            viewInvoiceButton = (TextView) itemView.findViewById(R.id.view_invoice);
            continuePayButton = (TextView) itemView.findViewById(R.id.continue_pay);
            repurchaseButton = (TextView) itemView.findViewById(R.id.repurchase);
            renewButton = (TextView) itemView.findViewById(R.id.renew);
            upgradeHdButton = (TextView) itemView.findViewById(R.id.upgrade_hd);
        }
    }
}
