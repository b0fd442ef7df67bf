/*
 * Draws one indicator dot at a stored position and x, y point, using ten painters that share one
 * filled, anti-aliased Paint and the same config. The caller sets position, x and y, then calls
 * draw. Radius, color and paint are taken from the stroke painter's config: scale animation types
 * multiply the radius by scaleFactor, and in FILL mode an unselected dot is drawn as an outline.
 */
package indicator.draw;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.rd.animation.type.AnimationType;

import modules.indicatorview.indicator.config.IndicatorConfig;
import indicator.draw.painter.DoubleRectPainter;
import indicator.draw.painter.DropPainter;
import indicator.draw.painter.FadePainter;
import indicator.draw.painter.FillPainter;
import indicator.draw.painter.RectPainter;
import indicator.draw.painter.RingPainter;
import indicator.draw.painter.ScalePainter;
import indicator.draw.painter.StrokePainter;
import indicator.draw.painter.SwapPainter;
import indicator.draw.painter.WormPainter;

public class IndicatorPainter {

    public StrokePainter strokePainter;
    public FillPainter fillPainter;
    public WormPainter wormPainter;
    public RectPainter rectPainter;
    public ScalePainter scalePainter;
    public RingPainter ringPainter;
    public DoubleRectPainter doubleRectPainter;
    public DropPainter dropPainter;
    public SwapPainter swapPainter;
    public FadePainter fadePainter;

    /**
     * Index of the dot to draw, compared with the config's selectedPosition to choose the selected
     * or unselected color.
     */
    public int position;
    /**
     * Center of the dot in canvas pixels, together with y; set before each draw.
     */
    public int x;
    public int y;


    public IndicatorPainter(IndicatorConfig options) {
        // All ten painters receive this one Paint, so a color set by one painter is still on it
        // when the next one draws.
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);

        this.strokePainter = new StrokePainter(paint, options);
        this.fillPainter = new FillPainter(paint, options);
        this.wormPainter = new WormPainter(paint, options);
        this.rectPainter = new RectPainter(paint, options);
        this.scalePainter = new ScalePainter(paint, options);
        this.ringPainter = new RingPainter(paint, options);
        this.doubleRectPainter = new DoubleRectPainter(paint, options);
        this.dropPainter = new DropPainter(paint, options);
        this.swapPainter = new SwapPainter(paint, options);
        this.fadePainter = new FadePainter(paint, options);
    }


    public void draw(Canvas canvas, boolean drawStroke) {
        // fillPainter serves only as a guard; the drawing itself reads strokePainter and its
        // config.
        if (fillPainter != null) {
            StrokePainter painter = this.strokePainter;
            int position = this.position;
            int x = this.x;
            int y = this.y;

            IndicatorConfig options = painter.options;
            float radius = options.radius;
            int strokeWidth = options.strokeWidth;
            float scaleFactor = options.scaleFactor;
            int color = options.selectedColor;
            int unselectedColor = options.unselectedColor;


            int selectedPosition = options.selectedPosition;


            AnimationType animationType = options.getAnimationType();

            // scaled radius: SCALE when not drawing the stroke, SCALE_DOWN when drawing it
            if ((animationType == AnimationType.SCALE && !drawStroke)
                    || (animationType == AnimationType.SCALE_DOWN && drawStroke)) {

                // For example, radius 6 with scaleFactor 0.5 draws at 3 when this branch runs.
                radius *= scaleFactor;
            }

            // draw unselected color
            if (position != selectedPosition) {
                color = unselectedColor;
            }

            // draw stroke
            Paint paint;
            // In FILL mode an unselected dot uses the stroke paint, so it appears as a ring; every
            // other case uses the shared fill paint.
            if (animationType == AnimationType.FILL && position != selectedPosition) {
                paint = painter.strokePaint;
                // The width is applied again on each draw, so a changed strokeWidth in the config
                // takes effect.
                paint.setStrokeWidth(strokeWidth);

            } else {
                paint = painter.paint;
            }

            // The chosen paint is shared, so this color stays on it for later draws.
            paint.setColor(color);
            canvas.drawCircle(x, y, radius, paint);
        }




    }

}
