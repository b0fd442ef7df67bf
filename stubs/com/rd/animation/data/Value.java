// Stand-in for PageIndicatorView (not served): an animation's current value, which a painter draws.
package com.rd.animation.data;

public interface Value {
}
