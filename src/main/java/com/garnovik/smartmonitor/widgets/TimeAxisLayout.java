/*
 * Creates its ScaleView on the first setStatus(DATA); the setters forward to it, and each one
 * triggers a redraw. onDraw paints timed ranges, then motion ranges in the same band, so motion
 * shows where they overlap. It then draws the baseline, hourly ticks with a label every six hours,
 * and the current-time cursor on top. The setters dereference scaleView, so setStatus(DATA) must
 * come first.
 */
package com.garnovik.smartmonitor.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.garnovik.smartmonitor.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * One day of recordings on a 24-hour axis. Ranges are {startSec, endSec} in seconds from the start
 * of the day; timed recordings and motion recordings are drawn in their own colours, the current
 * time as a line. The axis (scaleView) exists once the status is DATA.
 */
public class TimeAxisLayout extends FrameLayout {

    /**
     * 86400, the span that timeToX maps onto the view's width.
     */
    public static final int SECONDS_OF_DAY = 24 * 3600;

    public enum Status {
        DATA
    }

    public Status status;
    public ScaleView scaleView;

    public TimeAxisLayout(Context context) {
        this(context, null);
    }

    public TimeAxisLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStatus(Status status) {
        this.status = status;
        // The axis is added only once, so later DATA calls keep it and its ranges.
        if (status == Status.DATA && scaleView == null) {
            scaleView = new ScaleView(getContext());
            addView(scaleView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void setRecordTimes(List<int[]> times) {
        scaleView.setRecordTimes(times);
    }

    public void setMotionDetectTimes(List<int[]> times) {
        scaleView.setMotionDetectTimes(times);
    }

    public void setCurrentTime(int secondOfDay) {
        // Stored unclipped; timeToX clamps it when drawing.
        scaleView.currentTime = secondOfDay;
        scaleView.invalidate();
    }

    public static class ScaleView extends View {
        public List<int[]> recordTimes = new ArrayList<>();
        public List<int[]> motionDetectTimes = new ArrayList<>();
        public int currentTime;
        public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public ScaleView(Context context) {
            super(context);
            paint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
        }

        /**
         * Replaces the timed ranges; null clears them.
         */
        public void setRecordTimes(List<int[]> times) {
            // The list is copied, so later changes to the caller's list are not drawn. The int
            // arrays inside are shared.
            recordTimes = times == null ? new ArrayList<>() : new ArrayList<>(times);
            invalidate();
        }

        /**
         * Replaces the motion ranges; null clears them.
         */
        public void setMotionDetectTimes(List<int[]> times) {
            motionDetectTimes = times == null ? new ArrayList<>() : new ArrayList<>(times);
            invalidate();
        }

        /**
         * x of a second of the day; times outside the day (a recording running past midnight)
         * stop at the edges.
         */
        public float timeToX(int second) {
            // Example with a width of 1080: 43200 (noon) gives 540. 90000 clamps to 86400 and
            // gives 1080, and -5 clamps to 0. The float cast before dividing keeps the fraction.
            int clipped = Math.max(0, Math.min(SECONDS_OF_DAY, second));
            return (float) clipped * getWidth() / SECONDS_OF_DAY;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float density = getResources().getDisplayMetrics().density;
            // Ranges fill the middle third of the height, and ticks rise from its bottom edge.
            float bandTop = getHeight() / 3f;
            float bandBottom = getHeight() * 2 / 3f;

            paint.setColor(getResources().getColor(R.color.widget_time_axis_record));
            for (int[] range : recordTimes) {
                canvas.drawRect(timeToX(range[0]), bandTop, timeToX(range[1]), bandBottom, paint);
            }
            paint.setColor(getResources().getColor(R.color.widget_time_axis_motion));
            for (int[] range : motionDetectTimes) {
                canvas.drawRect(timeToX(range[0]), bandTop, timeToX(range[1]), bandBottom, paint);
            }

            paint.setColor(getResources().getColor(R.color.widget_time_axis_scale));
            paint.setStrokeWidth(density);
            canvas.drawLine(0, bandBottom, getWidth(), bandBottom, paint);
            for (int hour = 0; hour <= 24; hour++) {
                float x = timeToX(hour * 3600);
                // Hours 0, 6, 12, 18 and 24 get full-height ticks; the others reach halfway up the
                // band.
                float tick = hour % 6 == 0 ? bandTop : (bandTop + bandBottom) / 2;
                canvas.drawLine(x, tick, x, bandBottom, paint);
                if (hour % 6 == 0) {
                    // %02d pads the hour, so 6 becomes "06:00".
                    String label = String.format(Locale.CHINA, "%02d:00", hour);
                    float width = paint.measureText(label);
                    // Centres the label on its tick but keeps it inside the view: 00:00 starts at
                    // 0, and 24:00 ends at the right edge.
                    float left = Math.max(0, Math.min(getWidth() - width, x - width / 2));
                    // The baseline is lifted by the descent so descenders stay inside the view.
                    canvas.drawText(label, left, getHeight() - paint.descent(), paint);
                }
            }

            paint.setColor(getResources().getColor(R.color.widget_time_axis_cursor));
            paint.setStrokeWidth(2 * density);
            float cursor = timeToX(currentTime);
            // Drawn last, so it sits above the ranges and ticks.
            canvas.drawLine(cursor, 0, cursor, bandBottom, paint);
        }
    }
}
