/*
 * Checks what IndicatorPainter and its rect painters draw by handing them a Canvas subclass that
 * records each circle and rounded rectangle as a string. Each string holds the shape's geometry
 * and the paint's colour, style and stroke width at draw time. setUp configures radius 6, stroke
 * 2, scale factor 0.5 and position 1 as selected, with the painter placed at (20, 10). Each test
 * then changes position, animation type or orientation, draws, and compares the recorded strings
 * in order.
 */
package indicator.draw;

import static org.junit.Assert.assertEquals;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.rd.animation.type.AnimationType;
import com.rd.draw.data.Orientation;

import indicator.Indicator;
import modules.indicatorview.animation.data.type.RangeValue;
import modules.indicatorview.animation.data.type.WormValue;
import modules.indicatorview.indicator.config.IndicatorConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class IndicatorPainterTest {
    private static final int SELECTED = 0xFFE53935;
    private static final int UNSELECTED = 0xFFBDBDBD;

    /**
     * Records each shape with the paint's colour, style and width at the time it is drawn.
     */
    private static class Recorder extends Canvas {
        final List<String> shapes = new ArrayList<>();

        /**
         * Gives the colour as eight hex digits and the stroke width rounded, e.g. "#FFE53935 FILL
         * 0". Locale.ROOT keeps the format the same whatever the default locale is.
         */
        private static String paint(Paint paint) {
            return String.format(Locale.ROOT, "#%08X %s %.0f", paint.getColor(), paint.getStyle(), paint.getStrokeWidth());
        }

        /**
         * Only circles and rounded rectangles are recorded; other draw calls go to Canvas
         * unrecorded.
         */
        @Override
        public void drawCircle(float cx, float cy, float radius, Paint paint) {
            shapes.add(String.format(Locale.ROOT, "circle %.0f,%.0f r%.1f %s", cx, cy, radius, paint(paint)));
        }

        @Override
        public void drawRoundRect(RectF rect, float rx, float ry, Paint paint) {
            shapes.add(String.format(Locale.ROOT, "rect %.0f,%.0f,%.0f,%.0f r%.0f %s", rect.left, rect.top, rect.right,
                    rect.bottom, rx, paint(paint)));
        }
    }

    private Indicator indicator;
    private IndicatorConfig options;
    private IndicatorPainter painter;
    private Recorder canvas;

    @Before
    public void setUp() {
        indicator = new Indicator();
        options = indicator.options;
        options.radius = 6;
        options.strokeWidth = 2;
        options.scaleFactor = 0.5f;
        options.selectedColor = SELECTED;
        options.unselectedColor = UNSELECTED;
        options.selectedPosition = 1;
        painter = new IndicatorPainter(options);
        painter.x = 20;
        painter.y = 10;
        canvas = new Recorder();
    }

    @Test
    public void drawsTheSelectedDotInItsColourAndTheOthersInTheUnselectedOne() {
        // Position 1 matches selectedPosition and draws in the selected colour; position 0 draws
        // in the unselected colour.
        painter.position = 1;
        painter.draw(canvas, false);
        painter.position = 0;
        painter.draw(canvas, false);

        assertEquals("circle 20,10 r6.0 #FFE53935 FILL 0", canvas.shapes.get(0));
        assertEquals("circle 20,10 r6.0 #FFBDBDBD FILL 0", canvas.shapes.get(1));
    }

    @Test
    public void fillOutlinesUnselectedDotsAndScaleShrinksByTheFactor() {
        // Under FILL the unselected dot is drawn as a stroke of width 2 and the selected dot as a
        // fill with width 0, both at radius 6.
        options.animationType = AnimationType.FILL;
        painter.position = 0;
        painter.draw(canvas, false);
        painter.position = 1;
        painter.draw(canvas, false);
        assertEquals("circle 20,10 r6.0 #FFBDBDBD STROKE 2", canvas.shapes.get(0));
        assertEquals("circle 20,10 r6.0 #FFE53935 FILL 0", canvas.shapes.get(1));

        // Under SCALE the selected dot is drawn at 6 * 0.5 = 3 with the flag false and at the full
        // 6 with it true. SCALE_DOWN with the flag true gives 3.
        options.animationType = AnimationType.SCALE;
        painter.draw(canvas, false);
        painter.draw(canvas, true);
        options.animationType = AnimationType.SCALE_DOWN;
        painter.draw(canvas, true);
        assertEquals("circle 20,10 r3.0 #FFE53935 FILL 0", canvas.shapes.get(2));
        assertEquals("circle 20,10 r6.0 #FFE53935 FILL 0", canvas.shapes.get(3));
        assertEquals("circle 20,10 r3.0 #FFE53935 FILL 0", canvas.shapes.get(4));
    }

    @Test
    public void rangeBarsRunAlongTheDotsOverTheirBackgroundDot() {
        RangeValue range = new RangeValue();
        range.rectStart = 10;
        range.rectEnd = 40;
        // Each drawValue here first records a background circle at (25, 20), radius 6, in the
        // unselected colour, then the bar in the selected colour. Horizontal: x from 10 to 40 and
        // y from 20 - 6 = 14 to 20 + 6 = 26.
        painter.rectPainter.drawValue(canvas, range, 25, 20);
        options.orientation = Orientation.VERTICAL;
        // Vertical swaps the axes: x from 25 - 6 = 19 to 31 and y from 10 to 40.
        painter.rectPainter.drawValue(canvas, range, 25, 20);
        WormValue worm = new WormValue();
        worm.rectStart = 10;
        worm.rectEnd = 40;
        worm.height = 10;
        // The worm bar's thickness is its height, 10, centred on the dot, so vertically x runs
        // from 25 - 5 = 20 to 30.
        painter.doubleRectPainter.drawValue(canvas, worm, 25, 20);
        options.orientation = Orientation.HORIZONTAL;
        // Horizontally the worm bar's y runs from 20 - 5 = 15 to 25.
        painter.doubleRectPainter.drawValue(canvas, worm, 25, 20);
        // The four calls above record eight shapes, ending with the horizontal worm bar, so a
        // plain RangeValue passed to doubleRectPainter records nothing.
        painter.doubleRectPainter.drawValue(canvas, range, 25, 20);

        assertEquals(8, canvas.shapes.size());
        assertEquals("circle 25,20 r6.0 #FFBDBDBD FILL 0", canvas.shapes.get(0));
        assertEquals("rect 10,14,40,26 r6 #FFE53935 FILL 0", canvas.shapes.get(1));
        assertEquals("rect 19,10,31,40 r6 #FFE53935 FILL 0", canvas.shapes.get(3));
        assertEquals("rect 20,10,30,40 r6 #FFE53935 FILL 0", canvas.shapes.get(5));
        assertEquals("rect 10,15,40,25 r6 #FFE53935 FILL 0", canvas.shapes.get(7));
    }
}
