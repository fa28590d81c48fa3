/*
 * A TextView that can draw a red dot with a 3dp radius at its top-right corner, inside the right
 * padding reserved for it. setCircleVisible only stores the flag, so the dot appears or disappears
 * at the next draw.
 */
package com.bribeza.dingtone.util.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.bribeza.dingtone.base.util.DensityUtil;

/**
 * 文字右侧有红点的TextView
 */
public class DotTextView extends AppCompatTextView {
    private Paint mPaint;
    private int radius;
    private boolean mVisibility;

    public DotTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DotTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        radius = DensityUtil.dp2px(3f);
        // A right padding of one dot diameter keeps the text out of the dot's space. This call
        // replaces any padding set in XML.
        setPadding(0, 0, 2 * radius, 0);
        mPaint.setColor(Color.RED);
        mVisibility = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mVisibility) {
            float cx = getWidth() - radius;
            // ascent - top is the gap between the font's top and its ascent line. Adding the
            // radius places the dot's top edge at that gap, near the top of the first line.
            float offY = getPaint().getFontMetrics().ascent - getPaint().getFontMetrics().top;
            float cy = offY + radius;
            canvas.drawCircle(cx, cy, radius, mPaint);
        }
    }

    public void setCircleVisible(boolean visible) {
        mVisibility = visible;
    }
}
