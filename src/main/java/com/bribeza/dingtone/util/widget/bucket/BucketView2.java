/*
 * Draws a fixed-size bucket gauge: a blue bucket built from path data, two translucent wave-shaped
 * water layers whose surface height follows a fill ratio, the amount as centred text with an "L"
 * suffix, and a tick ruler with five labels to the bucket's left. All shapes are parsed once in
 * the constructor in a 161.84-wide coordinate space and drawn through a canvas scale of WIDTH over
 * that width. Sizes given in dp are divided by that scale so they keep their on-screen size.
 * setWaterYield stores the amount, rewrites the starting y of both water paths and invalidates.
 * onDraw then paints bucket, water, text and ruler in that order.
 */
package com.bribeza.dingtone.util.widget.bucket;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.graphics.PathParser;

import com.bribeza.dingtone.base.util.DensityUtil;

/**
 * 类的功能描述:定制UI,代码分三部分:1 画水桶; 2 画文字; 3 画刻度，目前遍历画的
 */
public class BucketView2 extends View {
    /**
     * Width of the path coordinate space; onDraw divides WIDTH by it to scale the paths to 81dp,
     * and the 80.92 in drawText is its midpoint.
     */
    final float mViewportWidth = 161.84f;//defined in svg
    private Path mBucketPathLeft;
    private Path mBucketPathRight;
    private Path mBucket;
    final int WIDTH = DensityUtil.dp2px(81);
    final int HEIGHT = DensityUtil.dp2px(140);
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int dp3 = DensityUtil.dp2px(3);

    private TextPaint mTextPaint;

    public BucketView2(Context context) {
        this(context, null);
    }

    public BucketView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BucketView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        // Room for 20 tick segments of four coordinates each (startX, startY, endX, endY),
        // refilled by drawRuler on every draw.
        mPts = new float[4 * 20];
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        mTextPaint.setColor(Color.WHITE);

        mBucketPathLeft = PathParser.createPathFromPathData(
                "M80.223,1.5L60.006,1.5v22.33h2.841v14.97h-2.841v3.581a69.119,69.119 0,0 0,-30.659 8.545c-1.342,0.741 -2.7,1.555 -4.365,2.658a58.712,58.712 0,0 0,-18.228 19.484c-1.77,0.463 -2.009,-0.061 -3.654,1.591s-1.574,5.014 -1.574,5.014v11.932s-0.071,3.327 1.574,4.788a4.549,4.549 0,0 0,3.654 1.054v33.416a5.27,5.27 0,0 0,-3.654 1.114c-1.645,1.355 -1.574,4.307 -1.574,4.307v15.222a6.912,6.912 0,0 0,1.574 4.609,4.061 4.061,0 0,0 3.654,1.309v81.355a7.518,7.518 0,0 0,-3.395 1.493,5.713 5.713,0 0,0 -1.833,3.659v24.029s-0.337,6.081 3.662,8.887 10.977,2.337 10.977,2.337l65.692,0");
        mBucketPathRight = PathParser.createPathFromPathData(
                "M78.911,1.5h22.922v22.33h-2.841v14.97h2.841v3.581s35.189,-0.264 53.252,30.687c1.77,0.463 2.009,-0.061 3.654,1.591s1.573,5.014 1.573,5.014v11.932s0.071,3.327 -1.573,4.788a4.55,4.55 0,0 1,-3.654 1.054v33.416a5.272,5.272 0,0 1,3.654 1.114c1.645,1.355 1.573,4.307 1.573,4.307v15.222a6.913,6.913 0,0 1,-1.573 4.609,4.062 4.062,0 0,1 -3.654,1.309v81.355a7.52,7.52 0,0 1,3.395 1.493,5.711 5.711,0 0,1 1.833,3.659v24.029s0.336,6.081 -3.661,8.887 -10.977,2.337 -10.977,2.337l-65.693,0");
        mBucket = PathParser.createPathFromPathData(
                "M61.714,44.05c0.3,-0.249 0,-4.792 0,-4.792h3.771v-17L62.366,22.258L62.366,4.975L99.196,4.975l0.071,17.283L96.346,22.258v17h4.077L100.423,44.05c25.018,-1.265 49.853,19.678 53.285,31.272L153.708,263.939a12.15,12.15 0,0 1,-12.175 12.125L21.134,276.064A12.15,12.15 0,0 1,8.959 263.939L8.959,75.322S19.268,48.331 61.714,44.05Z");

