/*
 * Plain holder of two menu strings and four int values, filled field by field with no constructor
 * or checks.
 */
package com.garnovik.smartmonitor.model;

import java.io.Serializable;

public class MenuItem implements Serializable {
    public String menuTitle;
    public String menuTitleSummary;
    public int menuIcon;
    public int menuBg;
    public int summaryColor;
    public int titleColor;
}
