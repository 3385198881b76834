/*
 * Converts dp to pixels using the screen's display density.
 */
package com.dalnotro.fillcolor.util;

import android.content.Context;

public class DensityUtil {

    /**
     * dp to pixels for this screen, rounded to whole pixels.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to nearest for non-negative input: 3 dp at density 1.5
        // gives 4.5 + 0.5 = 5.0, so 5 px.
        return (int) (dpValue * scale + 0.5F);
    }
}
