/*
 * Confirm-button handler of the payment popup. It reads the chosen payment date and, if it is
 * empty, shows a toast. Otherwise it sends the payment confirmation for the order and shows the
 * loading dialog until PaymentConfirmObserver closes it.
 */
package app.address.region;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.util.CommonUtils;
import app.auth.TokenStore;
import app.network.ApiClient;
import app.monitor.ui.BaseActivity;

import com.garnovik.smartmonitor.http.AppBEApi;
import com.zyyoona7.popup.EasyPopup;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

public class PaymentConfirmClickListener implements View.OnClickListener {
    public final OrderListFragment fragment;
    public final TextView timeView;
    public final String orderId;
    public final EasyPopup popup;

    public PaymentConfirmClickListener(OrderListFragment fragment, TextView timeView, String orderId, EasyPopup popup) {
        this.fragment = fragment;
        this.timeView = timeView;
        this.orderId = orderId;
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        // Read at click time, so a date picked after the popup opened is the one used; surrounding
        // spaces are ignored.
        String time = timeView.getText().toString().trim();
        if (TextUtils.isEmpty(time)) {
            // Nothing is sent and the popup stays open; the toast asks the user to choose a
            // payment time.
            CommonUtils.showToast(fragment.getContext(), "请选择付款时间");
        } else {
            HashMap<String, String> header = new HashMap<>();
            header.put("Content-Type", "application/json");
            header.put("Authorization", "Bearer" + TokenStore.getInstance().getAccessToken());
            // The observer gets showLoading true so that it dismisses the loading dialog shown
            // just below; its callbacks come on the main thread after this method returns.
            ApiClient.InstanceHolder.instance.create(AppBEApi.class).getPaymentConfirmation(header, orderId, time)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new PaymentConfirmObserver(fragment, true, popup));
            ((BaseActivity) fragment.getActivity()).showLoading();
        }
    }
}
