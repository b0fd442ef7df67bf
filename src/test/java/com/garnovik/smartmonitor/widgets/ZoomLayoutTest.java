/*
 * Drives ZoomLayout with synthetic two-finger pinches and checks three things: its scale grows as
 * the fingers spread, that scale is copied onto the child view, and it is held at 1.0 when the
 * fingers close past the starting gap. The layout is measured and laid out at 960 by 540 first, so
 * it has a size to zoom within.
 */
package com.garnovik.smartmonitor.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ZoomLayoutTest {

    /**
     * Event time of the last synthetic event, moved on by 20 ms for each event so the gesture has
     * rising timestamps.
     */
    private long time;

    /**
     * Sends one event with two fingers at the given x positions and y 200. Only ACTION_DOWN is
     * built with a pointer count of 1, so it carries just the first finger.
     */
    private void pinch(ZoomLayout layout, int action, float left, float right) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        float[] xs = {left, right};
        for (int i = 0; i < 2; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xs[i];
            coords[i].y = 200;
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        int count = action == MotionEvent.ACTION_DOWN ? 1 : 2;
        time += 20;
        MotionEvent event = MotionEvent.obtain(0, time, action, count, properties, coords,
                0, 0, 1, 1, 0, 0, 0, 0);
        layout.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void pinchZoomsThePictureButNeverBelowItsOwnSize() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        ZoomLayout layout = new ZoomLayout(RuntimeEnvironment.getApplication());
        SurfaceView video = new SurfaceView(RuntimeEnvironment.getApplication());
        layout.addView(video);
        parent.addView(layout);
        parent.measure(View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 960, 540);
        // Pointer-down action with pointer index 1 packed into its index bits, announcing the
        // second finger.
        int secondDown = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);

        pinch(layout, MotionEvent.ACTION_DOWN, 300, 700);
        pinch(layout, secondDown, 300, 700);
        // The detector starts on the first spread past its slop and scales from the next move.
        pinch(layout, MotionEvent.ACTION_MOVE, 250, 750);
        // The gap grows from 500 px to 800 px, a ratio of 1.6, so the scale must pass 1.5.
        pinch(layout, MotionEvent.ACTION_MOVE, 100, 900);
        assertTrue(layout.scale > 1.5f);
        assertEquals(layout.scale, video.getScaleX(), 0.001f);

        // A 300 px gap would shrink the picture below its own size, so the layout keeps both its
        // scale and the child's at exactly 1.0.
        pinch(layout, MotionEvent.ACTION_MOVE, 350, 650);
        assertEquals(1.0f, layout.scale, 0f);
        assertEquals(1.0f, video.getScaleX(), 0f);
    }
}
