/*
 * Click handler for an order's cancel button. It sends the captured record's order id to the
 * adapter's listener through onDetailsClick.
 */
package app.project.adapter;

import android.view.View;

import com.garnovik.smartmonitor.adapter.OrderAdapter;
import com.garnovik.smartmonitor.model.TradeRecord;

public final class OrderCancelClickListener implements View.OnClickListener {

    public final OrderAdapter adapter;
    public final TradeRecord record;

    public OrderCancelClickListener(OrderAdapter adapter, TradeRecord record) {
        this.adapter = adapter;
        this.record = record;
    }

    @Override
    public final void onClick(View view) {
        // The adapter's listener must be set before any click, because it is called without a null
        // check.
        adapter.listener.onDetailsClick(record.getOrderId());
    }
}
