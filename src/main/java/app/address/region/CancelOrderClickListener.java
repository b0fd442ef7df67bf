/*
 * Handles a confirm-button tap on a dialog by sending a cancel-order request for one trade record.
 * The request runs on the RxJava IO scheduler and its result is delivered on the main thread to a
 * CancelOrderObserver, which updates the owning fragment.
 */
package app.address.region;

import android.content.DialogInterface;

import com.garnovik.smartmonitor.http.AppBEApi;
import com.garnovik.smartmonitor.model.TradeRecord;

import app.network.ApiClient;

import app.text.StringUtils;

import java.util.HashMap;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * The fragment and record are fixed at construction, so each dialog needs its own listener for the
 * record it confirms.
 */
public class CancelOrderClickListener implements DialogInterface.OnClickListener {
    public final TradeRecordFragment fragment;
    public final TradeRecord record;

    public CancelOrderClickListener(TradeRecordFragment fragment, TradeRecord record) {
        this.fragment = fragment;
        this.record = record;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The `which` argument is ignored, so any button routed to this listener sends the cancel
        // request.
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        // Builds the Authorization header from a builder started with "Bearer" before the request
        // is created, so the header map is complete when passed to the API.
        StringUtils.putAuthorization(StringUtils.newBuilder("Bearer"), headers, "Authorization");
        // The record id, not the order id, identifies what to cancel.
        ApiClient.InstanceHolder.instance.create(AppBEApi.class).cancelOrder(headers, record.getRecordId())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CancelOrderObserver(fragment));
    }
}
