// Stand-in for the AMap 3D map SDK's AMap (the SDK needs native GL): keeps the camera, markers and lines the app adds and calls the app's listeners; nothing is rendered but MapView's plain drawing.
package com.amap.api.maps;

import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AMap {
    static final float MIN_ZOOM = 3;
    static final float MAX_ZOOM = 20;

    private final MapView mapView;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    /** Markers and lines are added from the app's worker threads as well as the main thread. */
    final List<Marker> markers = new CopyOnWriteArrayList<>();
    final List<Polyline> polylines = new CopyOnWriteArrayList<>();
    /** The map opens on Beijing at zoom 10 until the app moves the camera. */
    private volatile CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10, 0, 0);
    private CustomMapStyleOptions customMapStyle;
    private boolean loaded;
    private OnMapLoadedListener onMapLoadedListener;
    private OnCameraChangeListener onCameraChangeListener;
    private OnMarkerClickListener onMarkerClickListener;

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    public void moveCamera(CameraUpdate update) {
        changeCamera(update);
    }

    public void animateCamera(CameraUpdate update) {
        changeCamera(update);
    }

    /**
     * Nothing is animated: the camera goes straight to its end, and the callback hears that it
     * finished.
     */
    public void animateCamera(CameraUpdate update, long durationMs, final CancelableCallback callback) {
        changeCamera(update);
        if (callback != null) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    callback.onFinish();
                }
            });
        }
    }

    /** Zoom is held between 3 and 20; the listener hears of the change on the main thread. */
    private void changeCamera(CameraUpdate update) {
        CameraPosition next = update.apply(camera, mapView.mapWidth(), mapView.mapHeight());
        camera = new CameraPosition(next.target, Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, next.zoom)), next.tilt, next.bearing);
        mapView.postInvalidate();
        final CameraPosition position = camera;
        main.post(new Runnable() {
            @Override
            public void run() {
                OnCameraChangeListener listener = onCameraChangeListener;
                if (listener != null) {
                    listener.onCameraChange(position);
                    listener.onCameraChangeFinish(position);
                }
            }
        });
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        return new Projection(camera, mapView.mapWidth(), mapView.mapHeight());
    }

    /** Metres on the ground per pixel at the camera's latitude and zoom. */
    public float getScalePerPixel() {
        CameraPosition position = camera;
        return (float) (2 * Math.PI * Projection.EARTH_RADIUS * Math.cos(Math.toRadians(position.target.latitude))
                / Projection.worldSize(position.zoom));
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setCustomMapStyle(CustomMapStyleOptions options) {
        customMapStyle = options;
    }

    /** Removes every marker and line. */
    public void clear() {
        markers.clear();
        polylines.clear();
        mapView.postInvalidate();
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        polylines.add(polyline);
        mapView.postInvalidate();
        return polyline;
    }

    public Marker addMarker(MarkerOptions options) {
        final Marker[] added = new Marker[1];
        added[0] = new Marker(options, new Runnable() {
            @Override
            public void run() {
                markers.remove(added[0]);
                mapView.postInvalidate();
            }
        });
        markers.add(added[0]);
        mapView.postInvalidate();
        return added[0];
    }

    /** The markers whose position lies in the visible part of the map. */
    public List<Marker> getMapScreenMarkers() {
        LatLngBounds bounds = getProjection().getVisibleRegion().latLngBounds;
        List<Marker> onScreen = new ArrayList<>();
        for (Marker marker : markers) {
            if (bounds.contains(marker.getPosition())) {
                onScreen.add(marker);
            }
        }
        return onScreen;
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        onMapLoadedListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        onCameraChangeListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    /** Called once by MapView when the map is up; the listener hears it then. */
    void onLoaded() {
        if (!loaded) {
            loaded = true;
            if (onMapLoadedListener != null) {
                onMapLoadedListener.onMapLoaded();
            }
        }
    }

    /** A tap: the topmost marker whose image covers the point is clicked. */
    boolean tap(float x, float y) {
        Projection projection = getProjection();
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            PointF point = projection.toScreenLocation(marker.getPosition());
            BitmapDescriptor icon = marker.getIcon();
            int w = icon == null ? MapView.DEFAULT_MARKER_SIZE : icon.getBitmap().getWidth();
            int h = icon == null ? MapView.DEFAULT_MARKER_SIZE : icon.getBitmap().getHeight();
            float left = point.x - marker.getAnchorU() * w;
            float top = point.y - marker.getAnchorV() * h;
            if (x >= left && x <= left + w && y >= top && y <= top + h) {
                return onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(marker);
            }
        }
        return false;
    }

    /** A drag: the camera follows the finger by the pixels moved. */
    void pan(float dx, float dy, boolean finished) {
        CameraPosition position = camera;
        double size = Projection.worldSize(position.zoom);
        final LatLng target = Projection.fromWorld(Projection.worldX(position.target.longitude) - dx / size,
                Projection.worldY(position.target.latitude) - dy / size);
        if (finished) {
            changeCamera(CameraUpdateFactory.newLatLngZoom(target, position.zoom));
        } else {
            camera = new CameraPosition(target, position.zoom, position.tilt, position.bearing);
            mapView.postInvalidate();
        }
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }
}