        mWaterPath1 = new Path();
        mWaterPath2 = new Path();
        // The two water shapes share the same outline but have different wave curves. They are
        // kept as node arrays because setWaterYield edits the first node's y and rebuilds the
        // paths from them.
        mNode1 = PathParser.createNodesFromPathData("M6.561,125.397s13.713,6.7 42.918,0 39.657,-8.422 65.3,0 40.5,0 40.5,0L155.279,261.748s-0.309,5.639 -3.5,8.731 -9.277,3.635 -9.277,3.635L19.672,274.114s-6.215,-0.538 -9.493,-3.436S6.561,262.522 6.561,262.522Z");
        mNode2 = PathParser.createNodesFromPathData("M6.561,125.397s11.941,-8.745 42.918,0 37.262,9.322 65.3,0 40.5,0 40.5,0L155.279,259.949s0.2,7.1 -3.488,10.639 -11.253,3.526 -11.253,3.526L18.778,274.114s-5.74,-0.752 -8.794,-3.637S6.561,262.57 6.561,262.57Z");

        mTextPaint.setTextSize(DensityUtil.sp2px(14));

        // Horizontal space reserved left of the bucket for the ruler: the width of "100" plus
        // 23dp. onMeasure and onDraw both use it.
        mRulerWidth = mTextPaint.measureText("100") + DensityUtil.dp2px(23);


