/*
 * Draws a spinner: a 270-degree arc whose start angle an endlessly repeating animator advances,
 * redrawing on each frame; start and stop drive the animator, and sizes follow the system display
 * density.
 */
package com.bribeza.dingtone.base.loading;

import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

/**
 * A spinner: a three-quarter ring that turns while running.
 */
public class SimpleLoadingDrawable extends Drawable implements Animatable {

    private static final float SIZE_DP = 32f;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private final ValueAnimator mAnimator = ValueAnimator.ofFloat(0f, 360f);
    private float mRotation;

    public SimpleLoadingDrawable() {
        float density = Resources.getSystem().getDisplayMetrics().density;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        // The stroke is 3 dp, e.g. 6 px at density 2.
        mPaint.setStrokeWidth(3 * density);
        // 1000 ms per pass from 0 to 360 degrees with a linear interpolator gives a steady one
        // turn per second, repeated until stop.
        mAnimator.setDuration(1000);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(animation -> {
            mRotation = (float) animation.getAnimatedValue();
            invalidateSelf();
        });
    }

    public void setColor(int color) {
        mPaint.setColor(color);
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        // A stroke is centred on its path, so insetting the oval by half the width keeps the whole
        // ring inside the bounds.
        float inset = mPaint.getStrokeWidth() / 2;
        mOval.set(getBounds());
        mOval.inset(inset, inset);
        canvas.drawArc(mOval, mRotation, 270f, false, mPaint);
    }

    @Override
    public int getIntrinsicWidth() {
        // 32 dp, e.g. 64 px at density 2; the height returns the same value, so the spinner is
        // square.
        return Math.round(SIZE_DP * Resources.getSystem().getDisplayMetrics().density);
    }

    @Override
    public int getIntrinsicHeight() {
        return getIntrinsicWidth();
    }

    @Override
    public void start() {
        // The guard keeps a second start from restarting the turn at 0 degrees.
        if (!mAnimator.isStarted()) {
            mAnimator.start();
        }
    }

    @Override
    public void stop() {
        // Cancelling leaves mRotation at the last angle, so a later draw shows the ring where it
        // stopped.
        mAnimator.cancel();
    }

    @Override
    public boolean isRunning() {
        return mAnimator.isRunning();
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
        return PixelFormat.TRANSLUCENT;
    }
}
