/*
 * Draws a horizontal strip of slanted parallelograms, each 15.25dp wide and 2dp high with a 4dp
 * lean. The shapes are separated by 6dp gaps and alternate between firstColor and secondColor.
 * They repeat until the view's width is covered.
 */
package com.bribeza.dingtone.util.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.bribeza.dingtone.base.util.DensityUtil;

/**
 * 彩色虚线
 */
public class ColourDotLine extends View {

    private Paint mPaint;
    private Path mPath;

    private final int firstColor;
    private final int secondColor;
    private final int rectWidth;
    private final int offset;
    private final int lineHeight;
    private int dividerWidth;


    public ColourDotLine(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColourDotLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPath = new Path();
        firstColor = 0xFF2774DC;
        secondColor = 0xFFD60200;
        rectWidth = DensityUtil.dp2px(15.25f);
        offset = DensityUtil.dp2px(4f);
        lineHeight = DensityUtil.dp2px(2f);
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        dividerWidth = DensityUtil.dp2px(6);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int left = 0;
        // One extra shape covers the partial remainder. A 300 px width with a 21 px step
        // (rectWidth + dividerWidth) gives 300 / 21 + 1 = 15 shapes.
        int number = getWidth() / (rectWidth + dividerWidth) + 1;
        for (int i = 0; i < number; i++) {
            mPath.reset();
            // The top edge starts offset further right than the bottom edge, so each shape leans
            // right. Shape i starts at rectWidth * i plus i gaps.
            mPath.moveTo(rectWidth * i + offset + left, 0);
            mPath.lineTo(rectWidth * i + left, lineHeight);
            mPath.lineTo(rectWidth * (i + 1) + left, lineHeight);
            mPath.lineTo(rectWidth * (i + 1) + offset + left, 0);
            if (i % 2 == 0) mPaint.setColor(firstColor);
            else mPaint.setColor(secondColor);
            // left grows only after the path is built, so shape i uses i gaps, not i + 1.
            left += dividerWidth;
            canvas.drawPath(mPath, mPaint);
        }
    }
}
