/*
 * Drives TradeRecordActivity and the screens it opens with Robolectric against the shared test
 * backend. The activity keeps a TradeRecordFragment per status tab. shown() waits for the fragment
 * whose status, date condition and search number match the activity's current ones, so each read
 * reflects the last tab, search or filter. Tests search by typing a number and pressing Enter,
 * feed the filter screen's result back, and check the intent each row button starts. The tests
 * that cancel, delete or invoice make their own orders first, and the other tests only read the
 * existing orders SM3001 to SM3003.
 */
package com.garnovik.smartmonitor.ui.activities;

import static com.garnovik.smartmonitor.TestServer.waitFor;
import static com.garnovik.smartmonitor.ui.activities.TradeTestSupport.api;
import static com.garnovik.smartmonitor.ui.activities.TradeTestSupport.headers;
import static com.garnovik.smartmonitor.ui.activities.TradeTestSupport.newPaidOrder;
import static com.garnovik.smartmonitor.ui.activities.TradeTestSupport.newTransferOrder;
import static com.garnovik.smartmonitor.ui.activities.TradeTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.address.region.TradeRecordFragment;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.model.TradeRecord;
import com.garnovik.smartmonitor.model.TransferPayOrderInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** Jobs I1 to I3 and J2: the trade records by status, number and date, their row actions, the batch invoice. */
@RunWith(RobolectricTestRunner.class)
public class TradeRecordActivityTest {

    @Before
    public void signIn() throws Exception {
        // Runs before each test, so the activity and every direct api() call start signed in.
        TradeTestSupport.signIn();
    }

