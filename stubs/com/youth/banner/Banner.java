// Stand-in for the youth banner library's 2.0 API (not served): a ViewPager2 of the adapter's pages that turns to the next page every delay while looping, with an indicator over its bottom edge.
package com.youth.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.indicator.BaseIndicator;
import com.youth.banner.listener.OnBannerListener;

/**
 * Unlike the library's Banner, no extra pages are added for an endless loop, and a touch on the
 * pages does not pause the looping.
 */
public class Banner<T, BA extends BannerAdapter> extends FrameLayout {

    private final ViewPager2 mViewPager;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mLoopTask = new Runnable() {
        @Override
        public void run() {
            int count = getItemCount();
            if (count > 1) {
                int next = (mViewPager.getCurrentItem() + 1) % count;
                // Forward pages scroll; wrapping round to the first page jumps.
                mViewPager.setCurrentItem(next, next != 0);
            }
            mHandler.postDelayed(this, mDelayTime);
        }
    };
    private BA mAdapter;
    private BaseIndicator mIndicator;
    private OnBannerListener<T> mOnBannerListener;
    private long mDelayTime = 3000;
    private boolean mAutoLoop = true;

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager2(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (mIndicator != null) {
                    mIndicator.onPageSelected(position);
                }
                // Page changes reach the banner listener here; the library's OnBannerListener only
                // reports taps, and page changes go through a separate page change listener.
                OnBannerListener listener = mAdapter == null ? null : mAdapter.getOnBannerListener();
                if (listener != null) {
                    listener.onBannerChanged(position);
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    public Banner<T, BA> setAdapter(BA adapter) {
        mAdapter = adapter;
        if (mOnBannerListener != null) {
            adapter.setOnBannerListener(mOnBannerListener);
        }
        mViewPager.setAdapter(adapter);
        updateIndicator();
        return this;
    }

    public Banner<T, BA> setIndicator(BaseIndicator indicator) {
        if (mIndicator != null) {
            removeView(mIndicator);
        }
        mIndicator = indicator;
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.bottomMargin = (int) (10 * getResources().getDisplayMetrics().density);
        addView(indicator, params);
        updateIndicator();
        return this;
    }

    public Banner<T, BA> setDelayTime(long delayTime) {
        mDelayTime = delayTime;
        return this;
    }

    public Banner<T, BA> isAutoLoop(boolean autoLoop) {
        mAutoLoop = autoLoop;
        return this;
    }

    @SuppressWarnings("unchecked")
    public Banner<T, BA> setOnBannerListener(OnBannerListener<T> listener) {
        mOnBannerListener = listener;
        if (mAdapter != null) {
            mAdapter.setOnBannerListener(listener);
        }
        return this;
    }

    /** Starts turning the pages every delay time, when looping is on. */
    public Banner<T, BA> start() {
        mHandler.removeCallbacks(mLoopTask);
        if (mAutoLoop) {
            mHandler.postDelayed(mLoopTask, mDelayTime);
        }
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        start();
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mLoopTask);
        super.onDetachedFromWindow();
    }

    private int getItemCount() {
        return mAdapter == null ? 0 : mAdapter.getItemCount();
    }

    private void updateIndicator() {
        if (mIndicator != null) {
            mIndicator.onPageChanged(getItemCount(), mViewPager.getCurrentItem());
        }
    }
}
