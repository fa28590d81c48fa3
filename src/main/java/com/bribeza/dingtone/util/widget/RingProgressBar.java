/*
 * Draws a circular progress indicator: a full background ring, then an arc or a filled wedge for
 * progress out of max, with the percentage in the middle for the ring style. Appearance comes from
 * XML attributes with defaults and can be changed through setters; only setProgress asks for a
 * redraw. All geometry comes from the width alone, so the drawing is a square with sides equal to
 * getWidth.
 */
package com.bribeza.dingtone.util.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.bribeza.dingtone.R;

public class RingProgressBar extends View {
    private int roundColor;//圆圈颜色
    private int roundProgressColor;//圆圈进度颜色
    private int textColor;//进度文字颜色
    private float textSize;//进度文字大小
    private float roundWidth;//圆圈宽度
    /**
     * The total that progress is measured against; setMax accepts 0, and both arc paths skip the
     * division when max is 0.
     */
    private int max;
    private int progress;//当前进度
    private boolean textIsDisplayable;//进度文字是否显示
    private int style; //样式
    ////画笔对象
    private Paint paint = new Paint();
    /**
     * Kept apart from paint so text settings do not leak into the ring strokes.
     */
    private Paint mTextPaint;
    //矩形
    private RectF mRectF;

    /**
     * STROKE draws a ring arc plus the percentage text; FILL draws a wedge from the centre and no
     * text.
     */
    public static final int STROKE = 0;
    public static final int FILL = 1;

    public RingProgressBar(Context context) {
        this(context, null);
    }

