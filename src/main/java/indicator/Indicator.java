/*
 * Builds the parts of a page indicator around a single IndicatorConfig. The draw controller and
 * the state holder are both given that same config instance, along with a new placeholder.
 */
package indicator;

import com.rd.draw.controller.DrawController;

import modules.indicatorview.indicator.config.IndicatorConfig;
import indicator.state.IndicatorStateHolder;
import indicator.state.Placeholder;

public class Indicator {

    public IndicatorConfig options;
    public DrawController drawController;
    public Placeholder placeholder;
    public IndicatorStateHolder configHolder;

    public Indicator() {
        options = new IndicatorConfig();
        drawController = new DrawController(options);
        placeholder = new Placeholder();
        configHolder = new IndicatorStateHolder(options);

    }

}
