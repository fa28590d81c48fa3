/*
 * Base for drawables that paint a shape into their bounds with one shared anti-aliased Paint. The
 * bounds from onBoundsChange are stored as mRect, and draw does nothing until they exist.
 * Subclasses implement drawShape using mPaint and mRect.
 */
package com.bribeza.dingtone.base.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public abstract  class ShapeDrawable extends Drawable {
    Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Rect  mRect;

    @Override
    public void draw(Canvas canvas) {
        // 此处判断一下bounds
        if (mRect == null) {
            return;
        }
        drawShape(canvas);
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent whatever the colors, so the drawable is never treated as opaque.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        mRect = bounds;
    }

    protected abstract void drawShape(Canvas canvas);
}
