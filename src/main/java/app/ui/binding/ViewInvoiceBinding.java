/*
 * Bundles the invoice page's views as final fields for the code that fills them, with the
 * ScrollView as the root. Only the root is marked @NonNull; the constructor stores each of the
 * other seventeen views exactly as it is passed.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Typed references for the invoice page: the order and invoice rows (each value TextView in its
 * LinearLayout row), the issued invoice's code and number, and its QR code with two buttons.
 */
public final class ViewInvoiceBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;
    /**
     * The first eight TextViews hold the order and invoice values shown in the rows, from the
     * status down to the service content.
     */
    public final TextView statusText;
    public final TextView orderNumberText;
    public final TextView createDateText;
    public final TextView invoiceStatusText;
    public final TextView invoiceTypeText;
    public final TextView invoiceTitleText;
    public final TextView nameText;
    public final TextView serviceContentText;
    /**
     * The issued-invoice block: its title, the invoiceInfoLayout group, then the code and the
     * number split by invoiceCodeDivider.
     */
    public final TextView invoiceInfoTitle;
    public final LinearLayout invoiceInfoLayout;
    public final TextView invoiceCodeText;
    /**
     * Typed as a plain View, the only field other than the root that is not a TextView,
     * LinearLayout or ImageView.
     */
    public final View invoiceCodeDivider;
    public final TextView invoiceNumberText;
    /**
     * Group for the electronic invoice: the QR code image and the two buttons below it.
     */
    public final LinearLayout electronicInvoiceLayout;
    public final ImageView qrCodeImage;
    public final TextView viewImageButton;
    public final TextView viewUrlButton;

    /**
     * Parameters follow the field order one to one; because most of them are TextViews, the
     * compiler cannot catch two being swapped.
     */
    public ViewInvoiceBinding(@NonNull ScrollView rootView, TextView statusText, TextView orderNumberText,
            TextView createDateText, TextView invoiceStatusText, TextView invoiceTypeText,
            TextView invoiceTitleText, TextView nameText, TextView serviceContentText,
            TextView invoiceInfoTitle, LinearLayout invoiceInfoLayout, TextView invoiceCodeText,
            View invoiceCodeDivider, TextView invoiceNumberText, LinearLayout electronicInvoiceLayout,
            ImageView qrCodeImage, TextView viewImageButton, TextView viewUrlButton) {
        this.rootView = rootView;
        this.statusText = statusText;
        this.orderNumberText = orderNumberText;
        this.createDateText = createDateText;
        this.invoiceStatusText = invoiceStatusText;
        this.invoiceTypeText = invoiceTypeText;
        this.invoiceTitleText = invoiceTitleText;
        this.nameText = nameText;
        this.serviceContentText = serviceContentText;
        this.invoiceInfoTitle = invoiceInfoTitle;
        this.invoiceInfoLayout = invoiceInfoLayout;
        this.invoiceCodeText = invoiceCodeText;
        this.invoiceCodeDivider = invoiceCodeDivider;
        this.invoiceNumberText = invoiceNumberText;
        this.electronicInvoiceLayout = electronicInvoiceLayout;
        this.qrCodeImage = qrCodeImage;
        this.viewImageButton = viewImageButton;
        this.viewUrlButton = viewUrlButton;
    }

    /**
     * Returns the ScrollView passed first to the constructor.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
