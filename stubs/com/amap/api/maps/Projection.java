// Stand-in for the AMap 3D map SDK's Projection (the SDK needs native GL): Web Mercator between the map's pixels and the earth.
package com.amap.api.maps;

import android.graphics.PointF;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.VisibleRegion;

public final class Projection {
    static final double EARTH_RADIUS = 6378137;
    /** The whole world is this many pixels wide at zoom 0, and twice as wide at each zoom up. */
    static final double TILE_SIZE = 256;

    private final CameraPosition camera;
    private final int width;
    private final int height;

    Projection(CameraPosition camera, int width, int height) {
        this.camera = camera;
        this.width = width;
        this.height = height;
    }

    public VisibleRegion getVisibleRegion() {
        LatLng northWest = fromScreenLocation(0, 0);
        LatLng southEast = fromScreenLocation(width, height);
        return new VisibleRegion(new LatLngBounds(
                new LatLng(southEast.latitude, Math.max(-180, northWest.longitude), false),
                new LatLng(northWest.latitude, Math.min(180, southEast.longitude), false)));
    }

    PointF toScreenLocation(LatLng point) {
        double size = worldSize(camera.zoom);
        return new PointF(
                (float) ((worldX(point.longitude) - worldX(camera.target.longitude)) * size + width / 2.0),
                (float) ((worldY(point.latitude) - worldY(camera.target.latitude)) * size + height / 2.0));
    }

    LatLng fromScreenLocation(float x, float y) {
        double size = worldSize(camera.zoom);
        return fromWorld(worldX(camera.target.longitude) + (x - width / 2.0) / size,
                worldY(camera.target.latitude) + (y - height / 2.0) / size);
    }

    static double worldSize(float zoom) {
        return TILE_SIZE * Math.pow(2, zoom);
    }

    /** Longitude as a fraction of the world's width, from the west edge. */
    static double worldX(double longitude) {
        return (longitude + 180) / 360;
    }

    /** Latitude as a fraction of the world's height, from the north edge. */
    static double worldY(double latitude) {
        double sin = Math.max(-0.9999, Math.min(0.9999, Math.sin(Math.toRadians(latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static LatLng fromWorld(double x, double y) {
        double clampedY = Math.max(0, Math.min(1, y));
        double latitude = 90 - 360 * Math.atan(Math.exp((clampedY - 0.5) * 2 * Math.PI)) / Math.PI;
        return new LatLng(latitude, x * 360 - 180, false);
    }
}
