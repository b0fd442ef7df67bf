/*
 * Opens the electronic invoice page address, the same one encoded in the QR image, with an
 * ACTION_VIEW intent. InvoiceDetailObserver attaches this listener only after a reply with
 * non-empty image and page addresses.
 */
package app.ui.listener;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.garnovik.smartmonitor.ui.activities.ViewInvoiceActivity;

/**
 * 访问网页查看电子发票点击事件
 */
public class InvoiceUrlClickListener implements View.OnClickListener {

    public final ViewInvoiceActivity activity;

    public InvoiceUrlClickListener(ViewInvoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setData(Uri.parse(activity.invoiceDetail.getCUrl()));
        intent.setAction(Intent.ACTION_VIEW);
        activity.startActivity(intent);
    }

}
