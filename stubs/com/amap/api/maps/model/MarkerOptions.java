// Stand-in for the AMap 3D map SDK's MarkerOptions (the SDK needs native GL): what a marker is made from.
package com.amap.api.maps.model;

public final class MarkerOptions {
    float anchorU = 0.5f;
    float anchorV = 1f;
    BitmapDescriptor icon;
    LatLng position;
    String title;

    /**
     * The point of the icon, as fractions of its width and height, that sits on the position.
     */
    public MarkerOptions anchor(float u, float v) {
        anchorU = u;
        anchorV = v;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }
}
