// Stand-in for PageIndicatorView (not served): draws the indicator's dots with the options it is given.
package com.rd.draw.controller;

import modules.indicatorview.indicator.config.IndicatorConfig;

public class DrawController {
    private final IndicatorConfig options;

    public DrawController(IndicatorConfig options) {
        this.options = options;
    }
}
