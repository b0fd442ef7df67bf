package com.garnovik.smartmonitor.widgets;

import com.amap.api.maps.model.LatLng;

/**
 * A point that ClusterManager groups on the map.
 */
public interface ClusterItem {
    LatLng getPosition();
}
