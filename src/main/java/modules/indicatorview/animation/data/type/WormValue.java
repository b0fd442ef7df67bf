package modules.indicatorview.animation.data.type;

/**
 * A range bar with its own thickness.
 */
public class WormValue extends RangeValue {
    public int height;
}
