/*
 * Draws one dashed line, 6dp dashes with 4dp gaps, along the view's longer side. The line is as
 * thick as the shorter side and centered across it.
 */
package com.bribeza.dingtone.util.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.View;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.util.DensityUtil;

/**
 * 特定view-实现虚线
 */
public class DotLineView extends View {
    private Paint mPaint;

    public DotLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DotLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The view is rendered on a software layer, so the dash effect is drawn by the software
        // canvas.
        setLayerType(LAYER_TYPE_SOFTWARE,mPaint);
        mPaint.setColor(context.getResources().getColor(R.color.colorLine));
        PathEffect effect = new DashPathEffect(new float[]{DensityUtil.dp2px(6), DensityUtil.dp2px(4)}, 0);
        mPaint.setPathEffect(effect);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // A square view, where width equals height, takes the else branch and gets a vertical
        // line. height / 2 is integer division, so an odd height of 5 centers the line at 2.
        if (width > height) {
            mPaint.setStrokeWidth(height);
            canvas.drawLine(0, (float) (height / 2), (float) width, (float) (height / 2), mPaint);
        } else {
            mPaint.setStrokeWidth(width);
            canvas.drawLine((float) (width / 2), 0, (float) (width / 2), (float) height, mPaint);
        }
    }
}
