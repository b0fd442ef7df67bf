package com.garnovik.smartmonitor.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;

import app.monitor.widget.ZoomTouchListener;

/**
 * Holds the video view (its first child) and lets it be pinch-zoomed and panned. The pan and the
 * bounds are applied by ZoomTouchListener; the pinch only changes scale, never below 1 (the
 * unzoomed picture).
 */
public class ZoomLayout extends FrameLayout {

    public enum Mode {
        NONE, DRAG, ZOOM
    }

    public Mode mode = Mode.NONE;
    public float scale = 1.0f;
    public float startX, startY;
    public float prevX, prevY;
    public float translateX, translateY;

    public ZoomLayout(Context context) {
        this(context, null);
    }

    public ZoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener(new ZoomTouchListener(this,
                new ScaleGestureDetector(context, new ScaleListener())));
    }

    public View getChild() {
        return getChildAt(0);
    }

    /**
     * Back to the unzoomed picture at its origin.
     */
    public void resetZoom() {
        mode = Mode.NONE;
        scale = 1.0f;
        startX = startY = 0;
        prevX = prevY = 0;
        translateX = translateY = 0;
        View child = getChild();
        if (child != null) {
            child.setScaleX(1.0f);
            child.setScaleY(1.0f);
            child.setTranslationX(0);
            child.setTranslationY(0);
        }
    }

    public class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            scale = Math.max(1.0f, scale * detector.getScaleFactor());
            return true;
        }
    }
}
