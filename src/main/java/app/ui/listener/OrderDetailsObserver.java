/*
 * Renders an order's detail reply onto the order details screen. Plain fields are copied into
 * their rows, numbers are formatted, and status and payment codes are turned into labels. Each
 * project in the order is then added as its own view. The loading indicator is hidden in onNext,
 * onError and onComplete only when the observer was built with showLoading.
 */
package app.ui.listener;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.model.BaseModel;
import com.garnovik.smartmonitor.model.OrderDetailsReply;
import com.garnovik.smartmonitor.ui.activities.OrderDetailsActivity;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.text.DecimalFormat;

import app.util.CommonUtils;

/**
 * 订单详情回调
 */
public class OrderDetailsObserver implements Observer<BaseModel<OrderDetailsReply>> {
    private final OrderDetailsActivity activity;
    private final boolean showLoading;

    public OrderDetailsObserver(OrderDetailsActivity activity, boolean showLoading) {
        this.activity = activity;
        this.showLoading = showLoading;
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.disposables.add(d);
    }

    @Override
    public void onNext(BaseModel<OrderDetailsReply> baseModel) {
        if (showLoading) {
            activity.dismissLoading();
        }
        // A null reply, or one without data, leaves the screen unchanged.
        if (baseModel != null && baseModel.data != null) {
            OrderDetailsReply orderDetailsReply = baseModel.data;
            //订单号
            activity.binding.zkvTradeNo.setValueText(orderDetailsReply.merchantOutTradeNo);
            //订单名称
            activity.binding.zkvTradeContent.setValueText(orderDetailsReply.tradeContent);
            //项目数量
            activity.binding.zkvProjectNumber.setValueText(String.valueOf(orderDetailsReply.projectNumber));
            //时长
            DecimalFormat df = new DecimalFormat("###.####");
            // The pattern ###.#### keeps up to four decimals and drops trailing zeros, so 1.5
            // shows as 1.5 and 2.0 shows as 2.
            activity.binding.zkvDuration.setValueText(df.format(orderDetailsReply.duration));
            //价格
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            // totalPrice is divided by 100 and shown with exactly two decimals, so 1990 becomes
            // 19.90 and 5 becomes 0.05.
            String priceStr = decimalFormat.format(orderDetailsReply.totalPrice / (double) 100);
            activity.binding.zkvTotalPrice.setValueText(priceStr);
            //创建人
            activity.binding.zkvCreatedName.setValueText(orderDetailsReply.createdName);
            //状态
            String orderStatus = " ";
            // Codes 1 to 4 map to pending, succeeded, failed and cancelled; any other code shows a
            // single space.
            switch (orderDetailsReply.status) {
                case 1:
                    orderStatus = "待交易";
                    break;
                case 2:
                    orderStatus = "交易成功";
                    break;
                case 3:
                    orderStatus = "交易失败";
                    break;
                case 4:
                    orderStatus = "取消交易";
                    break;
                default:
                    break;
            }
            activity.binding.zkvStatus.setValueText(orderStatus);
            //支付类型
            String payment = "";
            // payment must not be null, because a switch on a null String throws
            // NullPointerException. An unknown code shows empty.
            switch (orderDetailsReply.payment) {
                case "alipay_app":
                    payment = activity.getString(R.string.alipay);
                    break;
                case "bank_transfer":
                    payment = activity.getString(R.string.bank_transfer);
                    break;
                case "zhifubao":
                    payment = activity.getString(R.string.zhifubao);
                    break;
                case "weichat":
                    // weichat maps to the PC WeChat label, while wechat_app maps to the app label.
                    payment = activity.getString(R.string.wechat_pc);
                    break;
                case "wechat_app":
                    payment = activity.getString(R.string.wechat);
                    break;
                default:
                    break;
            }
            activity.binding.zkvPayment.setValueText(payment);
            // 创建时间
            activity.binding.zkvCreatedDate.setValueText((orderDetailsReply.createdDate == null) ? "" : CommonUtils.formatDate(orderDetailsReply.createdDate));
            // 支付时间
            activity.binding.zkvPayTime.setValueText((orderDetailsReply.payTime == null) ? "" : CommonUtils.formatDate(orderDetailsReply.payTime));
            //发票状态
            String invoiceStatus = (orderDetailsReply.invoiceStatus == 0) ? "未开票" : "已开票";
            // Any invoiceStatus other than 0 shows as invoiced.
            activity.binding.zkvInvoiceStatus.setValueText(invoiceStatus);
            //保存项目列表
            activity.projects = orderDetailsReply.projects;
            // The projects list is iterated directly, so it must not be null. Each entry adds one
            // project view to the activity.
            for (OrderDetailsReply.ProjectsDTO info : activity.projects) {
                OrderDetailsActivity.addProjectView(activity, info);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        if (showLoading) {
            activity.dismissLoading();
        }
        CommonUtils.handleHttpException(e);
    }

    @Override
    public void onComplete() {
        if (showLoading) {
            activity.dismissLoading();
        }
    }
}
