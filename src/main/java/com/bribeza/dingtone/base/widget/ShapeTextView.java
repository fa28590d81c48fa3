package com.bribeza.dingtone.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.util.DensityUtil;

/**
 * A TextView on a stroked, filled background with round corners; without a radius attribute the
 * ends are half circles (a pill). Attributes: strokeColor, fillColor, radius.
 */
public class ShapeTextView extends AppCompatTextView {

    private final GradientDrawable mBackground = new GradientDrawable();

    public ShapeTextView(Context context) {
        this(context, null);
    }

    public ShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShapeTextView);
        int strokeColor = a.getColor(R.styleable.ShapeTextView_strokeColor, Color.TRANSPARENT);
        int fillColor = a.getColor(R.styleable.ShapeTextView_fillColor, Color.TRANSPARENT);
        // GradientDrawable caps the radius at half the shorter side, so a huge default is a pill
        mBackground.setCornerRadius(a.getDimension(R.styleable.ShapeTextView_radius, 10000f));
        a.recycle();
        setColor(strokeColor, fillColor);
        setBackground(mBackground);
    }

    public void setColor(int strokeColor, int fillColor) {
        mBackground.setStroke(DensityUtil.dp2px(1), strokeColor);
        mBackground.setColor(fillColor);
    }
}
