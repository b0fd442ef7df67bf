/*
 * Handles the two buttons on each order row of an OrderListFragment. A details click opens
 * OrderDetailsActivity for the order id. A confirm click opens a dimmed payment popup prefilled
 * with the amount and today's date. Its confirm button hands the order id, the date view and the
 * popup to PaymentConfirmClickListener, which sends the confirmation.
 */
package app.address.region;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.adapter.OrderAdapter;
import com.garnovik.smartmonitor.ui.activities.OrderDetailsActivity;
import com.zyyoona7.popup.EasyPopup;

import java.text.SimpleDateFormat;
import java.util.Date;

public class OrderButtonListener implements OrderAdapter.onClickButton {
    public final OrderListFragment fragment;


    public OrderButtonListener(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDetailsClick(String ordId) {
        Intent intent = new Intent(fragment.getActivity(), OrderDetailsActivity.class);
        // The order id travels to the details screen as the "ordId" extra.
        intent.putExtra("ordId", ordId);
        fragment.startActivity(intent);
    }

    @Override
    public void onConfirmClick(String money, String ordId) {
        EasyPopup popup = EasyPopup.create();
        popup.setContentView(fragment.getContext(), R.layout.pop_order);
        // Popup width is the screen width divided by 1.2 and truncated: a 1080-pixel screen gives
        // 900 pixels.
        popup.setWidth((int) (fragment.getResources().getDisplayMetrics().widthPixels / 1.2F));
        popup.setBackgroundDimEnable(true);
        popup.setAnimationStyle(R.style.PopupAnimation);
        popup.setFocusAndOutsideEnable(true);
        // All settings are made before apply(), and the content views are looked up only after it.
        popup.apply();

        ImageView iv_close = (ImageView) popup.findViewById(R.id.iv_close);
        TextView tv_money = (TextView) popup.findViewById(R.id.tv_money);
        ImageView iv_canadar = (ImageView) popup.findViewById(R.id.iv_canadar);
        TextView tv_time = (TextView) popup.findViewById(R.id.tv_time);
        TextView yes = (TextView) popup.findViewById(R.id.tv_yes);
        TextView no = (TextView) popup.findViewById(R.id.tv_no);

        tv_money.setText(money);
        //获取当前日期
        String nowDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));

        // Prefilled with today's date as yyyy-MM-dd, so confirming without picking a date sends
        // today.
        tv_time.setText(nowDate);

        iv_close.setOnClickListener(new PopupDismissClickListener(popup));
        no.setOnClickListener(new PopupCloseClickListener(popup));
        // The calendar icon gets the same TextView that the confirm button reads later.
        iv_canadar.setOnClickListener(new TextViewClickListener(fragment, tv_time));
        // The confirm listener reads tv_time when clicked, not now, so whatever date is shown at
        // that moment is sent.
        yes.setOnClickListener(new PaymentConfirmClickListener(fragment, tv_time, ordId, popup));

        ConstraintLayout anchor = fragment.binding.contentLayout;
        // 弹窗显示时给整个窗口加上半透明遮罩
        // Shown only after the overlay is added, so the dimming is in place as the popup appears.
        popup.showAtAnchorView(anchor, 0, 0, 0, 0);
    }

}
