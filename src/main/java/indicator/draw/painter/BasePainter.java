/*
 * Common base for the indicator painters, holding the Paint they draw with and the config they
 * read sizes and colors from.
 */
package indicator.draw.painter;

import android.graphics.Paint;

import modules.indicatorview.indicator.config.IndicatorConfig;

public class BasePainter {

    public Paint paint;
    public IndicatorConfig options;

    public BasePainter(Paint paint, IndicatorConfig options) {
        this.paint = paint;
        this.options = options;
    }
}
