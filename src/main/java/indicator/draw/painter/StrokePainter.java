/*
 * Painter that adds its own anti-aliased stroke paint, with its width taken from the config at
 * construction. IndicatorPainter sets that width again before each outline draw.
 */
package indicator.draw.painter;

import android.graphics.Paint;

import modules.indicatorview.indicator.config.IndicatorConfig;

public class StrokePainter extends BasePainter {

    public Paint strokePaint;

    public StrokePainter(Paint paint, IndicatorConfig options) {
        super(paint, options);

        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
        strokePaint.setStrokeWidth(options.strokeWidth);
    }
}
