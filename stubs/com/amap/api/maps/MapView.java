// Stand-in for the AMap 3D map SDK's MapView (the SDK needs native GL): a plain view that draws the app's lines and markers on a blank ground and takes taps and drags.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;

import java.util.List;

/**
 * Keeps one AMap for the view's life and draws its polylines as straight segments, and its markers
 * at their anchors on a plain colour, with a red dot for a marker without an icon. Touches only
 * pan or tap: movement past 16 pixels turns the gesture into a drag, and otherwise lifting the
 * finger is a tap. The SDK's map also zooms with two fingers, which this stub does not. onCreate
 * ignores its saved state.
 */
public class MapView extends FrameLayout {
    static final int DEFAULT_MARKER_SIZE = 48;

    private final AMap map = new AMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastX;
    private float lastY;
    private boolean dragged;

    public MapView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
    }

    /** The map is up once the main thread gets to it after this call. */
    public void onCreate(Bundle savedInstanceState) {
        post(new Runnable() {
            @Override
            public void run() {
                map.onLoaded();
            }
        });
    }

    public AMap getMap() {
        return map;
    }

    /** There is no render thread to pause, resume or free. */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    /** Until the view is laid out, the map is taken to fill the screen. */
    int mapWidth() {
        return getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
    }

    int mapHeight() {
        return getHeight() > 0 ? getHeight() : getResources().getDisplayMetrics().heightPixels;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.rgb(0xf2, 0xef, 0xe9));
        Projection projection = map.getProjection();
        for (Polyline polyline : map.polylines) {
            paint.setColor(polyline.getColor());
            paint.setStrokeWidth(polyline.getWidth());
            List<LatLng> points = polyline.getPoints();
            for (int i = 1; i < points.size(); i++) {
                PointF from = projection.toScreenLocation(points.get(i - 1));
                PointF to = projection.toScreenLocation(points.get(i));
                canvas.drawLine(from.x, from.y, to.x, to.y, paint);
            }
        }
        for (Marker marker : map.markers) {
            PointF point = projection.toScreenLocation(marker.getPosition());
            BitmapDescriptor icon = marker.getIcon();
            if (icon != null) {
                canvas.drawBitmap(icon.getBitmap(), point.x - marker.getAnchorU() * icon.getBitmap().getWidth(),
                        point.y - marker.getAnchorV() * icon.getBitmap().getHeight(), null);
            } else {
                paint.setColor(Color.RED);
                canvas.drawCircle(point.x, point.y, DEFAULT_MARKER_SIZE / 4f, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                dragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - lastX;
                float dy = event.getY() - lastY;
                // a move of a few pixels is still a tap
                if (dragged || Math.abs(dx) + Math.abs(dy) > 16) {
                    dragged = true;
                    map.pan(dx, dy, false);
                    lastX = event.getX();
                    lastY = event.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragged) {
                    map.pan(event.getX() - lastX, event.getY() - lastY, true);
                } else {
                    map.tap(event.getX(), event.getY());
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
