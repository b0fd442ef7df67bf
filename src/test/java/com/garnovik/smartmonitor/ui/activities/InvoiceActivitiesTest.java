/*
 * Tests the invoice form and the invoice view against the local server after
 * TradeTestSupport.signIn. Each form test gets a paid order from newPaidOrder and opens the form
 * with the extras a trade record passes. save taps remarkLabel, which acts as the submit control,
 * and reads the latest toast, so the form's checks can be walked one field at a time. The view
 * tests open ViewInvoiceActivity by order id and wait until the server's answer fills the text
 * views.
 */
package com.garnovik.smartmonitor.ui.activities;

import static com.garnovik.smartmonitor.TestServer.waitFor;
import static com.garnovik.smartmonitor.ui.activities.TradeTestSupport.newPaidOrder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dialog.ConfirmDialog;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.model.TransferPayOrderInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs J1 and J3: writing an invoice with its checks, and viewing one. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceActivitiesTest {

    @Before
    public void signIn() throws Exception {
        // Runs before every test, so the orders and invoices are fetched as a signed-in user.
        TradeTestSupport.signIn();
    }

    /** The form as a trade record's "write invoice" button opens it. */
    private static WriteInvoiceActivity write(TransferPayOrderInfo order) {
        // The form gets the price as a string, the order number to display and the order id as the
        // selected order; the subtitle later shows the number.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WriteInvoiceActivity.class);
        intent.putExtra("trade_record_price", "360.0");
        intent.putExtra("display_orders", order.getOrderNumber());
        intent.putExtra("selected_orders", order.getId());
        return Robolectric.buildActivity(WriteInvoiceActivity.class, intent).setup().get();
    }

    private static ViewInvoiceActivity view(String orderId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewInvoiceActivity.class).putExtra("order_id", orderId);
        return Robolectric.buildActivity(ViewInvoiceActivity.class, intent).setup().get();
    }

    /**
     * Taps remarkLabel, the form's save action, and returns the latest toast. If no new toast
     * appears, the previous toast's text comes back, so each call must expect a different message
     * from the one before.
     */
    private static String save(WriteInvoiceActivity activity) {
        activity.binding.remarkLabel.performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Each optional field sits in its own LinearLayout row, so a hidden row is found through the
     * field's direct parent.
     */
    private static boolean rowShown(EditText field) {
        return ((LinearLayout) field.getParent()).getVisibility() == View.VISIBLE;
    }

    @Test
    public void aCompleteInvoiceIsSavedAndCanBeViewed() throws Exception {
        TransferPayOrderInfo order = newPaidOrder("1004");
        WriteInvoiceActivity activity = write(order);
        assertEquals(order.getOrderNumber(), activity.binding.subtitleLabel.getText().toString());
        activity.binding.companyNameEdit.setText("烟台建工集团");
        activity.binding.taxpayerIdEdit.setText("91370600MA3C000001");
        activity.binding.payeeNameEdit.setText("张工");
        activity.binding.payeeEmailEdit.setText("admin@ytjg.example");
        activity.binding.payeePhoneEdit.setText("13800138000");
        activity.binding.payeeAddressEdit.setText("烟台市芝罘区南大街88号");
        // With all six fields filled, the save reaches the server. Success shows as a
        // ConfirmDialog, not a toast, and its OK button finishes the form.
        activity.binding.remarkLabel.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog && ShadowDialog.getLatestDialog().isShowing());
        ConfirmDialog done = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertEquals("提交成功", ((TextView) done.findViewById(android.R.id.message)).getText().toString());
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(activity::isFinishing);

        // The view reads the saved invoice back by order id: applied-for status and electronic
        // type, with the code, number and electronic blocks hidden.
        ViewInvoiceActivity invoice = view(order.getId());
        waitFor(() -> "烟台建工集团".equals(invoice.binding.nameText.getText().toString()));
        assertEquals(order.getOrderNumber(), invoice.binding.orderNumberText.getText().toString());
        assertEquals("已开票", invoice.binding.invoiceStatusText.getText().toString());
        assertEquals("电子发票", invoice.binding.invoiceTypeText.getText().toString());
        // Applied for, not issued yet: no code, number or electronic invoice.
        assertEquals(View.GONE, invoice.binding.invoiceInfoLayout.getVisibility());
        assertEquals(View.GONE, invoice.binding.electronicInvoiceLayout.getVisibility());
    }

    @Test
    public void theFormSaysWhichFieldIsMissing() throws Exception {
        // Each save reports only the first missing field, in form order: company name, taxpayer
        // id, recipient name, email, phone, then address.
        WriteInvoiceActivity activity = write(newPaidOrder("1005"));
        assertEquals("请输入公司名称", save(activity));
        activity.binding.companyNameEdit.setText("烟台建工集团");
        assertEquals("请输入纳税人识别号", save(activity));
        activity.binding.taxpayerIdEdit.setText("91370600MA3C000001");
        assertEquals("请输入收件人姓名", save(activity));
        activity.binding.payeeNameEdit.setText("张工");
        // An electronic invoice goes by email: it must be there and valid.
        activity.binding.payeeEmailEdit.setText("admin@ytjg");
        // An address like admin@ytjg, with nothing after a dot, gets the same message as an empty
        // one, and focus moves to the email field.
        assertEquals("请输入收件人邮箱", save(activity));
        assertTrue(activity.binding.payeeEmailEdit.hasFocus());
        activity.binding.payeeEmailEdit.setText("admin@ytjg.example");
        assertEquals("请输入收件人电话", save(activity));
        activity.binding.payeePhoneEdit.setText("13800138000");
        assertEquals("请输入收件地址", save(activity));

        // A paper invoice needs the company's bank details.
        activity.binding.invoiceTypeGroup.check(R.id.invoice_type_normal);
        // The normal type adds the bank details to the checks, so the same filled form now stops
        // at the bank field.
        assertEquals("请输入开户银行", save(activity));

        // A person's invoice: the person's name instead of the company rows, on paper only.
        activity.binding.headerTypeGroup.check(R.id.header_type_person);
        // The person header hides the company name and taxpayer rows, shows the person-name row
        // and disables the special invoice option.
        assertFalse(rowShown(activity.binding.companyNameEdit));
        assertFalse(rowShown(activity.binding.taxpayerIdEdit));
        assertTrue(rowShown(activity.binding.personNameEdit));
        assertFalse(activity.binding.specialInvoiceRadio.isEnabled());
        assertEquals("请输入个人姓名", save(activity));
    }

    @Test
    public void anIssuedInvoiceShowsItsCodeNumberAndQrCode() throws Exception {
        // Order 3003 is already issued on the server, so its invoice code and number show, along
        // with the electronic block and a QR image.
        ViewInvoiceActivity activity = view("3003");
        waitFor(() -> "SM3003".equals(activity.binding.orderNumberText.getText().toString()));
        assertEquals("037002100111", activity.binding.invoiceCodeText.getText().toString());
        assertEquals("00458821", activity.binding.invoiceNumberText.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.electronicInvoiceLayout.getVisibility());
        assertNotNull(activity.binding.qrCodeImage.getDrawable());

        // The link opens in a VIEW intent whose address ends with the code and number joined by a
        // hyphen. The image button opens an address ending in .png.
        activity.binding.viewUrlButton.performClick();
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://fapiao.example/v/037002100111-00458821", link.getDataString());
        activity.binding.viewImageButton.performClick();
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().endsWith(".png"));
    }
}
