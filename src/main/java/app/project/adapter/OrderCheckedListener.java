/*
 * Keeps a trade record's checked flag in step with its checkbox. It then notifies the adapter's
 * record-click listener, if one is set, with the row position captured when this listener was
 * made.
 */
package app.project.adapter;

import android.widget.CompoundButton;

import com.garnovik.smartmonitor.adapter.SelectOrderListAdapter;
import com.garnovik.smartmonitor.model.TradeRecord;

//选择状态变化
public class OrderCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final TradeRecord record;
    public final int position;
    public final SelectOrderListAdapter adapter;

    public OrderCheckedListener(SelectOrderListAdapter adapter, TradeRecord record, int position) {
        this.adapter = adapter;
        this.record = record;
        this.position = position;

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The record is updated before the callback, so whoever receives the position already sees
        // the new checked state.
        record.setChecked(isChecked);
        if (adapter.listener != null) {
            adapter.listener.onRecordClick(position);
        }
    }
}
