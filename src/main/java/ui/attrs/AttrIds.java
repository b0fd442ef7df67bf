/*
 * Holds three constant int arrays of attribute resource ids, grouped as layout, frame and color.
 * Because arrays are mutable, every caller shares and can change the same instances.
 */
package ui.attrs;

public final class AttrIds {

    public static final int[] layoutAttrIds = new int[]{2130968803, 2130968804, 2130968810, 2130969098, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173};
    public static final int[] frameAttrIds = new int[]{2130968619, 2130968967, 2130968968, 2130969165};
    public static final int[] colorAttrIds = new int[]{2130969091};
}