        // Builds the initial empty-water paths. This call must come after the node arrays and
        // water paths above are created, since setWaterYield writes into them.
        setWaterYield(0, 0.0f);

    }

    @Override
    protected void onDraw(Canvas canvas) {

        mPaint.setAlpha(0xFF);
        mPaint.setColor(0xFF017AFC);
        final float scaleFactor = WIDTH / mViewportWidth;

        // Divided by the scale so strokes come out 3dp on screen after canvas.scale; drawRuler's
        // tick lines reuse this width.
        mPaint.setStrokeWidth(dp3 / scaleFactor);

        canvas.save();
        // Bucket, water and text are shifted right past the ruler. The ruler is drawn after this
        // save is restored, so it starts at x 0.
        canvas.translate(mRulerWidth, 0);

        canvas.save();
        canvas.scale(scaleFactor, scaleFactor);
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawPath(mBucketPathLeft, mPaint);
        canvas.drawPath(mBucketPathRight, mPaint);
        // The outline halves are filled and stroked, then the body is filled on top of them.
        mPaint.setStyle(Paint.Style.FILL);
        canvas.drawPath(mBucket, mPaint);
        mPaint.setColor(Color.WHITE);
        // Both water layers are white at alpha 0x33 over the blue body, so the area covered by
        // both waves shows lighter than the area covered by only one.
        mPaint.setAlpha(0x33);
        canvas.drawPath(mWaterPath1, mPaint);
        canvas.drawPath(mWaterPath2, mPaint);
        drawText(canvas, scaleFactor);
        canvas.restore();

        canvas.restore();

        canvas.save();
        canvas.scale(scaleFactor, scaleFactor);
        drawRuler(canvas, scaleFactor);
        canvas.restore();

    }

    private void drawText(Canvas canvas, float scaleFactor) {
        // String.valueOf(0f) gives "0.0", so an empty bucket is shown as "0"; other amounts keep
        // their float text, such as "1.5".
        if (mYield == 0) {
            mStrYield = "0";
        }

        mTextPaint.setTextAlign(Paint.Align.LEFT);
        mTextPaint.setColor(Color.WHITE);
        float bigSize = DensityUtil.sp2px(26) / scaleFactor;
        float smallSize = DensityUtil.sp2px(5) / scaleFactor;

        final float center = 80.92f;

        mTextPaint.setTextSize(bigSize);
        final float bigTextWidth = mTextPaint.measureText(mStrYield);
        mTextPaint.setTextSize(smallSize);
        final float smallTextWidth = mTextPaint.measureText("L");
        final float padding = DensityUtil.dp2px(3) / scaleFactor;
        final float textWidth = bigTextWidth + smallTextWidth + padding;
        // The number, padding and "L" form one run centred on the midpoint. For example, a run 40
        // units wide starts at 80.92 - 20 = 60.92.
        float start = center - textWidth / 2;


        mTextPaint.setTextSize(bigSize);
        canvas.drawText(mStrYield, start, 200, mTextPaint);
        mTextPaint.setTextSize(smallSize);
        canvas.drawText("L", start + bigTextWidth + padding, 200, mTextPaint);
    }

    private void drawRuler(Canvas canvas, float scaleRatio) {
        mTextPaint.setTextAlign(Paint.Align.RIGHT);
        mTextPaint.setColor(0xFF017AFC);
        mTextPaint.setTextSize(DensityUtil.dp2px(14) / scaleRatio);
        // Labels are right-aligned at x textWidth, measured on "100", so every label ends at the
        // same x. The ticks start a 10dp gap further right.
        float textWidth = mTextPaint.measureText(marks[0]);
        float left1 = textWidth + DensityUtil.dp2px(10) / scaleRatio;
        int index = 0;
        int top = 85;
        // Ticks run from y 85 down in steps of 9 to y 256. The long ticks at i 0, 5, 10, 15 and 19
        // use up exactly the five entries of marks, so any extra long tick needs a matching label.
        for (int i = 0; i < 20; i++) {
            mPts[4 * i] = left1;
            mPts[4 * i + 1] = top;
            // every fifth tick and the last one are long and labelled
            if (i % 5 == 0||  i == 19) {
                mPts[4 * i + 2] = DensityUtil.dp2px(10) / scaleRatio + left1;

                canvas.drawText(marks[index++], textWidth, top, mTextPaint);
            }else{
                mPts[4 * i + 2] = DensityUtil.dp2px(5.4f) / scaleRatio + left1;
            }
            mPts[4 * i + 3] = top;

            top += 9;
        }
        mPaint.setColor(0xFF017AFC);
        // Each group of four values is drawn as a separate segment, using the paint's stroke width
        // set in onDraw.
        canvas.drawLines(mPts, mPaint);
    }

    private float[] mPts;
    private final float mRulerWidth;


    private Path mWaterPath1;
    private Path mWaterPath2;

    private PathParser.PathDataNode[] mNode1;
    private PathParser.PathDataNode[] mNode2;
    private String[] marks = new String[]{"100", "75", "50", "25", "0"};
    private float mYield;
    private String mStrYield;
    static final int MAX_HEIGHT = 270;
    static final int MIN_HEIGHT = 76;

    /**
     * Ratio 0 puts the surface at y 270 (empty) and ratio 1 at y 76 (full), in path units.
     * milliLiters only feeds the label and getYield.
     */
    public void setWaterYield(float milliLiters, float ratio) {
        mYield = milliLiters;
        mStrYield = String.valueOf(mYield);
        // y coordinate of the water surface in viewport units
        float newHeight = (1 - ratio) * (MAX_HEIGHT - MIN_HEIGHT) + MIN_HEIGHT;

        // Equals newHeight. For example, ratio 0.5 gives 173. Only the start
        // y of the M command changes: the relative wave curves follow it, while the absolute
        // bottom corners stay put. Ratio is not clamped, so values outside 0..1 move the surface
        // past 76..270.
        mNode2[0].mParams[1] = MIN_HEIGHT + (1 - ratio) * (MAX_HEIGHT - MIN_HEIGHT);
        // Both paths are cleared first so rebuilding them replaces the previous water shape
        // instead of adding to it.
        mWaterPath1.reset();
        mWaterPath2.reset();
        PathParser.PathDataNode.nodesToPath(mNode2, mWaterPath2);
        mNode1[0].mParams[1] =  newHeight;
        PathParser.PathDataNode.nodesToPath(mNode1, mWaterPath1);

        invalidate();
    }

    public float getYield() {
        return mYield;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the measure specs and always reports the bucket width plus the ruler space, by
        // 140dp in height.
        setMeasuredDimension((int) (WIDTH + mRulerWidth), HEIGHT);
    }
}
