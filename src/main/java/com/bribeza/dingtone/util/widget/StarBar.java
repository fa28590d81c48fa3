/*
 * Stars are laid out side by side. Each one is drawn as the empty drawable with the filled
 * drawable clipped over it by its share of the mark. Every mark goes through setStarMark, which
 * clamps it to 0..starCount, rounds it up in whole-star mode and redraws. The listener fires only
 * from touches, and only when the mark actually changed.
 */
package com.bribeza.dingtone.util.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.util.DensityUtil;

/**
 * A row of stars; touching or dragging sets the mark (whole stars with setIntegerMark(true)).
 * Attributes: starCount, starSize, starDistance, starEmpty, starFill.
 */
public class StarBar extends View {

    private final int mStarCount;
    private final int mStarSize;
    private final int mStarDistance;
    private final Drawable mStarEmpty;
    private final Drawable mStarFill;
    private float mMark;
    private boolean mIntegerMark;
    private OnStarChangeListener mListener;

    public StarBar(Context context) {
        this(context, null);
    }

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Defaults: 5 stars, 22 dp star size and 8 dp spacing, with the helper star drawables.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StarBar);
        mStarCount = a.getInt(R.styleable.StarBar_starCount, 5);
        mStarSize = a.getDimensionPixelSize(R.styleable.StarBar_starSize, DensityUtil.dp2px(22));
        mStarDistance = a.getDimensionPixelSize(R.styleable.StarBar_starDistance, DensityUtil.dp2px(8));
        mStarEmpty = ContextCompat.getDrawable(context, a.getResourceId(R.styleable.StarBar_starEmpty, R.drawable.helper_star_empty));
        mStarFill = ContextCompat.getDrawable(context, a.getResourceId(R.styleable.StarBar_starFill, R.drawable.helper_star_fill));
        // The TypedArray must be recycled once read; the drawables and sizes are already held in
        // final fields.
        a.recycle();
    }

    public void setIntegerMark(boolean integerMark) {
        mIntegerMark = integerMark;
    }

    public void setStarMark(float mark) {
        mark = Math.max(0, Math.min(mStarCount, mark));
        // In whole-star mode 2.3 becomes 3. Switching the mode later does not round a mark already
        // set.
        mMark = mIntegerMark ? (float) Math.ceil(mark) : mark;
        invalidate();
    }

    public void setOnStarChangeListener(OnStarChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: 5 stars of 22 px with 8 px gaps need 5 × 22 + 4 × 8 = 142 px plus padding;
        // resolveSize keeps the result within the parent's limits.
        int width = mStarCount * mStarSize + (mStarCount - 1) * mStarDistance + getPaddingLeft() + getPaddingRight();
        int height = mStarSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int top = getPaddingTop();
        for (int i = 0; i < mStarCount; i++) {
            int left = getPaddingLeft() + i * (mStarSize + mStarDistance);
            mStarEmpty.setBounds(left, top, left + mStarSize, top + mStarSize);
            mStarEmpty.draw(canvas);
            // For a mark of 3.4: stars 0 to 2 get 1 (full), star 3 gets 0.4, and star 4 gets -0.6,
            // so it stays empty.
            float fill = Math.min(1f, mMark - i);
            if (fill > 0) {
                mStarFill.setBounds(left, top, left + mStarSize, top + mStarSize);
                // Save and restore keep each clip to its own star so it does not cut the next
                // ones.
                canvas.save();
                canvas.clipRect(left, top, left + mStarSize * fill, top + mStarSize);
                mStarFill.draw(canvas);
                canvas.restore();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float x = event.getX() - getPaddingLeft();
                int step = mStarSize + mStarDistance;
                // With a 22 px star and an 8 px gap the step is 30. x = 40 gives star 1 and a mark
                // of 1 + 10/22 ≈ 1.45. x = 55 lands in the gap and gives 2. Left of the padding,
                // the cast truncates toward 0, so the mark falls below 1 and is raised to 1.
                int star = (int) (x / step);
                // inside star `star`: the covered part of it; in the gap after it: the whole star
                float mark = star + Math.min(1f, (x - star * step) / mStarSize);
                // at least one star
                float old = mMark;
                setStarMark(Math.max(1f, mark));
                // Compared after setStarMark, because clamping or rounding can leave the mark
                // where it was.
                if (mMark != old && mListener != null) {
                    mListener.onStarChange(mMark);
                }
                // Consuming DOWN is what makes MOVE and UP arrive here, so dragging keeps updating
                // the mark.
                return true;
        }
        return super.onTouchEvent(event);
    }

    public interface OnStarChangeListener {
        void onStarChange(float mark);
    }
}
