/*
 * Returns the status bar height in pixels, read from the framework dimension resource. It returns
 * 0 when that resource is not found.
 */
package com.bribeza.dingtone.util;

import android.content.res.Resources;

public class BarUtils {

    public static int getStatusBarHeight() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
