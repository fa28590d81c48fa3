/*
 * Draws a pill shape whose left and right ends are half circles of radius half the bounds height.
 * It is filled with a solid color or a left-to-right gradient and outlined by a stroke. Each draw
 * rebuilds the path from the current bounds, fills it, then strokes over the fill, and a color of
 * 0 turns that layer off.
 */
package com.bribeza.dingtone.base.drawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

/**
 * 左右半圆
 */
public class RecSemicircleShapeDrawable extends ShapeDrawable {

    private LinearGradient mLinearGradient;
    private Path mPath;
    private int mStrokeColor;
    private int mFillColor;
    private int mStrokeWidth;
    private int mStartFillColor;
    /**
     * Kept because each layer overwrites the paint alpha with its own color's alpha, which is then
     * scaled by this value.
     */
    private int mAlpha = 255;

    /**
     * @param strokeColor 描边色
     * @param fillColor 填充色
     * @param strokeWidth 描边宽度
     */
    public RecSemicircleShapeDrawable(int strokeColor, int fillColor, int strokeWidth) {
        mPath = new Path();
        mStrokeColor = strokeColor;
        mFillColor = fillColor;
        mStrokeWidth = strokeWidth;
    }

    public RecSemicircleShapeDrawable(int strokeColor, int startFillColor, int endFillColor, int strokeWidth) {
        mPath = new Path();
        mStrokeColor = strokeColor;
        mFillColor = endFillColor;
        mStrokeWidth = strokeWidth;
        mStartFillColor = startFillColor;
    }

    public void setColor(int strokeColor, int fillColor) {
        mStrokeColor = strokeColor;
        mFillColor = fillColor;
    }

    @Override
    public void setAlpha(int alpha) {
        mAlpha = alpha;
        super.setAlpha(alpha);
    }

    @Override
    protected void drawShape(Canvas canvas) {
        if (mStrokeColor != 0 || mFillColor != 0) {
            drawBackground(canvas);
        }
    }

    private void drawBackground(Canvas canvas) {
        // 设置描边宽度
        mPaint.setStrokeWidth(mStrokeWidth);
        buildPath();
        // 绘制填充
        if (mFillColor != 0) {
            // A start color of 0 leaves the paint's shader as it was.
            if (mStartFillColor != 0) {
                mLinearGradient = new LinearGradient(0, 0, mRect.width(), 0,
                        mStartFillColor, mFillColor, Shader.TileMode.CLAMP);
                mPaint.setShader(mLinearGradient);
            }
            drawFill(canvas);

        }
        // 绘制border
        if (mStrokeColor != 0) {
            drawStroke(canvas);
        }
    }

    private void buildPath() {
        mPath.reset();
        int height = mRect.height();
        int width = mRect.width();
        float radius = height / 2f;
        // Example: bounds 200x40 with stroke 4 give radius 20 and half stroke 2, so the top edge
        // starts at (20, 2) and the right arc's box spans x 160 to 198.
        float strokeWidth = mPaint.getStrokeWidth();
        float halfStrokeWidth = strokeWidth / 2f;
        mPath.moveTo(radius, halfStrokeWidth);
        mPath.lineTo((width - strokeWidth) - radius, halfStrokeWidth);
        mPath.arcTo(width - height, halfStrokeWidth, width - halfStrokeWidth, height - halfStrokeWidth, 270f, 180f, false);
        mPath.lineTo(radius + strokeWidth, height - halfStrokeWidth);
        mPath.arcTo(halfStrokeWidth, halfStrokeWidth, height, height - halfStrokeWidth, 90f, 180f, false);
    }

    private void drawStroke(Canvas canvas) {
        // Clears any gradient left by the fill so the border is one solid color.
        mPaint.setShader(null);
        mPaint.setColor(mStrokeColor);
        // Color alpha 200 with mAlpha 128 gives 200*128/255 = 100.
        mPaint.setAlpha(Color.alpha(mStrokeColor) * mAlpha / 255);
        mPaint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(mPath, mPaint);
    }

    private void drawFill(Canvas canvas) {
        mPaint.setColor(mFillColor);
        mPaint.setAlpha(Color.alpha(mFillColor) * mAlpha / 255);
        mPaint.setStyle(Paint.Style.FILL);
        canvas.drawPath(mPath, mPaint);
    }
}
