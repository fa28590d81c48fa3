// Stand-in for the youth banner library's 2.0 API (not served): page count, current page, sizes and colours an indicator draws with.
package com.youth.banner.config;

import android.content.res.Resources;

public class IndicatorConfig {

    private int indicatorSize;
    private int currentPosition;
    /**
     * Sizes and colours are fixed here, while the library's IndicatorConfig has a setter for each
     * of them.
     */
    private final int normalWidth = dp(5);
    private final int selectedWidth = dp(12);
    private final int indicatorSpace = dp(5);
    private final int normalColor = 0x88FFFFFF;
    private final int selectedColor = 0xFFFFFFFF;

    private static int dp(int value) {
        return (int) (value * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public int getIndicatorSize() {
        return indicatorSize;
    }

    public void setIndicatorSize(int indicatorSize) {
        this.indicatorSize = indicatorSize;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public int getNormalWidth() {
        return normalWidth;
    }

    public int getSelectedWidth() {
        return selectedWidth;
    }

    public int getIndicatorSpace() {
        return indicatorSpace;
    }

    public int getNormalColor() {
        return normalColor;
    }

    public int getSelectedColor() {
        return selectedColor;
    }
}
