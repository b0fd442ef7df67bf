package modules.indicatorview.indicator.config;

import com.rd.animation.type.AnimationType;
import com.rd.draw.data.Orientation;

/**
 * The indicator's look and state, shared by the painters: dot radius, stroke width, colors, the
 * selected dot, the scale of a scaled dot, the animation and the direction the dots run in.
 */
public class IndicatorConfig {
    public int radius;
    public int strokeWidth;
    public int selectedColor;
    public int unselectedColor;
    public int selectedPosition;
    public float scaleFactor;
    public AnimationType animationType = AnimationType.NONE;
    public Orientation orientation = Orientation.HORIZONTAL;

    public AnimationType getAnimationType() {
        return animationType;
    }

    public Orientation getOrientation() {
        return orientation;
    }
}
