package com.garnovik.smartmonitor.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.monitor.widget.JoyStickTouchListener;

import com.garnovik.smartmonitor.R;

/**
 * Four-way pad for the camera motor. JoyStickTouchListener on the pad works out the direction of the
 * finger from the pad center; the handler turns its messages into listener calls on the main thread.
 */
public class JoyStick extends FrameLayout {

    public enum Direction {
        UP, DOWN, LEFT, RIGHT
    }

    public interface IDirectionEventListener {
        void onStart(Direction direction);

        void onMove(Direction direction);

        void onRelease(Direction direction);

        void onCancel(Direction direction);
    }

    public View knob;
    public View canvasView;
    public View arrowFirst;
    public View arrowSecond;
    public View arrowThird;
    public View arrowFourth;

    public int touchX, touchY;
    public int centerX, centerY;

    /**
     * Direction held now; null while the pad is not touched.
     */
    public Direction direction;
    public Handler handler = new DirectionHandler(Looper.getMainLooper());
    public IDirectionEventListener listener;

    public JoyStick(Context context) {
        this(context, null);
    }

    public JoyStick(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_joystick, this, true);
        View pad = findViewById(R.id.joystick_pad);
        canvasView = findViewById(R.id.joystick_canvas);
        knob = findViewById(R.id.joystick_knob);
        arrowFirst = findViewById(R.id.joystick_arrow_up);
        arrowSecond = findViewById(R.id.joystick_arrow_down);
        arrowThird = findViewById(R.id.joystick_arrow_left);
        arrowFourth = findViewById(R.id.joystick_arrow_right);
        pad.setOnTouchListener(new JoyStickTouchListener(this));
        reset();
    }

    public void setIDirectionEventListener(IDirectionEventListener listener) {
        this.listener = listener;
    }

    /**
     * Back to rest: no direction, thumb at the center, knob dimmed, no arrow.
     */
    public void reset() {
        direction = null;
        touchX = centerX;
        touchY = centerY;
        knob.setAlpha(0.5f);
        knob.setEnabled(false);
        arrowFirst.setVisibility(View.GONE);
        arrowSecond.setVisibility(View.GONE);
        arrowThird.setVisibility(View.GONE);
        arrowFourth.setVisibility(View.GONE);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The pad fills this view, so its center is the center here too.
        centerX = w / 2;
        centerY = h / 2;
        if (direction == null) {
            touchX = centerX;
            touchY = centerY;
        }
    }

    /**
     * what 0 starts a direction (obj), what 1 stops one. A stop handled while another direction is
     * held is a change of direction (onCancel); otherwise the finger was lifted (onRelease). A stop
     * with no direction (the first press) has nothing to stop.
     */
    public class DirectionHandler extends Handler {

        public DirectionHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            Direction d = (Direction) msg.obj;
            if (listener == null || d == null) {
                return;
            }
            switch (msg.what) {
                case 0:
                    listener.onStart(d);
                    listener.onMove(d);
                    break;
                case 1:
                    if (direction != null) {
                        listener.onCancel(d);
                    } else {
                        listener.onRelease(d);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Draws the pad ring and, while touched, the thumb under the finger, kept inside the ring.
     */
    public static class PadView extends View {
        public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public PadView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            float stroke = getResources().getDisplayMetrics().density * 2;
            float radius = Math.min(cx, cy) - stroke;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
            paint.setColor(getResources().getColor(R.color.widget_joystick_ring));
            canvas.drawCircle(cx, cy, radius, paint);

            JoyStick joyStick = (JoyStick) ((View) getParent()).getParent();
            if (joyStick.direction == null) {
                return;
            }
            float thumb = radius / 3;
            float dx = joyStick.touchX - cx;
            float dy = joyStick.touchY - cy;
            float distance = (float) Math.hypot(dx, dy);
            float max = radius - thumb;
            if (distance > max) {
                dx = dx * max / distance;
                dy = dy * max / distance;
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(getResources().getColor(R.color.widget_joystick_thumb));
            canvas.drawCircle(cx + dx, cy + dy, thumb, paint);
        }
    }

    public static class KnobView extends View {
        public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public KnobView(Context context, AttributeSet attrs) {
            super(context, attrs);
            paint.setColor(getResources().getColor(R.color.widget_joystick_knob));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, paint);
        }
    }

    /**
     * A triangle pointing up; the layout rotates it for the other directions.
     */
    public static class ArrowView extends View {
        public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public final Path path = new Path();

        public ArrowView(Context context, AttributeSet attrs) {
            super(context, attrs);
            paint.setColor(getResources().getColor(R.color.widget_joystick_arrow));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            path.reset();
            path.moveTo(getWidth() / 2f, 0);
            path.lineTo(getWidth(), getHeight());
            path.lineTo(0, getHeight());
            path.close();
            canvas.drawPath(path, paint);
        }
    }
}
