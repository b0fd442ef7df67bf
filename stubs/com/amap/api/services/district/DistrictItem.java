// Stand-in for the AMap search SDK's DistrictItem (a network service): one district found, its centre and boundary rings.
package com.amap.api.services.district;

import com.amap.api.services.core.LatLonPoint;

public class DistrictItem {
    private final LatLonPoint center;
    private final String[] boundary;

    DistrictItem(LatLonPoint center, String[] boundary) {
        this.center = center;
        this.boundary = boundary;
    }

    public LatLonPoint getCenter() {
        return center;
    }

    /** Each ring as "lng,lat;lng,lat;...". */
    public String[] districtBoundary() {
        return boundary;
    }
}
