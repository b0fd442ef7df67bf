/*
 * Binds trade records into item_order rows. setUpData casts each item to TradeRecord and maps the
 * payment code to a localized name and the numeric status to a label. It then fills every field,
 * coloring and sizing the value part of several of them through setStyledText. The type field
 * decides which time is shown and whether the confirm button may appear. The two row buttons get
 * OrderCancelClickListener and OrderPayClickListener built from this adapter and the record, and
 * the onClickButton passed in is kept in the public listener field.
 */
package com.garnovik.smartmonitor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import app.project.adapter.OrderCancelClickListener;
import app.project.adapter.OrderPayClickListener;
import app.util.CommonUtils;

import app.text.StringUtils;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.model.TradeRecord;
import com.zcolin.gui.zrecyclerview.BaseRecyclerAdapter;

import java.text.DecimalFormat;

public class OrderAdapter extends BaseRecyclerAdapter {
    public Context context;
    public OrderAdapter.onClickButton listener;

    /**
     * 0显示提交时间及对公转账确认按钮，1显示付款时间
     */
    public int type;

    public interface onClickButton {
        void onDetailsClick(final String orderNo);       // 详情

        void onConfirmClick(final String orderNo, final String payment); // 确认
    }

    public OrderAdapter(Context context, int type, onClickButton listener) {
        this.context = context;
        this.type = type;
        this.listener = listener;
    }


    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_order;
    }

    @Override
    public void setUpData(BaseRecyclerAdapter.CommonHolder holder, int position, int itemType, Object itemData) {
        // itemData must be a TradeRecord, or the cast throws.
        final TradeRecord item = (TradeRecord) itemData;
        TextView tvContent = (TextView) getView(holder, R.id.tv_title);
        TextView tvOrderNumber = (TextView) getView(holder, R.id.tv_order_num);
        TextView tvTransactionStatus = (TextView) getView(holder, R.id.tv_transaction_status);
        TextView tvTransactionDuration = (TextView) getView(holder, R.id.tv_duration);
        TextView tvPaymentMethod = (TextView) getView(holder, R.id.tv_payment_method);
        TextView tvTransactionAmount = (TextView) getView(holder, R.id.tv_transaction_amount);
        TextView tvProjectNum = (TextView) getView(holder, R.id.tv_projects_num);
        TextView tvTime = (TextView) getView(holder, R.id.tv_sub_time);
        TextView tvInvoiceStatus = (TextView) getView(holder, R.id.tv_billing_status);
        TextView tvDetails = (TextView) getView(holder, R.id.tv_details);
        TextView tvConfirm = (TextView) getView(holder, R.id.tv_confirmation);

        // New handlers are attached on every bind because rows are recycled across records.
        tvDetails.setOnClickListener(new OrderCancelClickListener(this, item));
        tvConfirm.setOnClickListener(new OrderPayClickListener(this, item));

        String payment = "";
        // An unrecognized payment code leaves payment empty, and setStyledText then shows only the
        // label. Switching on a String throws NullPointerException if getPayment returns null.
        switch (item.getPayment()) {
            case "weichat":
                payment = context.getString(R.string.wechat_pc);
                break;
            case "wechat_app":
                payment = context.getString(R.string.wechat);
                break;
            case "zhifubao":
                payment = context.getString(R.string.zhifubao);
                break;
            case "alipay_app":
                payment = context.getString(R.string.alipay);
                break;
            case "bank_transfer":
                payment = context.getString(R.string.bank_transfer);
                break;
        }

        // The button is shown only when type is 0 and the resolved payment text equals 对公转账
        // exactly. For example, a bank_transfer record whose resource resolves to that text shows
        // it, and every other case hides it.
        tvConfirm.setVisibility((this.type == 0 && payment.equals("对公转账")) ? View.VISIBLE : View.GONE);

        // 交易内容
        tvContent.setText(item.getTradeContent());
        // 订单号
        tvOrderNumber.setText("订单号: " + item.getMerchantOutTradeNo());
        // 交易状态
        String status = " ";
        // Codes outside 1 to 4 keep the single space. That space is not empty to
        // TextUtils.isEmpty, so it is still appended and styled.
        switch (item.getStatus()) {
            case 1:  // 待交易
                status = "待交易";
                break;
            case 2:  // 交易成功
                status = "交易成功";
                break;
            case 3:  // 交易失败
                status = "交易失败";
                break;
            case 4:  // 取消交易
                status = "取消交易";
                break;
        }
        setStyledText(tvTransactionStatus, "交易状态: ", status, "#07a0e8", 14);
        // The pattern prints at most four decimals and drops trailing zeros. For example, 2.0
        // shows as 2, 1.5 as 1.5, and 1.23456 as 1.2346.
        DecimalFormat dfs = new DecimalFormat("###.####");
        tvTransactionDuration.setText(StringUtils.newBuilder("购买时长: ").append(dfs.format(item.getDuration())).toString());
        // 支付方式
        setStyledText(tvPaymentMethod, "付款方式: ", payment, "#30AF68", 14);
        // 交易金额
        setStyledText(tvTransactionAmount, "交易金额: ", String.valueOf(item.getTotalPrice()), "#F08888", 14);
        // 项目数量
        tvProjectNum.setText("项目数量: " + item.getProjectNumber());
        // 提交时间
        if (this.type == 0) {
            // A null date leaves an empty value after the label instead of calling formatDate. A
            // type other than 0 or 1 leaves tvTime untouched, so a recycled row keeps its earlier
            // text.
            tvTime.setText("提交时间: " + (item.getCreatedDate() != null ? CommonUtils.formatDate(item.getCreatedDate()) : ""));
        } else if (this.type == 1) {
            tvTime.setText("付款时间: " + (item.getPayTime() != null ? CommonUtils.formatDate(item.getPayTime()) : ""));
        }
        // 开票状态
        int invoiceStatus = item.getInvoiceStatus();
        // Any nonzero invoice status counts as invoiced.
        setStyledText(tvInvoiceStatus, "开票状态: ", invoiceStatus == 0 ? "未开票" : "已开票", "#AD39D9", 14);
    }

    /**
     * Appends the title, then the content, and spans only the content so the label keeps the
     * view's own style. For example, title 交易状态: plus a space is 6 chars, so content 交易成功 is
     * spanned over 6 to 10. The true flag makes textSize a dp value. Null or empty content yields
     * the label alone.
     */
    public final void setStyledText(TextView textView, String title, String content, String textColor, int textSize) {
        SpannableStringBuilder sb = new SpannableStringBuilder();

        sb.append(title);
        // 设置不同样式的文字
        int preLength = sb.length();
        if (!TextUtils.isEmpty(content)) {
            sb.append(content);
            int currLength = sb.length();
            sb.setSpan(new ForegroundColorSpan(Color.parseColor(textColor)), preLength, currLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.setSpan(new AbsoluteSizeSpan(textSize, true), preLength, currLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(sb);
    }
}
