package modules.indicatorview.animation.data.type;

import com.rd.animation.data.Value;

/**
 * The start and end, in pixels along the dots, of the bar that moves between two dots.
 */
public class RangeValue implements Value {
    public int rectStart;
    public int rectEnd;
}
