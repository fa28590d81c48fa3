/*
 * Rotates ViewPager pages as they are swiped, by up to 20 degrees in proportion to their offset
 * from the center. Each page pivots on its bottom corner nearest the center, and pages fully
 * offscreen are reset to 0 degrees.
 */
package com.bribeza.dingtone.mine.deviceManage.maintain;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

public class NoticePagerTransformer implements ViewPager.PageTransformer {

    private static final float ROX_MAX = 20.0f;
    /**
     * Only holds the angle between its assignment and use inside transformPage.
     */
    private float mRox;

    @Override
    public void transformPage(View page, float position) {
        if (position < -1) {
            //完全移出左侧的页面不旋转
            ViewCompat.setRotation(page, 0);
        } else if (position < 0) {
            //左边的页面以右下角为轴旋转
            mRox = ROX_MAX * position;
            // A page at position -0.5 turns -10 degrees about its bottom-right corner.
            ViewCompat.setPivotX(page, page.getMeasuredWidth());
            ViewCompat.setPivotY(page, page.getMeasuredHeight());
            ViewCompat.setRotation(page, mRox);
        } else if (position < 1) {
            //右边的页面以左下角为轴旋转
            mRox = ROX_MAX * position;
            // A page at position 0.5 turns 10 degrees about its bottom-left corner.
            ViewCompat.setPivotX(page, 0);
            ViewCompat.setPivotY(page, page.getMeasuredHeight());
            ViewCompat.setRotation(page, mRox);
        } else {
            //完全移出右侧的页面不旋转
            ViewCompat.setRotation(page, 0);
        }

    }
}
