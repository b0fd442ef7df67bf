/*
 * Drives the order management screen under Robolectric, signed in before each test by
 * TradeTestSupport. Each test builds the activity and gets a tab fragment through tab(), which
 * polls until that fragment's adapter exists. It reads order numbers from the adapter's records
 * through numbers(). A date filter is set by writing day() strings into the two title fields and
 * clicking titleText. The test then polls for the list to change, because answers arrive off the
 * main thread. One test swaps the IO scheduler, and restoreIoScheduler clears that override after
 * every test.
 */
package com.garnovik.smartmonitor.ui.activities;

import static com.garnovik.smartmonitor.TestServer.waitFor;
import static com.garnovik.smartmonitor.ui.activities.TradeTestSupport.api;
import static com.garnovik.smartmonitor.ui.activities.TradeTestSupport.headers;
import static com.garnovik.smartmonitor.ui.activities.TradeTestSupport.newTransferOrder;
import static com.garnovik.smartmonitor.ui.activities.TradeTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.address.region.OrderListFragment;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.model.TradeRecord;
import com.garnovik.smartmonitor.model.TransferPayOrderInfo;
import com.zcolin.gui.ZKeyValueView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Jobs I4 to I6: the orders by tab and date range, an order's details, confirming a transfer's date. */
@RunWith(RobolectricTestRunner.class)
public class OrderManagementActivityTest {
    /**
     * Milliseconds in one day, used to place range ends a number of days back from now; e.g. 60 *
     * DAY is 5,184,000,000 ms, computed in long arithmetic because of the 24L.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    @Before
    public void signIn() throws Exception {
        TradeTestSupport.signIn();
    }

    /**
     * The tests treat position 0 as the unpaid tab (records with status 1) and position 1 as the
     * paid tab (status 2). waitFor polls until the adapter is set, so callers never read a null
     * adapter.
     */
    private static OrderListFragment tab(OrderManagementActivity activity, int type) throws Exception {
        OrderListFragment tab = (OrderListFragment) activity.fragmentList.get(type);
        waitFor(() -> tab.adapter != null);
        return tab;
    }

    /**
     * Keeps the adapter's order, so an index found in this list also picks the matching row of the
     * recycler view, as the details and confirm tests rely on.
     */
    private static List<String> numbers(OrderListFragment tab) {
        List<String> numbers = new ArrayList<>();
        for (Object record : tab.adapter.list) {
            numbers.add(((TradeRecord) record).getMerchantOutTradeNo());
        }
        return numbers;
    }

    /**
     * Formats in the default time zone as yyyy-MM-dd, the form the filter fields and the pay date
     * popup hold; e.g. the current time gives today's date.
     */
    private static String day(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
    }

    /**
     * Reads the value text of a key-value row as its third child, so this depends on the child
     * order inside ZKeyValueView.
     */
    private static String value(ZKeyValueView row) {
        return ((TextView) row.getChildAt(2)).getText().toString();
    }

    /**
     * Clears the IO scheduler handler so the single-thread scheduler set by one test does not
     * carry into later tests running in the same JVM.
     */
    @After
    public void restoreIoScheduler() {
        RxJavaPlugins.setIoSchedulerHandler(null);
    }

    @Test
    public void ordersListByTabAndByPayDateRange() throws Exception {
        // The paid tab loads on creation and again when chosen; one request thread answers them in
        // order, so neither unfiltered answer can land after the filtered one.
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.single());
        OrderManagementActivity activity = Robolectric.buildActivity(OrderManagementActivity.class).setup().get();
        // Every record on the unpaid tab must have status 1; an empty list also passes this loop.
        for (Object record : tab(activity, 0).adapter.list) {
            assertEquals(1, ((TradeRecord) record).getStatus());
        }
        activity.binding.tabs.getTabAt(1).select();
        OrderListFragment paid = tab(activity, 1);
        // Waiting for the 120-day-old order proves the unfiltered answer has arrived before any
        // filter is applied.
        waitFor(() -> numbers(paid).contains("SM3003"));
        for (Object record : paid.adapter.list) {
            assertEquals(2, ((TradeRecord) record).getStatus());
        }

        // Paid within the last 60 days: SM3002 (40 days ago), not SM3003 (120 days ago).
        paid.binding.titleThree.setText(day(System.currentTimeMillis() - 60 * DAY));
        paid.binding.titleOne.setText(day(System.currentTimeMillis()));
        // titleThree holds the start of the range and titleOne its end; the click on titleText
        // sends the filtered request.
        paid.binding.titleText.performClick();
        // The test polls for the old order to drop out rather than checking at once, since the
        // filtered list replaces the previous one asynchronously.
        waitFor(() -> !numbers(paid).contains("SM3003"));
        assertTrue(numbers(paid).contains("SM3002"));

