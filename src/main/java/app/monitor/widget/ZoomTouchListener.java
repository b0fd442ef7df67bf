/*
 * Drives panning and pinch-zooming of a ZoomLayout's child. From touch events it updates the
 * layout's mode and translation, and it passes each event to the scale gesture detector. While a
 * scaled child is being dragged, or a zoom is under way, it stops the parent from intercepting
 * touches. For a SurfaceView child it then clamps the translation and applies the scale and
 * offset.
 */
package app.monitor.widget;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.SurfaceView;
import android.view.View;

import com.garnovik.smartmonitor.widgets.ZoomLayout;

public class ZoomTouchListener implements View.OnTouchListener {

    public final ZoomLayout zoomLayout;
    public final ScaleGestureDetector scaleDetector;

    public ZoomTouchListener(ZoomLayout zoomLayout, ScaleGestureDetector scaleGestureDetector) {
        this.zoomLayout = zoomLayout;
        this.scaleDetector = scaleGestureDetector;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ZoomLayout.Mode DRAG = ZoomLayout.Mode.DRAG;
        ZoomLayout.Mode ZOOM = ZoomLayout.Mode.ZOOM;
        ZoomLayout.Mode NONE = ZoomLayout.Mode.NONE;

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Dragging starts only when the view is zoomed in. startX is stored relative to
                // the last committed offset, so a new drag carries on from where the last one
                // ended.
                if (zoomLayout.scale > 1.0f) {
                    zoomLayout.mode = DRAG;
                    zoomLayout.startX = event.getX() - zoomLayout.prevX;
                    zoomLayout.startY = event.getY() - zoomLayout.prevY;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (zoomLayout.mode == DRAG) {
                    zoomLayout.translateX = event.getX() - zoomLayout.startX;
                    zoomLayout.translateY = event.getY() - zoomLayout.startY;
                }
                break;
            case MotionEvent.ACTION_UP:
                zoomLayout.mode = NONE;
                // Lifting the last finger commits the translation as the base for the next drag.
                zoomLayout.prevX = zoomLayout.translateX;
                zoomLayout.prevY = zoomLayout.translateY;
                break;

            case MotionEvent.ACTION_POINTER_UP:
                // Lifting one of two fingers leaves zoom mode, and dragging does not resume until
                // a new first-finger down.
                zoomLayout.mode = NONE;
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                zoomLayout.mode = ZOOM;
                break;
        }

        scaleDetector.onTouchEvent(event);

        if ((zoomLayout.mode == DRAG && zoomLayout.scale >= 1.0f) || zoomLayout.mode == ZOOM) {
            zoomLayout.getParent().requestDisallowInterceptTouchEvent(true);
            if (zoomLayout.getChild() == null) {
                return true;
            }
            if (!(zoomLayout.getChild() instanceof SurfaceView)) {
                return true;
            }

            //简单的边界逻辑


            float maxDx = zoomLayout.getChild().getWidth() * (zoomLayout.scale - 1);
            float maxDy = zoomLayout.getChild().getHeight() * (zoomLayout.scale - 1);

            zoomLayout.translateX = Math.min(
                    Math.max(zoomLayout.translateX, -maxDx),
                    0);
            zoomLayout.translateY = Math.min(
                    Math.max(zoomLayout.translateY, -maxDy),
                    0);


            float desX = zoomLayout.getChild().getWidth() * zoomLayout.scale;
            zoomLayout.getChild().setScaleX(zoomLayout.scale);
            zoomLayout.getChild().setScaleY(zoomLayout.scale);
            zoomLayout.getChild().setPivotX(0f);
            zoomLayout.getChild().setPivotY(0f);
            zoomLayout.getChild().setTranslationX(zoomLayout.translateX);
            zoomLayout.getChild().setTranslationY(zoomLayout.translateY);
        }

        return true;
    }
}
