/*
 * Confirms deletion of one trade record. When the button is pressed, it sends a delete request for
 * the record's id with JSON and Bearer headers, runs the call on the io scheduler and delivers the
 * result on the main thread to a TradeRecordObserver built on the same fragment.
 */
package app.address.region;

import android.content.DialogInterface;

import com.garnovik.smartmonitor.http.AppBEApi;
import com.garnovik.smartmonitor.model.TradeRecord;

import java.util.HashMap;

import app.network.ApiClient;
import app.text.StringUtils;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class DeleteRecordClickListener implements DialogInterface.OnClickListener {

    public final TradeRecordFragment fragment;

    public final TradeRecord record;

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        HashMap<String, String> headers=new HashMap<>();
        headers.put("Content-Type", "application/json");
        StringUtils.putAuthorization(StringUtils.newBuilder("Bearer"), headers, "Authorization");
        ApiClient.InstanceHolder.instance.create(AppBEApi.class).delOrderByRecordId(headers,record.getRecordId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TradeRecordObserver(fragment));
    }

    public DeleteRecordClickListener(TradeRecordFragment tradeRecordFragment, TradeRecord record2) {
        fragment = tradeRecordFragment;
        record = record2;
    }
}
