package com.monitor.app.widget.loading;

/**
 * The four colours that LoadingView's strip cycles through, in order.
 */
public class LoadingViewStyle {
    public int firstColor;
    public int secondColor;
    public int thirdColor;
    public int fourthColor;
}
