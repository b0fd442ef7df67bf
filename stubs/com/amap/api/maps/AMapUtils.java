// Stand-in for the AMap 3D map SDK's AMapUtils (the SDK needs native GL): distances on the earth.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public final class AMapUtils {
    private AMapUtils() {
    }

    /**
     * Great-circle distance in metres (haversine, on a sphere of the WGS-84 equatorial radius).
     */
    public static float calculateLineDistance(LatLng a, LatLng b) {
        double lat1 = Math.toRadians(a.latitude);
        double lat2 = Math.toRadians(b.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return (float) (2 * Projection.EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(h))));
    }
}
