/*
 * Draws a bucket with two translucent water shapes filled to a given fraction, a centered reading
 * followed by "L", and a labeled ruler to its left. The constructor parses the shapes from
 * BucketVector path data. setWaterYield edits the water nodes, rebuilds their paths and
 * invalidates. onDraw draws everything in the 161.84-unit viewport scaled up to WIDTH, with the
 * bucket shifted right by the ruler width that onMeasure adds to the measured width.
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

public class BucketView extends View {

    //原始SVG视口的宽，作为等比例缩放的基准
    final float mViewportWidth = 161.84f;
    final int WIDTH = DensityUtil.dp2px(162);
    final int HEIGHT = DensityUtil.dp2px(281);

    private final int dp3;


    /**
     * Bounds of the water top's y in setWaterYield.
     */
    final static int MIN_HEIGHT = 76;
    /**
     * In viewport units: capacity 1 puts the water top at 76 and capacity 0 puts it at 270.
     */
    final static int MAX_HEIGHT = 270;

    private Paint mPaint;
    private TextPaint mTextPaint;
    private float mYield;
    private Path mBucketPathLeft,mBucketPathRight,mBucket,mWaterPath1,mWaterPath2;
    private PathParser.PathDataNode[] mNode1,mNode2;
    private final float mRulerWidth;
    private String mStrYield;


    public BucketView(Context context) {
        this(context, null);
    }

    public BucketView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BucketView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        dp3 = DensityUtil.dp2px(3);

        mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        mTextPaint.setColor(Color.WHITE);
        mBucketPathLeft = PathParser.createPathFromPathData(BucketVector.BUCKET_LEFT);
        mBucketPathRight = PathParser.createPathFromPathData(BucketVector.BUCKET_RIGHT);
        mBucket = PathParser.createPathFromPathData(BucketVector.BUCKET);
        mWaterPath1 = new Path();
        mWaterPath2 = new Path();
        mNode1 = PathParser.createNodesFromPathData(BucketVector.WATER_1);
        mNode2 = PathParser.createNodesFromPathData(BucketVector.WATER_2);

        //标尺边的宽度 根据最长的刻度文字动态计算
        mTextPaint.setTextSize(DensityUtil.sp2px(14));
        // Widest label "100" at 14sp plus a 46dp margin; the bucket is shifted right by this.
        mRulerWidth = mTextPaint.measureText(marks[0]) + DensityUtil.dp2px(46);
        // Builds the empty-bucket water paths so onDraw has valid paths before any caller sets a
        // value.
        setWaterYield(0,0);
    }



    @Override
    protected void onDraw(Canvas canvas) {
        mPaint.setAlpha(255);
        mPaint.setColor(0xFF017AFC);
        float scale = WIDTH / mViewportWidth;
        // Divided by scale so the stroke is 3dp on screen after canvas.scale is applied.
        mPaint.setStrokeWidth((float) dp3 / scale);

        canvas.save();
        // Translate before scaling so the offset stays in pixels while the bucket paths use
        // viewport units.
        canvas.translate(mRulerWidth,0);

        canvas.save();
        canvas.scale(scale,scale);
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawPath(mBucketPathLeft,mPaint);
        canvas.drawPath(mBucketPathRight,mPaint);

        mPaint.setStyle(Paint.Style.FILL);
        canvas.drawPath(mBucket,mPaint);

        mPaint.setColor(Color.WHITE);
        // Set after setColor, which replaces the alpha; 51 of 255 is 20% opacity.
        mPaint.setAlpha(51);
        canvas.drawPath(mWaterPath1,mPaint);
        canvas.drawPath(mWaterPath2,mPaint);


        drawText(canvas,scale);
        canvas.restore();

        canvas.restore();

        canvas.save();
        canvas.scale(scale,scale);
        drawRuler(canvas,scale);
        canvas.restore();

    }

    private void drawText(Canvas canvas,float scale) {
        // String.valueOf(0f) gives "0.0", so zero is shown as "0".
        if (mYield == 0) mStrYield = "0";
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        mTextPaint.setColor(Color.WHITE);
        // Sizes are divided by scale because text is drawn inside the scaled canvas.
        float mainTextSize = (float)DensityUtil.sp2px(33) / scale;
        float lSize = (float)DensityUtil.sp2px(10) / scale;
        mTextPaint.setTextSize(mainTextSize);
        float mainTextSizeWidth = mTextPaint.measureText(mStrYield);
        mTextPaint.setTextSize(lSize);
        float lWidth = mTextPaint.measureText("L");
        float space = (float) DensityUtil.dp2px(3) / scale;
        //数值和单位整体水平居中
        float start = mViewportWidth / 2f - (mainTextSizeWidth + lWidth + space) / 2f;

        mTextPaint.setTextSize(mainTextSize);
        // The baseline is at y 200 in viewport units.
        canvas.drawText(mStrYield,start,200,mTextPaint);
        start = start + mainTextSizeWidth + space;
        mTextPaint.setTextSize(lSize);
        canvas.drawText("L",start,200,mTextPaint);
    }

    //尺子 20条刻度线，每条线4个坐标；marks保存的是刻度文字
    private float[] mPts = new float[80];
    private String[] marks = new String[]{"100","75","50","25","0"};
    private void drawRuler(Canvas canvas,float scale) {
        final float textSize = DensityUtil.dp2px(14) / scale;
        mTextPaint.setTextAlign(Paint.Align.RIGHT);
        mTextPaint.setColor(0xFF017AFC);
        mTextPaint.setTextSize(textSize);
        // Labels are right-aligned at the width of "100", and ticks start 10dp past them.
        float right = mTextPaint.measureText(marks[0]);
        float base = (float)DensityUtil.dp2px(10) / scale + right;
        int j = 0;
        float top = 85;
        // There are 20 ticks, 9 units apart from y 85, so the last is at 85 + 19 × 9 = 256. Long
        // ticks at i = 0, 5, 10, 15 and 19 give five labels, one per marks entry, so j never
        // passes 4.
        for (int i = 0; i < 20; i++) {
            mPts[i * 4 + 0] = base;
            mPts[i * 4 + 1] = top;
            //每5格及最后一格画长刻度并标注文字
            if (i % 5 == 0 || i == 19) {
                mPts[i * 4 + 2] = base + (float)DensityUtil.dp2px(10) / scale;
                canvas.drawText(marks[j++],right,top,mTextPaint);
            } else {
                mPts[i * 4 + 2] = base + (float)DensityUtil.dp2px(5.4f) / scale;
            }
            mPts[i * 4 + 3] = top;
            top += 9;
        }

        mPaint.setColor(0xFF017AFC);
        canvas.drawLines(mPts,mPaint);
    }

    /**
     * yield is only shown as text. capacity is the fill fraction: 0.25 gives y = 76 + 194 × 0.75 =
     * 221.5.
     */
    public void setWaterYield(float yield,float capacity) {
        mYield = yield;
        mStrYield = String.valueOf(yield);
        //按百分比倒着算回来的
        final float min = MIN_HEIGHT, max = MAX_HEIGHT; //水面起点y坐标的范围
        float y = min + (max - min) * (1 - capacity);
        // The node arrays are kept and edited in place. Each call overwrites the second parameter
        // of the first node and rebuilds the Path from all the nodes.
        mNode2[0].mParams[1] = y;
        mWaterPath2.reset();
        PathParser.PathDataNode.nodesToPath(mNode2,mWaterPath2);

        mNode1[0].mParams[1] = y;
        mWaterPath1.reset();
        PathParser.PathDataNode.nodesToPath(mNode1,mWaterPath1);


        invalidate();
    }

    public float getYield() {
        return mYield;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure specs are ignored; the view is always the scaled bucket size plus the ruler
        // width.
        setMeasuredDimension((int)(WIDTH + mRulerWidth), HEIGHT);
    }
}
