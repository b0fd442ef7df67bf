/*
 * Opens OrderDetailsActivity for the trade record tapped in an OrderListFragment's list.
 */
package app.address.region;

import android.content.Intent;
import android.view.View;

import com.garnovik.smartmonitor.model.TradeRecord;
import com.garnovik.smartmonitor.ui.activities.OrderDetailsActivity;
import com.zcolin.gui.zrecyclerview.BaseRecyclerAdapter;

public class TradeRecordItemClickListener implements BaseRecyclerAdapter.OnItemClickListener{
    public final OrderListFragment fragment;

    public TradeRecordItemClickListener(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position, Object mData) {
        // The adapter's data items must be TradeRecord, or this cast throws.
        TradeRecord record = (TradeRecord) mData;
        Intent intent = new Intent(fragment.getActivity(), OrderDetailsActivity.class);
        // The details screen is keyed by the order id under "ordId", not by the record id.
        intent.putExtra("ordId",record.getOrderId());
        fragment.startActivity(intent);
    }
}
