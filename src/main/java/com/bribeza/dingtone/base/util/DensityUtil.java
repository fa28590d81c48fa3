package com.bribeza.dingtone.base.util;

import android.content.res.Resources;

/**
 * dp/sp to pixels with the system display metrics (no Context needed).
 */
public class DensityUtil {

    public static int dp2px(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int sp2px(float sp) {
        return Math.round(sp * Resources.getSystem().getDisplayMetrics().scaledDensity);
    }
}
