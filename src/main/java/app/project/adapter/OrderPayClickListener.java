/*
 * Click handler for an order's pay button. It passes the record's total price as text, together
 * with its order id, to the adapter listener's onConfirmClick.
 */
package app.project.adapter;

import android.view.View;

import com.garnovik.smartmonitor.adapter.OrderAdapter;
import com.garnovik.smartmonitor.model.TradeRecord;

public final class OrderPayClickListener implements View.OnClickListener {

    public final OrderAdapter adapter;
    public final TradeRecord record;

    public OrderPayClickListener(OrderAdapter adapter, TradeRecord record) {
        this.adapter = adapter;
        this.record = record;
    }

    @Override
    public final void onClick(View view) {
        // The listener must be set before a click; the price is converted to a string with
        // String.valueOf.
        adapter.listener.onConfirmClick(String.valueOf(record.getTotalPrice()),record.getOrderId());
    }
}
