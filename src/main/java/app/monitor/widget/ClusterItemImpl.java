/*
 * A cluster item that keeps a position, a title and a snippet. The cluster manager reads the title
 * to label clusters that hold a single item.
 */
package app.monitor.widget;

import com.amap.api.maps.model.LatLng;
import com.garnovik.smartmonitor.widgets.ClusterItem;

public class ClusterItemImpl implements ClusterItem {
    public LatLng position;
    public String title;
    public String snippet;


    public ClusterItemImpl(LatLng position,
                           String title,
                           String deviceName,
                           String deviceId,
                           String areaName,
                           String snippet
                           )
    {
        this.position = position;
        this.title = title;
        this.snippet = snippet;

    }

    @Override
    public LatLng getPosition() {
        return position;
    }
}
