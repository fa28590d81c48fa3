/*
 * Adjusts the status bar through window flags and the decor view's system UI bits: icon tone, a
 * solid colour, or a see-through bar over content with an optional view pushed below it.
 */
package com.bribeza.dingtone.base.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.util.BarUtils;

public class StatusBarUtil {

    /**
     * Light status bar: dark icons.
     */
    public static void setLightMode(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // OR-ing the flag keeps every other system UI bit as it is; setDarkMode masks out only
        // this one.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * Dark status bar: light icons.
     */
    public static void setDarkMode(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void setColor(Activity activity, int color) {
        Window window = activity.getWindow();
        // A translucent-status flag would override setStatusBarColor, and the window paints that
        // colour only with DRAWS_SYSTEM_BAR_BACKGROUNDS set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /**
     * Draws the content under a status bar of the given alpha (0 = fully transparent) and moves
     * needOffsetView down by the status bar height, once.
     */
    public static void setTranslucentForImageView(Activity activity, int alpha, View needOffsetView) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Black with the given alpha: 0 leaves the bar clear, 128 dims it to about half.
        window.setStatusBarColor(Color.argb(alpha, 0, 0, 0));
        View decor = window.getDecorView();
        // These two bits let the content lay out under the status bar.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // The tag marks a view already moved, so a second call adds no second margin; only
        // MarginLayoutParams can hold the offset.
        if (needOffsetView != null && needOffsetView.getTag(R.id.helper_status_bar_offset) == null
                && needOffsetView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) needOffsetView.getLayoutParams();
            lp.topMargin += BarUtils.getStatusBarHeight();
            needOffsetView.setLayoutParams(lp);
            needOffsetView.setTag(R.id.helper_status_bar_offset, true);
        }
    }
}
