package com.garnovik.smartmonitor.ui.activities;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.network.ApiClient;
import app.text.StringUtils;

import com.garnovik.smartmonitor.TestServer;
import com.garnovik.smartmonitor.http.AppBEApi;
import com.garnovik.smartmonitor.model.TransferPayOrderInfo;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * What the trade, order, payment and invoice tests share: the seed company signed in (the monitor
 * tests' too), and orders of a test's own made through the server as a purchase makes them.
 */
final class TradeTestSupport {
    private TradeTestSupport() {
    }

    static AppBEApi api() {
        return ApiClient.InstanceHolder.instance.create(AppBEApi.class);
    }

    static RequestBody json(String text) {
        return RequestBody.create(MediaType.get("application/json;charset=UTF-8"), text);
    }

    /** Starts the server and signs in as the seed company, which has the seed's orders and projects. */
    static void signIn() throws Exception {
        TestServer.start();
        HomeScreensTest.signIn("13800138000");
    }

    static HashMap<String, String> headers() {
        return StringUtils.authHeaders();
    }

    /** A new pending bank-transfer order: HD, one year, for the projects ("1001,1002"). */
    static TransferPayOrderInfo newTransferOrder(String projectIds) {
        return api().createTransferOrder(headers(), json("{\"purchaseType\":7,\"versionId\":2,\"unitPrice\":36000,"
                + "\"projectIds\":\"" + projectIds + "\",\"duration\":1}")).blockingFirst().data;
    }

    /**
     * A new order whose transfer has arrived: paid today, not yet invoiced. Paying extends the
     * projects' cameras, so the tests pay for 1004 and 1005, which have none.
     */
    static TransferPayOrderInfo newPaidOrder(String projectIds) {
        TransferPayOrderInfo order = newTransferOrder(projectIds);
        api().getPaymentConfirmation(headers(), order.getId(), new SimpleDateFormat("yyyy-MM-dd").format(new Date())).blockingFirst();
        return order;
    }

    /** Lets the main looper run its frames so that lists lay out their rows. */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The row of a list at the position, laid out. */
    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        settle();
        list.scrollToPosition(position);
        settle();
        return list.findViewHolderForAdapterPosition(position);
    }
}
