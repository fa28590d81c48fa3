/*
 * Draws a number badge: a filled or outlined circle with centered text. onMeasure sizes the circle
 * to fit the text plus padding. setNumber hides the view at 0, shows values below 100 as digits
 * and "99+" at 100 or more, then requests a new layout so the circle fits the new text. Text size,
 * colors, style and the initial text come from XML attributes.
 */
package com.bribeza.dingtone.util.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.util.DensityUtil;

/**
 * 文字圆点view，0位不显示
 */
public class CircleTextView extends View {
    private TextPaint mPaint;

    private int mWidth, mHeight;
    private String mText;
    private int mNum = 0;
    private int mDiameter;//文字（圆）直径
    private float mBaseline;
    private int style, textColor, circleColor;
    private int padding;

    public CircleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CircleTextView);
        mPaint.setTextSize(array.getDimensionPixelSize(R.styleable.CircleTextView_numberTextSize, DensityUtil.sp2px(10)));
        textColor = array.getColor(R.styleable.CircleTextView_numberTextColor, Color.WHITE);
        circleColor = array.getColor(R.styleable.CircleTextView_numberCircleColor, getResources().getColor(R.color.colorRed));
        // A style of 0 fills the circle; any other value draws only its outline.
        style = array.getInt(R.styleable.CircleTextView_numberStyle, 0);
        mText = array.getString(R.styleable.CircleTextView_numberText);
        array.recycle();
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setStrokeWidth(DensityUtil.dp2px(0.5f));
    }

    public CircleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (style == 0) mPaint.setStyle(Paint.Style.FILL);
        else mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(circleColor);
        // The radius is half the diameter plus padding, minus two stroke widths, so an outlined
        // circle is not clipped at the view's edges.
        canvas.drawCircle(mDiameter / 2 + padding, mDiameter / 2 + padding, mDiameter / 2f + padding - 2 * mPaint.getStrokeWidth(), mPaint);
        super.onDraw(canvas);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(textColor);
        canvas.drawText(mText, mDiameter / 2 + padding, mBaseline, mPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
        // (bottom - top) / 2 - bottom is the distance from the text's vertical center down to its
        // baseline. For example, top -12 and bottom 3 give 15 / 2 - 3 = 4.5. Adding the circle's
        // center y then centers the text vertically.
        float baseLine = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
        float lineHeight = fontMetrics.bottom - fontMetrics.top;
        if (mText == null) mText = "";
        // The diameter is the larger of the line height and the text width, so "99+" widens the
        // circle while a single digit keeps it at line height.
        mDiameter = (int) Math.max(lineHeight, mPaint.measureText(mText));
        int widthPadding = getPaddingStart() + getPaddingEnd();
        int heightPadding = getPaddingBottom() + getPaddingTop();
        // One padding value is used on all four sides: the larger of half the horizontal and half
        // the vertical padding. Start 4 plus end 4 with top 2 plus bottom 2 gives 4.
        padding = Math.max(widthPadding == 0 ? 0 : widthPadding / 2, heightPadding == 0 ? 0 : heightPadding / 2);
        mBaseline = baseLine + mDiameter / 2f + padding;
        setMeasuredDimension(mDiameter + 2 * padding, mDiameter + 2 * padding);
    }

    public void setNumber(int num) {
        mNum = num;
        if (mNum == 0) setVisibility(GONE);
        else setVisibility(VISIBLE);
        setText();
        // The text can change width ("9" to "99+"), so the circle is measured again.
        requestLayout();
        postInvalidate();
    }

    private void setText() {
        if (mNum < 100) mText = String.valueOf(mNum);
        else mText = "99+";
    }
}
