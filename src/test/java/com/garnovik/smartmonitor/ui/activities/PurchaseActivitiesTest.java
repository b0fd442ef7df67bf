/*
 * Drives the purchase screens with Robolectric against the test backend reached through
 * TradeTestSupport's api(): the plans screen, ChoosePayActivity for new purchases, renewals and
 * upgrades, each payment route, paying a pending order again, the result screen and the trial
 * screen. Every test signs in first and builds its activity from an Intent carrying the extras
 * that screen reads. It then waits for the asynchronous loads to reach a known size or text,
 * clicks views, and checks the shown text, the started intents, the toasts and, through the api,
 * the stored order. Some tests create orders on the shared backend, so later reads may see them.
 */
package com.garnovik.smartmonitor.ui.activities;

import static com.garnovik.smartmonitor.TestServer.waitFor;
import static com.garnovik.smartmonitor.ui.activities.TradeTestSupport.api;
import static com.garnovik.smartmonitor.ui.activities.TradeTestSupport.headers;
import static com.garnovik.smartmonitor.ui.activities.TradeTestSupport.newTransferOrder;
import static com.garnovik.smartmonitor.ui.activities.TradeTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.model.OrderDetailsReply;
import com.garnovik.smartmonitor.model.TradeRecord;
import com.garnovik.smartmonitor.model.TransferPayOrderInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

