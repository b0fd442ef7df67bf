/*
 * Holds one map cluster: its centre (the manager takes it from the first item), the items grouped
 * under it, and the marker drawn for it once it is added.
 */
package app.monitor.widget;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.garnovik.smartmonitor.widgets.ClusterItem;

import java.util.ArrayList;
import java.util.List;

public class ClusterGroup {
    public List<ClusterItem> items;
    public LatLng center;
    public Marker marker;  // 点聚合点覆盖物

    /**
     * 点聚合分组
     */
    public ClusterGroup(LatLng center) {
        this.center = center;
        items = new ArrayList<>();
    }

    /**
     * 获取该聚合中 marker的数量
     */
    public int getSize() {
        return items.size();
    }
}
