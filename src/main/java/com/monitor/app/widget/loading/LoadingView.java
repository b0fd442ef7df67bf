/*
 * Draws a progress strip whose height is fixed by a dimension resource. setRefreshing records a
 * start time. Each onDraw works out from the time since then which of the style's four colours is
 * spreading and how far, then asks for another frame.
 */
package com.monitor.app.widget.loading;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.View;

import com.garnovik.smartmonitor.R;

/**
 * A thin progress strip: while refreshing, each colour of the style in turn spreads from the middle
 * over the one before it.
 */
public class LoadingView extends View {

    /**
     * Time one colour takes to cover the strip.
     */
    public static final long COLOR_DURATION = 500;

    public LoadingViewStyle style = new LoadingViewStyle();
    public boolean refreshing;
    public long startTime;
    public final Paint paint = new Paint();

    public LoadingView(Context context) {
        super(context);
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        startTime = SystemClock.uptimeMillis();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getResources().getDimensionPixelSize(R.dimen.widget_loading_height));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!refreshing) {
            return;
        }
        int[] colors = {style.firstColor, style.secondColor, style.thirdColor, style.fourthColor};
        long elapsed = SystemClock.uptimeMillis() - startTime;
        // Each colour gets COLOR_DURATION ms, cycling through four: at 1250 ms elapsed, index is
        // 1250/500 = 2, mod 4 gives 2, and fraction is 250/500 = 0.5.
        int index = (int) (elapsed / COLOR_DURATION % colors.length);
        float fraction = (float) (elapsed % COLOR_DURATION) / COLOR_DURATION;
        float half = getWidth() / 2f;

        // The previous colour fills the background, wrapping so index 0 takes the fourth; the
        // current colour then covers a centred band reaching half*fraction to each side.
        paint.setColor(colors[(index + colors.length - 1) % colors.length]);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        paint.setColor(colors[index]);
        canvas.drawRect(half - half * fraction, 0, half + half * fraction, getHeight(), paint);
        postInvalidateOnAnimation();
    }
}
