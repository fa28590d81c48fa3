// Stand-in for the youth banner library's 2.0 API (not served): one dot per page, the current page's dot wider and in the selected colour.
package com.youth.banner.indicator;

import android.content.Context;
import android.graphics.Canvas;

public class CircleIndicator extends BaseIndicator {

    public CircleIndicator(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = config.getIndicatorSize();
        if (count <= 1) {
            setMeasuredDimension(0, 0);
            return;
        }
        int width = config.getSelectedWidth() + (config.getNormalWidth() + config.getIndicatorSpace()) * (count - 1);
        setMeasuredDimension(width, Math.max(config.getNormalWidth(), config.getSelectedWidth()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = config.getIndicatorSize();
        if (count <= 1) {
            return;
        }
        float centerY = getMeasuredHeight() / 2f;
        float left = 0;
        for (int i = 0; i < count; i++) {
            boolean selected = i == config.getCurrentPosition();
            float radius = (selected ? config.getSelectedWidth() : config.getNormalWidth()) / 2f;
            mPaint.setColor(selected ? config.getSelectedColor() : config.getNormalColor());
            canvas.drawCircle(left + radius, centerY, radius, mPaint);
            left += radius * 2 + config.getIndicatorSpace();
        }
    }
}