/** Jobs H1 to H8: the plans, choosing and paying (Alipay, WeChat, bank transfer), paying again, the result, the trial. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseActivitiesTest {

    @Before
    public void signIn() throws Exception {
        // Runs before each test, so every screen built here and every direct api() call starts
        // from a signed-in session.
        TradeTestSupport.signIn();
    }

    /**
     * Builds the Intent that ChoosePayActivity reads. The version goes under chooseVideoType, and
     * orderId is null for a new purchase but names an existing order for a renewal or an upgrade.
     * unitPrice is in hundredths of the shown price, so 36000 shows as 360.00 per year.
     */
    private static Intent choosePay(int projectType, int versionId, String orderId, int unitPrice) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChoosePayActivity.class);
        intent.putExtra("chooseProjectType", projectType);
        intent.putExtra("chooseVideoType", versionId);
        intent.putExtra("orderId", orderId);
        intent.putExtra("unitPrice", unitPrice);
        return intent;
    }

    /** A new HD purchase with the first project ticked. */
    private static ChoosePayActivity newPurchase() throws Exception {
        // A new purchase: type 7, version 2, no order id, 36000 a year.
        ChoosePayActivity activity = Robolectric.buildActivity(ChoosePayActivity.class, choosePay(7, 2, null, 36000)).setup().get();
        // The project list arrives asynchronously, and the signed-in account has five projects, so
        // the clicks below must wait for all of them.
        waitFor(() -> activity.projectList.size() == 5);
        row(activity.binding.projectList, 0).itemView.performClick();
        // checkedProjectIds is the ticked ids as one string; after one click only the first
        // project, 1001, is ticked.
        assertEquals("1001", activity.checkedProjectIds);
        return activity;
    }

    /**
     * Looks up a trade record through the same paged list endpoint the records screen uses. It
     * asks for page 1 with five per page and returns the first record. The number goes into the
     * JSON filter text as is, so it must not hold a double quote, and get(0) throws when nothing
     * matches.
     */
    private static TradeRecord record(String orderNumber) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("queryFilter", "[{\"fieldName\":\"orderNumber\",\"value\":\"" + orderNumber + "\"}]");
        params.put("current", 1);
        params.put("size", 5);
        return api().getTradeOrderList(headers(), params).blockingFirst().data.getRecords().get(0);
    }

    @Test
    public void plansShowTheirFeaturesPricesAndWhatIsBought() throws Exception {
        BuyVideoActivity activity = Robolectric.buildActivity(BuyVideoActivity.class).setup().get();
        // Waits for the three HD features before reading any price, since the prices come with the
        // same load.
        waitFor(() -> activity.hdList.size() == 3);
        // The plan price is shown with one decimal, unlike the two-decimal totals on
        // ChoosePayActivity.
        assertEquals("360.0", activity.binding.tvHdPrice.getText().toString());
        assertEquals("元/项目/年", activity.binding.tvHdUnit.getText().toString());
        assertEquals("120.0", activity.binding.tvSdPrice.getText().toString());
        assertEquals(3, activity.binding.rvFree.getAdapter().getItemCount());
        // The company has paid HD (SM3002) and SD (SM3003) orders; HD can still be tried.
        assertEquals(View.VISIBLE, activity.binding.tvHdPurchased.getVisibility());
        assertEquals(View.GONE, activity.binding.hdBuyButton.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.hdTrialTag.getVisibility());
        activity.binding.hdTrialTag.performClick();
        // getNextStartedActivity removes the intent it returns, so it reads only what the trial
        // tag started.
        Intent trial = shadowOf(activity).getNextStartedActivity();
        assertEquals(ServiceTrialActivity.class.getName(), trial.getComponent().getClassName());
        // The trial gets version 2, the same version that newPurchase uses for HD.
        assertEquals(2, trial.getIntExtra("versionId", 0));
    }

    @Test
    public void projectsAndYearsMakeTheTotalOfAtLeastTheMinimum() throws Exception {
        // Renewing SM3002 (HD, project 1001) as its trade record row asks.
        ChoosePayActivity activity = Robolectric.buildActivity(ChoosePayActivity.class, choosePay(8, 2, "3002", 36000)).setup().get();
        // A renewal lists only the order's own project, and that project is already ticked.
        waitFor(() -> activity.projectList.size() == 1);
        assertEquals("1001", activity.checkedProjectIds);
        // total = unitPrice / 100 × years × ticked projects: 36000 / 100 × 1 × 1 = 360.00.
        // Changing the years to 2 recomputes it at once to 720.00.
        assertEquals("360.00", activity.binding.totalPriceText.getText().toString());
        activity.binding.amountInput.setText("2");
        assertEquals("720.00", activity.binding.totalPriceText.getText().toString());
        row(activity.binding.projectList, 0).itemView.performClick();
        assertEquals(0, activity.checkedCount);
        // With nothing ticked the total shows "0", not "0.00".
        assertEquals("0", activity.binding.totalPriceText.getText().toString());
        activity.findViewById(R.id.ll_check_all).performClick();
        assertTrue(activity.allChecked);
        // Check-all ticks the single project again and keeps the 2 years: 360 × 2 × 1 = 720.00.
        assertEquals("720.00", activity.binding.totalPriceText.getText().toString());

        // Fewer years than the minimum are raised to it.
        activity.binding.amountInput.setText("0");
        // A year count under 1 raises a toast and resets the box to 1, so the total falls back to
        // 360.00.
        assertEquals("请输入大于或等于1的整数", ShadowToast.getTextOfLatestToast());
        assertEquals("1", activity.binding.amountInput.getText().toString());
        assertEquals("360.00", activity.binding.totalPriceText.getText().toString());
    }

    @Test
    public void anUpgradeIsPricedAtTheHdPlan() throws Exception {
        // Upgrading SM3003 (SD at 120 a year) to HD: the price is HD's own, from the plans.
        ChoosePayActivity activity = Robolectric.buildActivity(ChoosePayActivity.class, choosePay(11, 3, "3003", 12000)).setup().get();
        // The HD price comes from a load, so the test waits on the total text instead of a list
        // size. The loaded 36000 replaces the 12000 that the intent carried.
        waitFor(() -> "360.00".equals(activity.binding.totalPriceText.getText().toString()));
        assertEquals(36000, activity.unitPrice);
    }

    @Test
    public void alipayPurchaseEndsUnpaid() throws Exception {
        ChoosePayActivity activity = newPurchase();
        // Pays with the payment choice the screen opens with. Here that payment fails with a
        // toast, and no result screen starts.
        activity.binding.payButton.performClick();
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The order was still stored, under the payment alipay_app and with status 1, the unpaid
        // status.
        TradeRecord order = record("SM");
        assertEquals("alipay_app", order.getPayment());
        assertEquals(1, order.getStatus());
    }

    @Test
    public void wechatPurchaseLeavesTheOrderUnpaid() throws Exception {
        ChoosePayActivity activity = newPurchase();
        activity.findViewById(R.id.rb_wechat).performClick();
        activity.binding.payButton.performClick();
        // merchantOutTradeNo is set only once the order exists, so the test waits on it and then
        // looks up that exact order.
        waitFor(() -> activity.merchantOutTradeNo != null);
        assertNull(shadowOf(activity).getNextStartedActivity());
        TradeRecord order = record(activity.merchantOutTradeNo);
        assertEquals("wechat_app", order.getPayment());
        assertEquals(1, order.getStatus());
    }

    @Test
    public void bankTransferCreatesTheOrderShowsItAndCancelsIt() throws Exception {
        ChoosePayActivity activity = newPurchase();
        // rb_type2 selects bank transfer and shows extraLayout before paying.
        activity.findViewById(R.id.rb_type2).performClick();
        assertEquals(View.VISIBLE, activity.binding.extraLayout.getVisibility());
        activity.binding.payButton.performClick();
        // The peek does not remove the intent, so the wait can check again and again; the get on
        // the next line then takes it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult transfer = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(200, transfer.requestCode);
        // The transfer page gets only the new order's id, and the test reads the stored order by
        // that id.
        String orderId = transfer.intent.getStringExtra("orderId");
        OrderDetailsReply order = api().getOrderDetails(headers(), orderId).blockingFirst().data;
        assertEquals("bank_transfer", order.payment);
        assertEquals(1, order.status.intValue());

        // Builds the transfer page from the very intent the choose screen sent, as the system
        // would.
        TransferPayActivity page = Robolectric.buildActivity(TransferPayActivity.class, transfer.intent).setup().get();
        assertEquals(order.merchantOutTradeNo, ((TextView) page.findViewById(R.id.tv_order_number)).getText().toString());
        // One project for one year: 360.00.
        assertEquals("360.00", ((TextView) page.findViewById(R.id.tv_total_price)).getText().toString());
        page.findViewById(R.id.tv_cancel_order).performClick();
        // The cancel call is asynchronous, and the page finishes only after it succeeds.
        waitFor(page::isFinishing);
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        // Status 4 is what a cancelled order carries.
        assertEquals(4, api().getOrderDetails(headers(), orderId).blockingFirst().data.status.intValue());

        // Handing RESULT_CANCELED with no data back to the choose screen makes it finish as well.
        shadowOf(activity).receiveResult(transfer.intent, Activity.RESULT_CANCELED, null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPendingOrderIsPaidAgainAnotherWay() throws Exception {
        TransferPayOrderInfo pending = newTransferOrder("1005");
        // As its trade record row opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContinuePayActivity.class);
        // These extras copy what a pending record's row sends. The payment extra decides which
        // radio button starts checked.
        intent.putExtra("orderId", pending.getId());
        intent.putExtra("payment", "bank_transfer");
        intent.putExtra("totalPrice", 360.0);
        intent.putExtra("duration", 1f);
        intent.putExtra("purchaseType", 7);
        intent.putExtra("versionId", 2);
        ContinuePayActivity activity = Robolectric.buildActivity(ContinuePayActivity.class, intent).setup().get();
        assertEquals(R.id.rb_transfer, activity.rgPayment.getCheckedRadioButtonId());

        // Switching to alipay and paying fails as a new purchase does, but the stored order's
        // payment still changes to alipay_app.
        activity.rgPayment.check(R.id.rb_alipay);
        activity.findViewById(R.id.tv_pay).performClick();
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("alipay_app", api().getOrderDetails(headers(), pending.getId()).blockingFirst().data.payment);

        // Switching back to transfer opens the transfer page for the same order, which is still
        // unpaid (status 1).
        activity.rgPayment.check(R.id.rb_transfer);
        activity.findViewById(R.id.tv_pay).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult transfer = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(TransferPayActivity.class.getName(), transfer.intent.getComponent().getClassName());
        assertEquals(pending.getId(), transfer.intent.getStringExtra("orderId"));
        assertEquals(1, api().getOrderDetails(headers(), pending.getId()).blockingFirst().data.status.intValue());
    }

    @Test
    public void resultListsThePaidProjectsOrSaysTheOrderIsUnpaid() throws Exception {
        // The result screen, given the number of the paid order SM3002.
        Intent paid = new Intent(RuntimeEnvironment.getApplication(), PaySuccessActivity.class);
        paid.putExtra("payType", "alipay");
        paid.putExtra("merchantOutTradeNo", "SM3002");
        paid.putExtra("versionId", 2);
        PaySuccessActivity activity = Robolectric.buildActivity(PaySuccessActivity.class, paid).setup().get();
        // The adapter is set only once the order's projects have loaded.
        waitFor(() -> activity.binding.recyclerView.getAdapter() != null);
        assertEquals(1, activity.binding.recyclerView.getAdapter().getItemCount());
        assertEquals("滨海花园3号楼", ((TextView) row(activity.binding.recyclerView, 0).itemView.findViewById(R.id.tv_name)).getText().toString());

        // Reuses the same intent with the unpaid SM3001; the screen then only shows a toast, and
        // that toast is the sole check.
        paid.putExtra("merchantOutTradeNo", "SM3001");
        Robolectric.buildActivity(PaySuccessActivity.class, paid).setup();
        waitFor(() -> "订单尚未支付".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aTrialOpensForTheChosenProjects() throws Exception {
        // The trial screen, given version 1.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ServiceTrialActivity.class).putExtra("versionId", 1);
        ServiceTrialActivity activity = Robolectric.buildActivity(ServiceTrialActivity.class, intent).setup().get();
        waitFor(() -> activity.projectList.size() == 5);
        // The two projects without cameras, so that no other test's cameras change.
        row(activity.binding.list, 3).itemView.performClick();
        // Each click adds its project id in click order, so rows 3 and 4 give "1004,1005".
        row(activity.binding.list, 4).itemView.performClick();
        assertEquals("1004,1005", activity.selectedProjectIds);
        // valueText submits the trial. The screen finishes after the toast and starts the result
        // screen tagged serviceTrialActivity.
        activity.binding.valueText.performClick();
        waitFor(activity::isFinishing);
        assertEquals("试用已开通，有效期7天", ShadowToast.getTextOfLatestToast());
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals("serviceTrialActivity", result.getStringExtra("tag"));

        PaySuccessActivity page = Robolectric.buildActivity(PaySuccessActivity.class, result).setup().get();
        waitFor(() -> page.binding.recyclerView.getAdapter() != null);
        // Built from that tagged intent, the result screen lists exactly the two projects chosen
        // for the trial.
        assertEquals(2, page.binding.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void aTrialTakesAtMostFourProjects() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ServiceTrialActivity.class).putExtra("versionId", 2);
        ServiceTrialActivity activity = Robolectric.buildActivity(ServiceTrialActivity.class, intent).setup().get();
        waitFor(() -> activity.projectList.size() == 5);
        // Clicks all five rows; the fifth is refused with a toast, so the count stays 4 and the
        // ids are the first four.
        for (int i = 0; i < 5; i++) {
            row(activity.binding.list, i).itemView.performClick();
        }
        assertEquals("最多可选择4个试用项目", ShadowToast.getTextOfLatestToast());
        assertEquals(4, activity.selectedCount);
        assertEquals("1001,1002,1003,1004", activity.selectedProjectIds);

        // Clears the recorded toasts, so the check below proves that the container click showed a
        // toast of its own.
        ShadowToast.reset();
        // At the limit, a click on the container is refused the same way and selects nothing more.
        activity.binding.container.performClick();
        assertEquals("最多可选择4个试用项目", ShadowToast.getTextOfLatestToast());
        assertEquals(4, activity.selectedCount);
    }
}
