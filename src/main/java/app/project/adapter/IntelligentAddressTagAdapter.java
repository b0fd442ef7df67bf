/*
 * Builds tag views for a flow layout of address areas inside an IntelligentAddressAdapter row.
 * Each tag is a newly created padded white TextView showing an AddressListInfo label. A click
 * forwards that area and the next level to the owning adapter's listener. The adapter is read at
 * click time, so the listener and level in effect at the click are used.
 */
package app.project.adapter;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.adapter.IntelligentAddressAdapter;
import com.garnovik.smartmonitor.model.AddressListInfo;
import com.garnovik.smartmonitor.model.IntelligentAddress;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class IntelligentAddressTagAdapter extends TagAdapter {
    public final IntelligentAddressAdapter adapter;
    public final IntelligentAddressAdapter.AreaHolder callback;
    public final IntelligentAddress address;
    /**
     * Stores the adapter, area holder and address alongside the tag data.
     */
    public IntelligentAddressTagAdapter(IntelligentAddressAdapter adapter,List mDatas, IntelligentAddressAdapter.AreaHolder callback, IntelligentAddress address) {
        super(mDatas);
        this.adapter = adapter;
        this.callback = callback;
        this.address = address;
    }

    /**
     * Each tag shows its area's label; a click on it goes to the adapter's listener with the
     * area's own level, one below the adapter's (0 lists provinces, whose level is 1).
     */
    @Override
    public View getView(FlowLayout parent, int position, Object o) {
        // Every element of the data list must be an AddressListInfo; any other type throws
        // ClassCastException here.
        final AddressListInfo info = (AddressListInfo) o;
        TextView tag = new TextView(parent.getContext());
        // 8dp converted to pixels for the current screen. At a density of 2.0 this gives 16px of
        // horizontal padding and 8px of vertical padding.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, parent.getResources().getDisplayMetrics());
        tag.setPadding(padding, padding / 2, padding, padding / 2);
        tag.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tag.setText(info.getLabel());
        tag.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.white));
        tag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click does nothing when the adapter has no listener.
                if (adapter.listener != null) {
                    adapter.listener.onAreaClick(info, adapter.level + 1);
                }
            }
        });
        return tag;
    }


}
