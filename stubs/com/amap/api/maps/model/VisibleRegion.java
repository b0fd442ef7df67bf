// Stand-in for the AMap 3D map SDK's VisibleRegion (the SDK needs native GL): the part of the map on screen.
package com.amap.api.maps.model;

public final class VisibleRegion {
    public final LatLngBounds latLngBounds;

    public VisibleRegion(LatLngBounds latLngBounds) {
        this.latLngBounds = latLngBounds;
    }
}
