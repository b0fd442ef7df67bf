/*
 * Checks the time axis widget's inner scale view, which keeps record and motion-detect ranges as
 * [start, end] pairs of seconds in the day. One test sets ranges, replaces them and clears them.
 * The other lays the axis out 240 pixels wide and checks where a second maps to: midnight, noon
 * and times outside the day.
 */
package com.garnovik.smartmonitor.widgets;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class TimeAxisLayoutTest {

    @Test
    public void rangesOfTheDayKeepTheirKindAndAreReplacedOrCleared() {
        TimeAxisLayout axis = new TimeAxisLayout(RuntimeEnvironment.getApplication());
        axis.setStatus(TimeAxisLayout.Status.DATA);
        axis.setMotionDetectTimes(Collections.singletonList(new int[]{100, 700}));
        axis.setRecordTimes(Arrays.asList(new int[]{29730, 30330}, new int[]{40000, 40600}));
        axis.setCurrentTime(100);

        assertArrayEquals(new int[]{100, 700}, axis.scaleView.motionDetectTimes.get(0));
        assertEquals(2, axis.scaleView.recordTimes.size());

        // Setting record times again replaces the earlier two ranges rather than adding to them.
        axis.setRecordTimes(Collections.singletonList(new int[]{50000, 50600}));
        assertEquals(1, axis.scaleView.recordTimes.size());

        // Null leaves an empty list rather than a null field, so the isEmpty checks below work.
        axis.scaleView.setRecordTimes(null);
        axis.scaleView.setMotionDetectTimes(null);
        assertTrue(axis.scaleView.recordTimes.isEmpty());
        assertTrue(axis.scaleView.motionDetectTimes.isEmpty());
    }

    @Test
    public void theDaySpansTheWidthAndTimesOutsideItStopAtTheEdges() {
        TimeAxisLayout axis = new TimeAxisLayout(RuntimeEnvironment.getApplication());
        axis.setStatus(TimeAxisLayout.Status.DATA);
        axis.measure(View.MeasureSpec.makeMeasureSpec(240, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        axis.layout(0, 0, 240, 60);

        assertEquals(0f, axis.scaleView.timeToX(0), 0f);
        // The day's 86400 seconds span 240 pixels: 43200 * 240 / 86400 = 120.
        assertEquals(120f, axis.scaleView.timeToX(43200), 0f);
        // A recording that started at 23:50 and ran 20 minutes ends past midnight.
        assertEquals(240f, axis.scaleView.timeToX(85800 + 1200), 0f);
        // A negative time is held at the left edge, 0.
        assertEquals(0f, axis.scaleView.timeToX(-60), 0f);
    }
}
