package app.project.adapter;

import com.garnovik.smartmonitor.adapter.IntelligentAddressAdapter;
import com.garnovik.smartmonitor.model.IntelligentAddress;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class IntelligentAddressTagAdapter extends TagAdapter {
    public final IntelligentAddressAdapter adapter;
    public final IntelligentAddressAdapter.AreaHolder callback;
    public final IntelligentAddress address;
    /**
     * Only stores the adapter, area holder and address alongside the tag data; it adds no other
     * logic.
     */
    public IntelligentAddressTagAdapter(IntelligentAddressAdapter adapter,List mDatas, IntelligentAddressAdapter.AreaHolder callback, IntelligentAddress address) {
        super(mDatas);
        this.adapter = adapter;
        this.callback = callback;
        this.address = address;
    }


}
