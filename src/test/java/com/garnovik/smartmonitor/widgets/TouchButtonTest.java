/*
 * Checks that TouchButton turns raw touch events into press and release callbacks. A down reports
 * onButtonDown and a move reports nothing, while both an up and a cancel report onButtonUp, in the
 * order the events arrive.
 */
package com.garnovik.smartmonitor.widgets;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TouchButtonTest {

    @Test
    public void pressTalksAndReleaseOrCancelStops() {
        TouchButton button = new TouchButton(RuntimeEnvironment.getApplication());
        // Each callback appends its own name, so the list keeps the exact order of the reports.
        List<String> calls = new ArrayList<>();
        button.setCallback(new TouchButton.OnUpdateButtonStatus() {
            @Override
            public void onButtonDown(View v) {
                calls.add("down");
            }

            @Override
            public void onButtonUp(View v) {
                calls.add("up");
            }
        });

        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP,
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_CANCEL};
        for (int action : actions) {
            // Every event sits at (5, 5) with zero times and only its action differs, so the
            // expected list depends on the action alone.
            MotionEvent event = MotionEvent.obtain(0, 0, action, 5, 5, 0);
            button.dispatchTouchEvent(event);
            event.recycle();
        }

        assertEquals(Arrays.asList("down", "up", "down", "up"), calls);
    }
}
