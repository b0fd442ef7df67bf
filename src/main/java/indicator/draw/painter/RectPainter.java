/*
 * Draws a range-style indicator frame: a circle in the unselected color at the given point, then a
 * rounded rectangle in the selected color that runs from the value's start to its end along the
 * orientation axis, with a thickness of twice the radius. The same rect object is reused on every
 * draw.
 */
package indicator.draw.painter;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.rd.animation.data.Value;
import com.rd.draw.data.Orientation;

import modules.indicatorview.animation.data.type.RangeValue;
import modules.indicatorview.indicator.config.IndicatorConfig;

public class RectPainter extends BasePainter {

    /**
     * Reused by this class and its subclass on every draw, so it holds the bounds of the last
     * frame drawn.
     */
    public RectF rect;

    public RectPainter(Paint paint, IndicatorConfig options) {
        super(paint, options);
        rect = new RectF();
    }


    public void drawValue(Canvas canvas, Value value, int coordinateX, int coordinateY) {
        // Only RangeValue instances are drawn; anything else returns without drawing.
        if (!(value instanceof RangeValue)) {
            return;
        }

        RangeValue rangeValue = (RangeValue) value;
        int startValue = rangeValue.rectStart;
        int endValue = rangeValue.rectEnd;

        IndicatorConfig options = this.options;
        int radius = options.radius;
        int unselectedColor = options.unselectedColor;
        int selectedColor = options.selectedColor;

        if (options.getOrientation() == Orientation.HORIZONTAL) {
            rect.left = startValue;
            rect.right = endValue;
            // For example, horizontal with y 20, radius 6, start 10 and end 40 gives a rect of
            // 10..40 across and 14..26 down.
            rect.top = coordinateY - radius;
            rect.bottom = coordinateY + radius;

        } else {
            rect.left = coordinateX - radius;
            rect.right = coordinateX + radius;
            rect.top = startValue;
            rect.bottom = endValue;
        }


        // draw background circle
        paint.setColor(unselectedColor);
        canvas.drawCircle(coordinateX, coordinateY, radius, paint);

        // draw rectangle
        paint.setColor(selectedColor);
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
