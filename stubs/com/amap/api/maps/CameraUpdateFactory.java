// Stand-in for the AMap 3D map SDK's CameraUpdateFactory (the SDK needs native GL): the camera changes the app asks for.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int width, int height) {
                return new CameraPosition(current.target, zoom, current.tilt, current.bearing);
            }
        };
    }

    public static CameraUpdate newCameraPosition(final CameraPosition position) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int width, int height) {
                return position;
            }
        };
    }

    public static CameraUpdate newLatLngZoom(final LatLng target, final float zoom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int width, int height) {
                return new CameraPosition(target, zoom, current.tilt, current.bearing);
            }
        };
    }

    /**
     * Centres the box and takes the greatest zoom at which it fits in the map less the padding on
     * each side.
     */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int width, int height) {
                double west = Projection.worldX(bounds.southwest.longitude);
                double east = Projection.worldX(bounds.northeast.longitude);
                double north = Projection.worldY(bounds.northeast.latitude);
                double south = Projection.worldY(bounds.southwest.latitude);
                // the box's size in pixels at zoom 0
                double boxWidth = (east - west) * Projection.TILE_SIZE;
                double boxHeight = (south - north) * Projection.TILE_SIZE;
                double scale = Math.min(Math.max(1, width - 2 * padding) / boxWidth,
                        Math.max(1, height - 2 * padding) / boxHeight);
                float zoom = (float) (Math.log(scale) / Math.log(2));
                LatLng target = Projection.fromWorld((west + east) / 2, (north + south) / 2);
                return new CameraPosition(target, zoom, current.tilt, current.bearing);
            }
        };
    }
}
