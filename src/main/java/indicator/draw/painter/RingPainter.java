/*
 * Painter that keeps the shared fill paint and also owns a separate anti-aliased stroke-style
 * paint for drawing rings.
 */
package indicator.draw.painter;

import android.graphics.Paint;

import modules.indicatorview.indicator.config.IndicatorConfig;

public class RingPainter extends BasePainter {

    public Paint ringPaint;

    public RingPainter(Paint paint, IndicatorConfig options) {
        super(paint, options);

        ringPaint = new Paint();
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setAntiAlias(true);
    }
}
