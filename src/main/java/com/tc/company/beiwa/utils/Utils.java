/*
 * Static helpers that give the screen size in pixels, multiply and add doubles in decimal
 * arithmetic, and convert dp to pixels.
 */
package com.tc.company.beiwa.utils;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;

/**
 * Screen measures.
 */
public class Utils {

    public static Point getScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new Point(dm.widthPixels, dm.heightPixels);
    }

    /** v1 * v2 in decimal arithmetic (no binary rounding residue such as 0.1 * 3 = 0.30000000000000004). */
    public static double mul(double v1, double v2) {
        // Double.toString gives the shortest decimal form, so 0.1 becomes exactly 0.1 before the
        // multiply, and the product is turned back into a double only at the end.
        return new java.math.BigDecimal(Double.toString(v1)).multiply(new java.math.BigDecimal(Double.toString(v2))).doubleValue();
    }

    /** v1 + v2 in decimal arithmetic. */
    public static double add(double v1, double v2) {
        return new java.math.BigDecimal(Double.toString(v1)).add(new java.math.BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 5 dp at
        // density 1.5 is 7.5, plus 0.5 gives 8.0, cast to 8.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
