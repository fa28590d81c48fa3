/*
 * Draws a banner page indicator as one row where the current page is a rounded bar of the selected
 * width and every other page is a circle of the normal width. onMeasure sizes the view to fit all
 * marks and stores the radius and widest mark width that onDraw then reuses. Both methods do
 * nothing more than the parent when there is one page or none.
 */
package com.bribeza.dingtone.home;

import android.content.Context;
import android.graphics.Canvas;

import com.bribeza.dingtone.base.util.DensityUtil;
import com.youth.banner.indicator.BaseIndicator;

public class HomeIndicator extends BaseIndicator {
    private static final String TAG = "HomeIndicator";

    /**
     * Half the normal mark width; used as the circle radius, the circle's vertical centre and the
     * bar's corner radius.
     */
    private float mNormalRadius;
    private float maxWidth;
    //指示器的高度
    private final int mHeight = DensityUtil.dp2px(5.0F);

    public HomeIndicator(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //必须调用父类方法
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int count = config.getIndicatorSize();
        if (count <= 1) {
            //当只有一页时,不绘制indicator
            return;
        }
        mNormalRadius = config.getNormalWidth() / 2f;//计算半径长度
        maxWidth = Math.max(config.getNormalWidth(), config.getSelectedWidth());//把当前圆点与正常圆点的宽度做比较,取最大值

        /*圆点总宽度
         * 指示器总宽度
         * 指示器之间的间距
         * 指示器宽度
         * */
        float normalTotalWidth = (config.getNormalWidth() * (count - 1));
        float selectedTotalWidth = (config.getSelectedWidth());
        // For 4 pages, normal width 10, selected width 30 and spacing 8 this gives 30 + 10×3 + 8×3
        // = 84 pixels.
        int width = (int) (selectedTotalWidth + normalTotalWidth + (config.getIndicatorSpace() * (count - 1)));
        //设置该控件的大小(宽,高)
        setMeasuredDimension(width, mHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //必须调用父类的方法
        super.onDraw(canvas);

        int count = config.getIndicatorSize();//当前banner总页数
        if (count <= 1) {
            return;
        }
        //起始位置为0
        float startPoint = 0;
        for (int i = 0; i < count; i++) {
            //画笔颜色:根据选择和所有设置不同的指示器颜色
            mPaint.setColor((config.getCurrentPosition() == i) ? config.getSelectedColor() : config.getNormalColor());
            //偏移量:当显示选中位置的指示器时,圆点宽度等于选中圆点的宽度,否则为默认圆点宽度
            float offset;
            if (config.getCurrentPosition() == i) {
                canvas.drawRoundRect(startPoint, 0, startPoint + config.getSelectedWidth(), mHeight, mNormalRadius, mNormalRadius, mPaint);
                // The cursor moves by maxWidth, the larger of the two configured widths, rather
                // than by the selected width itself.
                offset = maxWidth;
            } else {
                // The circle's centre y equals its radius, so it touches the top edge of the
                // mHeight-tall view.
                canvas.drawCircle(startPoint + mNormalRadius, mNormalRadius, mNormalRadius, mPaint);
                offset = config.getNormalWidth();
            }
            startPoint += (offset + config.getIndicatorSpace());
        }

    }
}