    public RingProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RingProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    //对该自定义控件初始化
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        //找到对应的自定义属性，取出值，建议自定义属性的前缀都加上自定义控件的类名小写，这样在使用xml引用时不会混淆属性的值
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.RingProgressBar);
        //获取自定义属性和默认值
        //最后面的值为默认值。
        roundColor = mTypedArray.getColor(R.styleable.RingProgressBar_ringRoundColor, Color.RED);
        roundProgressColor = mTypedArray.getColor(R.styleable.RingProgressBar_ringProgressColor, Color.GREEN);
        textColor = mTypedArray.getColor(R.styleable.RingProgressBar_ringTextColor, Color.GREEN);
        // getDimension returns pixels, so these defaults of 15 and 5 are raw pixels, not sp or dp.
        textSize = mTypedArray.getDimension(R.styleable.RingProgressBar_ringTextSize, 15);
        roundWidth = mTypedArray.getDimension(R.styleable.RingProgressBar_ringWidth, 5);
        max = mTypedArray.getInteger(R.styleable.RingProgressBar_ringMax, 100);

        textIsDisplayable = mTypedArray.getBoolean(R.styleable.RingProgressBar_ringTextDisplayable, true);

        style = mTypedArray.getInt(R.styleable.RingProgressBar_ringStyle, STROKE);

        progress = mTypedArray.getInt(R.styleable.RingProgressBar_ringProgress, 0);
        //最后回收属性资源
        mTypedArray.recycle();
        // The rectangle is allocated once and reset in every onDraw, so drawing creates no new
        // objects for it.
        mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mRectF = new RectF();
    }

    //画圆圈
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The same value is also used as the y coordinate, so the height is never read and the
        // circle sits at (width/2, width/2).
        int centre = getWidth() / 2; //获取圆心的x坐标
        // Half the stroke is subtracted so the stroke stays inside the view; a width of 200 with
        // roundWidth 10 gives centre 100 and radius 95, so the outer edge touches 0 and 200.
        int radius = (int) (centre - roundWidth / 2); //圆环的半径
        //绘制一个圆圈
        paint.setColor(roundColor); //设置圆环的颜色
        paint.setStyle(Paint.Style.STROKE); //设置空心
        paint.setStrokeWidth(roundWidth); //设置画笔宽度
        paint.setAntiAlias(true);//消除锯齿
        canvas.drawCircle(centre, centre, radius, paint); //画出圆环

        mTextPaint.setColor(textColor);
        mTextPaint.setTextSize(textSize);
        // Truncated, not rounded: progress 37 out of 120 gives 30.83, which is shown as 30%.
        int percent = progress==0?0:(int)((float)progress / (float)max * 100);  //中间的进度百分比，先转换成float在进行除法运算，不然都为0
        // The measured width centers the text across; centre + textSize/2 serves as a rough
        // baseline to center it vertically.
        float textWidth = mTextPaint.measureText(percent + "%");  //测量字体宽度，我们需要根据字体的宽度设置在圆环中间
        //绘制文字
        if (textIsDisplayable && style == RingProgressBar.STROKE) {
            canvas.drawText(percent + "%", centre - textWidth / 2, centre + textSize / 2, mTextPaint); //画出进度百分比
        }

        //设置进度是圆弧形式，颜色样式
        paint.setStrokeWidth(roundWidth); //画笔宽度
        paint.setColor(roundProgressColor);  //设置进度的颜色，即【已经加载的进度的颜色】，也就是变化的进度
        // The square that bounds the ring's center line, from centre - radius to centre + radius
        // on both axes, e.g. 5 to 195 in the example above.
        int left = centre - radius;
        int right = centre + radius;
        mRectF.set(left, left, right, right);

        switch (style) {
            // The sweep uses integer math starting at 0 degrees, the 3 o'clock position, going
            // clockwise: 37 out of 120 gives 13320 / 120 = 111 degrees.
            case STROKE: {
                paint.setStyle(Paint.Style.STROKE);
                //开始画圆弧形式的进度，用当前进度/总进度 * 360度，计算转过多少弧度
                //第四个参数：若为true：画的是边缘到圆心的【扇形资料】，若为false：画的是边缘【圆弧】
                //因为我们画的是圆环，并不需要连接到圆心，所以参数为：false
                canvas.drawArc(mRectF, 0, max == 0 ? 0 : 360 * progress / max, false, paint);
                break;
            }
            case FILL: {
                // FILL_AND_STROKE grows the wedge by half the stroke, so it reaches the ring's
                // outer edge.
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                if (progress != 0 && max != 0) //进度为0时不绘制
                    canvas.drawArc(mRectF, 0, 360 * progress / max, true, paint);
                //第四个参数：若为true：画的是边缘到圆心的【扇形】，若为false：画的是边缘【圆弧】
                break;
            }
        }
    }

    /**
     * Only these four accessors are synchronized on the view; onDraw and the other setters read
     * and write without that lock.
     */
    public synchronized int getMax() {
        return max;
    }

    /**
     * Does not clamp the current progress to the new max and does not redraw.
     */
    public synchronized void setMax(int max) {
        if (max < 0) {
            throw new IllegalArgumentException("max not less than 0");
        }
        this.max = max;
    }

    public synchronized int getProgress() {
        return progress;
    }

    /**
     * Negative values throw, and values above max are clamped, e.g. 150 with max 100 is stored as
     * 100; postInvalidate lets this be called from a non-UI thread.
     */
    public synchronized void setProgress(int progress) {
        if (progress < 0) {
            throw new IllegalArgumentException("progress not less than 0");
        }
        if (progress > max) {
            progress = max;
        }
        if (progress <= max) {
            this.progress = progress;
            this.postInvalidate(); //需要实时显示
        }
    }

    public int getCricleColor() {
        return roundColor;
    }

    /**
     * This and the other appearance setters only store the value, so the change shows at the next
     * redraw.
     */
    public void setCricleColor(int cricleColor) {
        this.roundColor = cricleColor;
    }

    public int getCricleProgressColor() {
        return roundProgressColor;
    }

    public void setCricleProgressColor(int cricleProgressColor) {
        this.roundProgressColor = cricleProgressColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public float getRoundWidth() {
        return roundWidth;
    }

    public void setRoundWidth(float roundWidth) {
        this.roundWidth = roundWidth;
    }

}
