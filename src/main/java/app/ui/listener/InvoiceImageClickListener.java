/*
 * Opens the electronic invoice image address from activity.invoiceDetail with an ACTION_VIEW
 * intent, letting the system pick the app. InvoiceDetailObserver attaches this listener only once
 * that address is non-empty.
 */
package app.ui.listener;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.garnovik.smartmonitor.ui.activities.ViewInvoiceActivity;

/**
 * 查看电子发票点击事件
 */
public class InvoiceImageClickListener implements View.OnClickListener {

    public final ViewInvoiceActivity activity;

    public InvoiceImageClickListener(ViewInvoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setData(Uri.parse(activity.invoiceDetail.getCImgUrls()));
        intent.setAction(Intent.ACTION_VIEW);
        activity.startActivity(intent);
    }

}
