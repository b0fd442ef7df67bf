package com.jaltatia.foundation;

import android.content.Context;
import android.graphics.PointF;

/**
 * Small helpers of the SDK's views: unit conversion, touch distance and input checks.
 */
public class TPUtils {

    /**
     * Rounds to the nearest pixel: 80 dp at density 2.75 gives 220 px.
     */
    public static int dp2px(int dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static float getDistanceBetween(PointF p1, PointF p2) {
        return PointF.length(p1.x - p2.x, p1.y - p2.y);
    }

    /**
     * True for a non-empty string of digits only, so "65535" passes and "-1" or "" do not.
     */
    public static boolean isNumberString(String str) {
        return str != null && str.matches("[0-9]+");
    }
}
