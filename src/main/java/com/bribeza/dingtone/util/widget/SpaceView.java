/*
 * An empty placeholder whose minimum height is w dp; it lays out no children and draws nothing.
 */
package com.bribeza.dingtone.util.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.FrameLayout;

import com.bribeza.dingtone.base.util.DensityUtil;

/**
 * @description 空布局
 */
public class SpaceView extends FrameLayout {

    public SpaceView(Context context, int w) {
        super(context);
        setMinimumHeight(DensityUtil.dp2px(w));
    }

    /**
     * Left empty, so added children are never positioned.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {

    }

    @Override
    protected void onDraw(Canvas canvas) {

    }
}