    /** The list of the status's tab for the current search and date condition, once its first page has come. */
    private static TradeRecordFragment shown(TradeRecordActivity activity, int status) throws Exception {
        // The lambda may capture only effectively final locals, so a one-element array carries the
        // match out of the wait.
        TradeRecordFragment[] tab = new TradeRecordFragment[1];
        // Every check scans all fragments again. A later match overwrites an earlier one, so the
        // last match in manager order is returned.
        waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof TradeRecordFragment) {
                    TradeRecordFragment list = (TradeRecordFragment) f;
                    // A non-null adapter marks the tab's first page as loaded. The keyword test
                    // calls equals on the activity's searchKeyword, which is "no_search" when the
                    // box is empty.
                    if (list.filterStatus == status && list.adapter != null && list.dateCondition == activity.currentFilterDateCondition
                            && activity.searchKeyword.equals(list.searchOrderNum)) {
                        tab[0] = list;
                    }
                }
            }
            return tab[0] != null;
        });
        return tab[0];
    }

    private static void search(TradeRecordActivity activity, String number) {
        activity.binding.etSearch.setText(number);
        // A single ACTION_DOWN Enter event starts the search; setting the text alone did not.
        activity.binding.etSearch.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    /**
     * The numbers are collected in list order, so a comparison with List.of also checks the order.
     */
    private static List<String> numbers(TradeRecordFragment tab) {
        List<String> numbers = new ArrayList<>();
        for (TradeRecord record : tab.records) {
            numbers.add(record.getMerchantOutTradeNo());
        }
        return numbers;
    }

    /** Clicks a button of the first row and answers the screen it starts. */
    private static Intent clickInFirstRow(TradeRecordActivity activity, TradeRecordFragment tab, int button) {
        row(tab.binding.list, 0).itemView.findViewById(button).performClick();
        // Removes the intent it returns, so back-to-back clicks each get their own intent. The
        // result is null if the button started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void recordsListByStatusAndByASearchedNumber() throws Exception {
        TradeRecordActivity activity = Robolectric.buildActivity(TradeRecordActivity.class).setup().get();
        // Tab 0, status 0, lists records of every status, so the seeded data gives more than one.
        assertTrue(shown(activity, 0).records.size() > 1);
        // The number of orders to invoice shows at once, before its tab is opened.
        waitFor(() -> ((TextView) activity.findViewById(R.id.batch_select_num)).length() > 0);

        activity.binding.tabs.getTabAt(1).select();
        // Tab 1 shows status 1 only, and every record there is checked.
        TradeRecordFragment pending = shown(activity, 1);
        for (TradeRecord record : pending.records) {
            assertEquals(1, record.getStatus());
        }

        activity.binding.tabs.getTabAt(0).select();
        search(activity, "SM3002");
        TradeRecordFragment found = shown(activity, 0);
        // The search matches exactly one order, and only that number is listed.
        assertEquals(List.of("SM3002"), numbers(found));

        // Clearing the box lists every record again.
        activity.binding.etSearch.setText("");
        // Emptying the box resets the keyword at once, with no Enter, and shown() then waits for
        // the unsearched list.
        assertEquals("no_search", activity.searchKeyword);
        assertTrue(shown(activity, 0).records.size() > 1);
    }

    @Test
    public void filterByDateComesBackAndListsTheRecentRecords() throws Exception {
        TradeRecordActivity activity = Robolectric.buildActivity(TradeRecordActivity.class).setup().get();
        shown(activity, 0);
        activity.findViewById(R.id.tv_filter).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
        // The filter screen is opened for a result with request code 318.
        assertEquals(318, opened.requestCode);

        FilterTradeRecordActivity filter = Robolectric.buildActivity(FilterTradeRecordActivity.class, opened.intent).setup().get();
        // The filter screen opens with condition 0 selected.
        assertEquals(0, filter.selectedFilter.getValue());
        row(filter.binding.listView, 2).itemView.performClick();
        // Row 2 selects condition 2, and footerText confirms: the screen finishes with RESULT_OK
        // and returns the condition as an int extra.
        filter.binding.footerText.performClick();
        assertTrue(filter.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
        Intent result = shadowOf(filter).getResultIntent();
        assertEquals(2, result.getIntExtra("current_filter_date_condition", -1));

        // Feeding that result back reloads tab 0 under condition 2.
        shadowOf(activity).receiveResult(opened.intent, Activity.RESULT_OK, result);
        TradeRecordFragment month = shown(activity, 0);
        assertEquals(2, month.dateCondition);
        // 31L keeps the product a long: 31 × 24 × 60 × 60 × 1000 = 2,678,400,000 ms, which is
        // above the int maximum of 2,147,483,647 and would overflow as an int. Every record shown
        // under condition 2 must be newer than this.
        long monthAgo = System.currentTimeMillis() - 31L * 24 * 60 * 60 * 1000;
        for (TradeRecord record : month.records) {
            assertTrue(record.getCreatedDate() > monthAgo);
        }
    }

    @Test
    public void eachRowButtonOpensItsScreen() throws Exception {
        TradeRecordActivity activity = Robolectric.buildActivity(TradeRecordActivity.class).setup().get();
        shown(activity, 0);

        // SM3003 is the seeded order whose row shows the invoice, renew and upgrade buttons.
        search(activity, "SM3003");
        TradeRecordFragment invoiced = shown(activity, 0);
        assertEquals(List.of("SM3003"), numbers(invoiced));
        Intent intent = clickInFirstRow(activity, invoiced, R.id.view_invoice);
        assertEquals(ViewInvoiceActivity.class.getName(), intent.getComponent().getClassName());
        // Row buttons pass the order id, 3003, while the row itself shows the number, SM3003.
        assertEquals("3003", intent.getStringExtra("order_id"));
        intent = clickInFirstRow(activity, invoiced, R.id.content_view);
        assertEquals(OrderDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("3003", intent.getStringExtra("ordId"));
        // Renewal uses type 10 and the order's own price of 12000, which is 120.00 a year.
        intent = clickInFirstRow(activity, invoiced, R.id.renew);
        assertEquals(ChoosePayActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(10, intent.getIntExtra("chooseProjectType", 0));
        assertEquals(12000, intent.getIntExtra("unitPrice", 0));
        // The upgrade sends type 11 and version 3, the same values anUpgradeIsPricedAtTheHdPlan
        // gives ChoosePayActivity.
        intent = clickInFirstRow(activity, invoiced, R.id.upgrade_hd);
        assertEquals(11, intent.getIntExtra("chooseProjectType", 0));
        assertEquals(3, intent.getIntExtra("chooseVideoType", 0));

        search(activity, "SM3002");
        intent = clickInFirstRow(activity, shown(activity, 0), R.id.write_invoice);
        assertEquals(WriteInvoiceActivity.class.getName(), intent.getComponent().getClassName());
        // A single-order invoice passes the id and the shown number under separate extras.
        assertEquals("3002", intent.getStringExtra("selected_orders"));
        assertEquals("SM3002", intent.getStringExtra("display_orders"));

        search(activity, "SM3001");
        intent = clickInFirstRow(activity, shown(activity, 0), R.id.continue_pay);
        assertEquals(ContinuePayActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("3001", intent.getStringExtra("orderId"));
        // The pending order carries its payment, so ContinuePayActivity can preselect bank
        // transfer.
        assertEquals("bank_transfer", intent.getStringExtra("payment"));
    }

    @Test
    public void cancelAndDeleteAskFirstThenChangeTheRecord() throws Exception {
        // A fresh pending order of its own, so that cancelling and deleting leave the seeded
        // orders alone.
        TransferPayOrderInfo order = newTransferOrder("1004");
        TradeRecordActivity activity = Robolectric.buildActivity(TradeRecordActivity.class).setup().get();
        shown(activity, 0);
        search(activity, order.getOrderNumber());
        row(shown(activity, 0).binding.list, 0).itemView.findViewById(R.id.cancel_trade).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定要取消该订单吗？", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        // The positive button confirms; the cancel call is asynchronous and ends with a success
        // toast.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(4, api().getOrderDetails(headers(), order.getId()).blockingFirst().data.status.intValue());

        // The list came again: the cancelled order has no cancel button now, and can be deleted.
        waitFor(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f ->
                f instanceof TradeRecordFragment && ((TradeRecordFragment) f).adapter != null
                        && ((TradeRecordFragment) f).filterStatus == 0 && ((TradeRecordFragment) f).records.get(0).getStatus() == 4));
        // shown() now returns the reloaded tab, whose first row is the cancelled order.
        View cancelled = row(shown(activity, 0).binding.list, 0).itemView;
        assertEquals(View.GONE, cancelled.findViewById(R.id.cancel_trade).getVisibility());
        // Deleting asks for confirmation too, and the confirm button is pressed on the newest
        // dialog.
        cancelled.findViewById(R.id.trash).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // After deleting, the details call still answers, but with a message saying the order does
        // not exist.
        assertEquals("订单不存在", api().getOrderDetails(headers(), order.getId()).blockingFirst().message);
    }

    @Test
    public void batchInvoicePicksSeveralPaidOrdersForOneInvoice() throws Exception {
        // Two fresh paid orders, so the batch list has at least two orders to pick.
        TransferPayOrderInfo first = newPaidOrder("1004");
        TransferPayOrderInfo second = newPaidOrder("1005");
        TradeRecordActivity records = Robolectric.buildActivity(TradeRecordActivity.class).setup().get();
        // The batch screen is opened with the same request code, 318, as the filter screen.
        records.findViewById(R.id.tv_batch_invoice).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(records).getNextStartedActivityForResult();
        assertEquals(318, opened.requestCode);

        BatchSelectInvoiceActivity batch = Robolectric.buildActivity(BatchSelectInvoiceActivity.class, opened.intent).setup().get();
        waitFor(() -> batch.records.size() >= 2);
        // The newest first: the two orders of this test.
        assertEquals(Set.of(first.getId(), second.getId()), Set.of(batch.records.get(0).getOrderId(), batch.records.get(1).getOrderId()));
        // Only paid orders (status 2) that are not yet invoiced (invoiceStatus 0) are offered.
        for (TradeRecord record : batch.records) {
            assertTrue(record.getStatus() == 2 && record.getInvoiceStatus() == 0);
        }
        row(batch.binding.list, 0).itemView.findViewById(R.id.checkbox).performClick();
        row(batch.binding.list, 1).itemView.findViewById(R.id.checkbox).performClick();
        assertEquals("2", batch.binding.tvSelectedCount.getText().toString());
        // The two ticked orders sum to ￥720.00, shown with a currency sign and two decimals.
        assertEquals("￥720.00", batch.binding.tvTotalPrice.getText().toString());

        // label3 confirms the selection. The next screen gets the ids in list order joined by
        // commas, and the total as a CharSequence extra; the batch screen then finishes.
        batch.binding.label3.performClick();
        Intent write = shadowOf(batch).getNextStartedActivity();
        assertEquals(WriteInvoiceActivity.class.getName(), write.getComponent().getClassName());
        assertEquals(batch.records.get(0).getOrderId() + "," + batch.records.get(1).getOrderId(), write.getStringExtra("selected_orders"));
        assertEquals("￥720.00", write.getCharSequenceExtra("trade_record_price").toString());
        assertTrue(batch.isFinishing());
    }
}
