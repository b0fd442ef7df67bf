// Stand-in for PageIndicatorView (not served): the direction the indicator's dots run in.
package com.rd.draw.data;

public enum Orientation {
    HORIZONTAL, VERTICAL
}
