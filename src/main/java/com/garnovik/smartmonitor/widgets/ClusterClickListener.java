package com.garnovik.smartmonitor.widgets;

import com.amap.api.maps.model.Marker;

import java.util.List;

/**
 * Called when a cluster marker is tapped, with the items grouped in it.
 */
public interface ClusterClickListener {
    void onClusterClick(Marker marker, List<ClusterItem> items);
}
