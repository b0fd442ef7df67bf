// Stand-in for PageIndicatorView (not served): how the indicator's dots change when the page changes.
package com.rd.animation.type;

public enum AnimationType {
    NONE, SCALE, FILL, SCALE_DOWN
}
