/*
 * Adds nothing to TabLayout: both constructors pass straight through, so it behaves as a plain
 * TabLayout in code and in layout XML.
 */
package com.bribeza.dingtone.util.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * The app's tab strip over a ViewPager.
 */
public class ExtendTabLayout extends TabLayout {

    public ExtendTabLayout(Context context) {
        super(context);
    }

    public ExtendTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
