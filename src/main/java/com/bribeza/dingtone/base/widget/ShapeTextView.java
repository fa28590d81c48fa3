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
 * A TextView that can draw its own background: stroked, filled, round-cornered (without a radius
 * attribute the ends are half circles, a pill). Attributes: strokeColor, fillColor, radius. With
 * neither colour given, the view keeps android:background until setColor is called.
 */
public class ShapeTextView extends AppCompatTextView {

    private final float mRadius;
    private GradientDrawable mShape;

    public ShapeTextView(Context context) {
        this(context, null);
    }

    public ShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShapeTextView);
        // GradientDrawable caps the radius at half the shorter side, so a huge default is a pill
        mRadius = a.getDimension(R.styleable.ShapeTextView_radius, 10000f);
        if (a.hasValue(R.styleable.ShapeTextView_strokeColor) || a.hasValue(R.styleable.ShapeTextView_fillColor)) {
            setColor(a.getColor(R.styleable.ShapeTextView_strokeColor, Color.TRANSPARENT),
                    a.getColor(R.styleable.ShapeTextView_fillColor, Color.TRANSPARENT));
        }
        a.recycle();
    }

    public void setColor(int strokeColor, int fillColor) {
        if (mShape == null) {
            mShape = new GradientDrawable();
            mShape.setCornerRadius(mRadius);
            setBackground(mShape);
        }
        mShape.setStroke(DensityUtil.dp2px(1), strokeColor);
        mShape.setColor(fillColor);
    }
}
