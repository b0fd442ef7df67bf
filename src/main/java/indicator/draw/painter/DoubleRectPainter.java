/*
 * Draws a worm-style indicator frame: a circle in the unselected color at the given point, covered
 * by a rounded rectangle in the selected color that runs from the value's start to its end along
 * the orientation axis. Unlike its parent, it accepts a WormValue and sizes the rectangle's
 * thickness from the worm height instead of the radius.
 */
package indicator.draw.painter;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.rd.animation.data.Value;
import com.rd.draw.data.Orientation;

import modules.indicatorview.animation.data.type.WormValue;
import modules.indicatorview.indicator.config.IndicatorConfig;

public class DoubleRectPainter extends RectPainter {

    public DoubleRectPainter(Paint paint, IndicatorConfig options) {
        super(paint, options);
    }

    @Override
    public void drawValue(Canvas canvas, Value value, int coordinateX, int coordinateY) {
        // Any value that is not a WormValue draws nothing.
        if (!(value instanceof WormValue)) {
            return;
        }

        WormValue wormValue = (WormValue) value;
        int rectStart = wormValue.rectStart;
        int rectEnd = wormValue.rectEnd;
        // Half the height is used as the offset on each side of the center: height 10 with y 20
        // gives a horizontal rect from 15 to 25.
        int height = wormValue.height / 2;

        IndicatorConfig options = this.options;
        int radius = options.radius;
        int unselectedColor = options.unselectedColor;
        int selectedColor = options.selectedColor;

        if (options.getOrientation() == Orientation.HORIZONTAL) {
            rect.left = rectStart;
            rect.right = rectEnd;

            rect.top = coordinateY - height;
            rect.bottom = coordinateY + height;

        } else {
            rect.left = coordinateX - height;
            rect.right = coordinateX + height;

            rect.top = rectStart;
            rect.bottom = rectEnd;
        }

        // draw background circle
        paint.setColor(unselectedColor);
        canvas.drawCircle(coordinateX, coordinateY, radius, paint);

        // draw rectangle
        paint.setColor(selectedColor);
        // Drawn after the circle so the rectangle covers it; the shared paint keeps the selected
        // color afterwards.
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
