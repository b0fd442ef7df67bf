/*
 * Painter holding only the shared Paint and config from BasePainter, with no drawing code of its
 * own.
 */
package indicator.draw.painter;

import android.graphics.Paint;

import modules.indicatorview.indicator.config.IndicatorConfig;

public class FadePainter extends BasePainter {

    public FadePainter(Paint paint, IndicatorConfig options) {
        super(paint, options);
    }
}
