/*
 * Tests the joystick widget alone at a fixed 200 by 200 size, so its pad center is (100, 100). A
 * listener records each callback in order as a "kind DIRECTION" string. Touches go straight to the
 * pad view, followed by idling the main looper so posted work runs. One test presses and releases
 * in each quarter and checks the direction field, the arrow and the callback sequence; the other
 * turns while held and expects the old direction cancelled before the new one starts.
 */
package com.garnovik.smartmonitor.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.garnovik.smartmonitor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JoyStickTest {

    /**
     * Measured and laid out by hand in setUp, without being attached to a window.
     */
    private JoyStick joyStick;
    /**
     * Filled by the listener; the first test clears it before each press so every assertion sees
     * one press's calls.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        joyStick = new JoyStick(RuntimeEnvironment.getApplication());
        // EXACTLY fixes both sides at 200 whatever the content asks for.
        int size = View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY);
        joyStick.measure(size, size);
        joyStick.layout(0, 0, 200, 200);
        joyStick.setIDirectionEventListener(new JoyStick.IDirectionEventListener() {
            @Override
            public void onStart(JoyStick.Direction direction) {
                calls.add("start " + direction);
            }

            @Override
            public void onMove(JoyStick.Direction direction) {
                calls.add("move " + direction);
            }

            @Override
            public void onRelease(JoyStick.Direction direction) {
                calls.add("release " + direction);
            }

            @Override
            public void onCancel(JoyStick.Direction direction) {
                calls.add("cancel " + direction);
            }
        });
    }

    private void touch(int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        joyStick.findViewById(R.id.joystick_pad).dispatchTouchEvent(event);
        event.recycle();
        // Runs the main looper's queued tasks so the widget's reaction is in place before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aPressInEachQuarterMovesThatWayUntilReleased() {
        // Pad center is (100, 100); one point in each quarter, in Direction order.
        float[][] points = {{120, 30}, {80, 170}, {30, 80}, {170, 120}};
        View[] arrows = {joyStick.arrowFirst, joyStick.arrowSecond, joyStick.arrowThird, joyStick.arrowFourth};
        for (int i = 0; i < points.length; i++) {
            // Relies on the enum's declaration order matching the points and the arrows.
            JoyStick.Direction expected = JoyStick.Direction.values()[i];
            calls.clear();

            touch(MotionEvent.ACTION_DOWN, points[i][0], points[i][1]);
            assertEquals(expected, joyStick.direction);
            assertEquals(View.VISIBLE, arrows[i].getVisibility());
            // A press alone gives start and then move for its direction.
            assertEquals(Arrays.asList("start " + expected, "move " + expected), calls);

            touch(MotionEvent.ACTION_UP, points[i][0], points[i][1]);
            assertNull(joyStick.direction);
            assertEquals(View.GONE, arrows[i].getVisibility());
            // Release reports the same direction, and the direction field is cleared.
            assertEquals(Arrays.asList("start " + expected, "move " + expected, "release " + expected), calls);
        }
    }

    @Test
    public void turningWhileHeldCancelsTheOldDirectionBeforeTheNewOne() {
        // Starts right of center, then moves to above it.
        touch(MotionEvent.ACTION_DOWN, 170, 100);
        touch(MotionEvent.ACTION_MOVE, 100, 30);
        // A second move inside the same upper quarter adds no calls.
        touch(MotionEvent.ACTION_MOVE, 110, 20);
        // ACTION_CANCEL ends the gesture with a release; the cancel callback fires only when the
        // direction changes while held.
        touch(MotionEvent.ACTION_CANCEL, 110, 20);

        assertEquals(Arrays.asList("start RIGHT", "move RIGHT", "cancel RIGHT", "start UP", "move UP", "release UP"),
                calls);
    }
}