        // A range without orders empties the list.
        paid.binding.titleThree.setText("2000-01-01");
        paid.binding.titleOne.setText("2000-01-02");
        paid.binding.titleText.performClick();
        // The range 2000-01-01 to 2000-01-02 holds no seed order, so the list must end up empty.
        waitFor(() -> paid.adapter.list.isEmpty());
    }

    @Test
    public void dateRangeNeedsBothEnds() throws Exception {
        OrderManagementActivity activity = Robolectric.buildActivity(OrderManagementActivity.class).setup().get();
        OrderListFragment unpaid = tab(activity, 0);
        unpaid.binding.titleThree.setText("");
        unpaid.binding.titleOne.setText(day(System.currentTimeMillis()));
        unpaid.binding.titleText.performClick();
        // The toast is read straight after the click, with no waiting, so the empty-start check
        // must happen within the click itself.
        assertEquals("开始时间不可为空", ShadowToast.getTextOfLatestToast());
        unpaid.binding.titleThree.setText(day(System.currentTimeMillis()));
        unpaid.binding.titleOne.setText("");
        unpaid.binding.titleText.performClick();
        // With a valid start and an empty end, the latest toast must switch to the end-date
        // message.
        assertEquals("结束时间不可为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void detailsShowTheOrderAndItsProjects() throws Exception {
        OrderManagementActivity activity = Robolectric.buildActivity(OrderManagementActivity.class).setup().get();
        activity.binding.tabs.getTabAt(1).select();
        OrderListFragment paid = tab(activity, 1);
        waitFor(() -> numbers(paid).contains("SM3002"));
        // Finds the row through the order's index in the adapter list and clicks its details
        // button, which must start the details activity.
        row(paid.binding.recyclerList.getRecyclerView(), numbers(paid).indexOf("SM3002")).itemView
                .findViewById(R.id.tv_details).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // For the order numbered SM3002 the started intent carries ordId 3002.
        assertEquals("3002", intent.getStringExtra("ordId"));

        // The details screen is built from the very intent the list started, so it receives the
        // same ordId extra.
        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
        // Waits for the trade number to appear, since the details load after setup; the remaining
        // rows are read only after that.
        waitFor(() -> value(details.binding.zkvTradeNo).equals("SM3002"));
        assertEquals("360.00", value(details.binding.zkvTotalPrice));
        assertEquals("交易成功", value(details.binding.zkvStatus));
        assertEquals("支付宝APP支付", value(details.binding.zkvPayment));
        // One child view in the container means this order lists exactly one project, whose name
        // is checked next.
        assertEquals(1, details.binding.container.getChildCount());
        assertEquals("滨海花园3号楼", ((TextView) details.binding.container.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void confirmingTheTransferDateMarksTheOrderPaid() throws Exception {
        // Creates an order of its own before the screen opens, so the first load of the unpaid tab
        // can include it.
        TransferPayOrderInfo order = newTransferOrder("1004");
        OrderManagementActivity activity = Robolectric.buildActivity(OrderManagementActivity.class).setup().get();
        OrderListFragment unpaid = tab(activity, 0);
        waitFor(() -> numbers(unpaid).contains(order.getOrderNumber()));
        View confirm = row(unpaid.binding.recyclerList.getRecyclerView(), numbers(unpaid).indexOf(order.getOrderNumber()))
                .itemView.findViewById(R.id.tv_confirmation);
        assertEquals(View.VISIBLE, confirm.getVisibility());
        confirm.performClick();
        // The latest popup window of the application is the one the confirm click just opened.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TextView date = popup.getContentView().findViewById(R.id.tv_time);
        // The popup's date starts out as today's date.
        assertEquals(day(System.currentTimeMillis()), date.getText().toString());

        date.setText("");
        popup.getContentView().findViewById(R.id.tv_yes).performClick();
        // Confirming with an empty date must show the choose-pay-time message.
        assertEquals("请选择付款时间", ShadowToast.getTextOfLatestToast());

        date.setText(day(System.currentTimeMillis()));
        popup.getContentView().findViewById(R.id.tv_yes).performClick();
        // Once a date is confirmed the order must leave the unpaid list, the popup must close, and
        // the server must report status 2, the paid status seen on the second tab.
        waitFor(() -> !numbers(unpaid).contains(order.getOrderNumber()));
        assertFalse(popup.isShowing());
        assertEquals(2, api().getOrderDetails(headers(), order.getId()).blockingFirst().data.status.intValue());
    }
}
