package app.address.region;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import c.s.a.c_2;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.adapter.OrderAdapter;
import com.garnovik.smartmonitor.ui.activities.OrderDetailsActivity;
import com.zyyoona7.popup.EasyPopup;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Handles the detail and confirm buttons of an order row. The fragment is kept to start activities
 * and to anchor the popup.
 */
public class OrderButtonListener implements OrderAdapter.onClickButton {
    public final OrderListFragment fragment;


    public OrderButtonListener(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDetailsClick(String ordId) {
        Intent intent = new Intent(fragment.getActivity(), OrderDetailsActivity.class);
        intent.putExtra("ordId", ordId);
        fragment.startActivity(intent);
    }

    @Override
    public void onConfirmClick(String money, String ordId) {
        EasyPopup popup = new EasyPopup();
        popup.c_4 = fragment.getContext();
        popup.d = null;
        popup.e = R.layout.pop_order;
        // Popup width is the screen width divided by 1.2, e.g. 1080 px gives 900 px.
        popup.f = (int) (fragment.getResources().getDisplayMetrics().widthPixels / 1.2F);
        popup.i = true;
        popup.h = R.style.PopupAnimation;
        popup.j = true;
        popup.a();

        ImageView iv_close = (ImageView) popup.e(R.id.iv_close);
        TextView tv_money = (TextView) popup.e(R.id.tv_money);
        ImageView iv_canadar = (ImageView) popup.e(R.id.iv_canadar);
        TextView tv_time = (TextView) popup.e(R.id.tv_time);
        TextView yes = (TextView) popup.e(R.id.tv_yes);
        TextView no = (TextView) popup.e(R.id.tv_no);

        tv_money.setText(money);
        //获取当前日期
        String nowDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));

        tv_time.setText(nowDate);

        iv_close.setOnClickListener(new PopupDismissClickListener(popup));
        no.setOnClickListener(new PopupCloseClickListener(popup));
        iv_canadar.setOnClickListener(new TextViewClickListener(fragment, tv_time));
        yes.setOnClickListener(new PaymentConfirmClickListener(fragment, tv_time, ordId, popup));

        // Anchored to the fragment's content layout, with every offset set to zero.
        ConstraintLayout anchor = fragment.binding.contentLayout;
        if (!popup.q) {
            popup.q = true;
        }
        if (popup.b == null) {
            popup.a();
        }
        popup.k = anchor;
        popup.n = 0;
        popup.o = 0;
        popup.l = 0;
        popup.m = 0;
        // 弹窗显示时给整个窗口加上半透明遮罩
        if (popup.i && popup.f() != null && popup.f().getContext() != null && popup.f().getContext() instanceof Activity) {
            ViewGroup rootView = (ViewGroup) ((Activity) popup.f().getContext()).getWindow().getDecorView()
                    .getRootView();
            Drawable drawable = new ColorDrawable(-16777216);
            drawable.setBounds(0, 0, rootView.getWidth(), rootView.getHeight());
            // 178.5 truncates to an alpha of 178 out of 255, about 70% opaque.
            drawable.setAlpha((int) 178.5F);
            rootView.getOverlay().add(drawable);
        }
        int offsetX = popup.b(anchor, 0, popup.f, popup.n);
        int offsetY = popup.c(anchor, 0, popup.g, popup.o);
        if (popup.p) {
            popup.f().getViewTreeObserver().addOnGlobalLayoutListener(new c_2(popup));
        }
        // Shown only after the overlay is added, so the dimming is in place as the popup appears.
        popup.b.showAsDropDown(anchor, offsetX, offsetY, 0);
    }

}
