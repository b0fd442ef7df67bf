package app.address.region;

import android.content.DialogInterface;

import com.garnovik.smartmonitor.http.AppBEApi;
import com.garnovik.smartmonitor.model.TradeRecord;

import java.util.HashMap;

import app.network.ApiClient;
import core.util.text.helper.StringUtils;

/**
 * Runs when the delete dialog's confirm button is pressed; the button index i is not checked.
 */
public class DeleteRecordClickListener implements DialogInterface.OnClickListener {

    public final TradeRecordFragment fragment;

    public final TradeRecord record;

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        HashMap<String, String> headers=new HashMap<>();
        headers.put("Content-Type", "application/json");
        StringUtils.appendTokenAndPut(StringUtils.newBuilder("Bearer"), headers, "Authorization");
        // Deletion is keyed by recordId, not orderId; the response goes to TradeRecordObserver.
        ApiClient.appBeInstance.create(AppBEApi.class).delOrderByRecordId(headers,record.getRecordId()).f(e.a.a.e.a_2.a).d(e.a.a.a.a.b_2.a())
                .a(new TradeRecordObserver(fragment));
    }

    public DeleteRecordClickListener(TradeRecordFragment tradeRecordFragment, TradeRecord record2) {
        fragment = tradeRecordFragment;
        record = record2;
    }
}
