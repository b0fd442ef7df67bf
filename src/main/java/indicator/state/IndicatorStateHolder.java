/*
 * Keeps a reference to the config it was built with, which Indicator also gives to its draw
 * controller.
 */
package indicator.state;

import modules.indicatorview.indicator.config.IndicatorConfig;

public class IndicatorStateHolder {

    public IndicatorConfig config;

    public IndicatorStateHolder(IndicatorConfig config){
        this.config=config;
    }

}
