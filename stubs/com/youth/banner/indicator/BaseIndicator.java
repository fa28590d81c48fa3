// Stand-in for the youth banner library's 2.0 API (not served): a page indicator view; the Banner feeds its config the page count and current page.
package com.youth.banner.indicator;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;

import com.youth.banner.config.IndicatorConfig;

public class BaseIndicator extends View {

    protected IndicatorConfig config = new IndicatorConfig();
    protected Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BaseIndicator(Context context) {
        super(context);
    }

    public void onPageChanged(int count, int currentPosition) {
        config.setIndicatorSize(count);
        config.setCurrentPosition(currentPosition);
        requestLayout();
        invalidate();
    }

    public void onPageSelected(int position) {
        config.setCurrentPosition(position);
        invalidate();
    }
}
