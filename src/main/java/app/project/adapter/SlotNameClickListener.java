/*
 * Forwards a tap on a name row to the adapter's item-click listener, with the row position and
 * item captured at creation. When no listener is set, the tap does nothing.
 */
package app.project.adapter;

import android.view.View;

import com.garnovik.smartmonitor.adapter.SlotProjectNameListAdapter;
import com.garnovik.smartmonitor.model.ConfigProjectMonitorItem;

//选择船厂
public class SlotNameClickListener implements View.OnClickListener {
    public final int position;
    public final ConfigProjectMonitorItem item;
    public final SlotProjectNameListAdapter adapter;

    public SlotNameClickListener(SlotProjectNameListAdapter adapter, int position, ConfigProjectMonitorItem item) {
        this.position = position;
        this.item = item;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The listener is read at tap time, so one set after binding still receives taps.
        if (adapter.listener != null) {
            adapter.listener.onItemClick(position, item);
        }
    }
}
