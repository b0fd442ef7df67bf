// Stand-in for PageIndicatorView (not served): draws the indicator's dots through the project's own painter (indicator.draw.IndicatorPainter).
package com.rd.draw.controller;

import android.graphics.Canvas;

import com.rd.draw.data.Orientation;

import indicator.draw.IndicatorPainter;
import modules.indicatorview.indicator.config.IndicatorConfig;

public class DrawController {
    private final IndicatorConfig options;
    private final IndicatorPainter painter;

    public DrawController(IndicatorConfig options) {
        this.options = options;
        painter = new IndicatorPainter(options);
    }

    /**
     * Draws count dots from (left, top) along the orientation, spacing pixels apart edge to edge.
     */
    public void draw(Canvas canvas, int count, int spacing, int left, int top) {
        int diameter = options.radius * 2 + options.strokeWidth;
        int centre = diameter / 2;
        for (int i = 0; i < count; i++) {
            int along = i * (diameter + spacing) + centre;
            painter.position = i;
            painter.x = left + (options.getOrientation() == Orientation.HORIZONTAL ? along : centre);
            painter.y = top + (options.getOrientation() == Orientation.HORIZONTAL ? centre : along);
            painter.draw(canvas, false);
        }
    }
}
