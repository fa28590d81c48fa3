/*
 * A status view that shows a spinning drawable while loading, shows an error image with a
 * tap-to-reload hint on failure, and hides itself on success. Every constructor inflates the
 * layout before creating the spinner, because the spinner is set on the inflated image view.
 * setLoadStatus drives the child views, taps run the retry task only in failure states, and the
 * visibility and detach callbacks stop the animation when it cannot be seen.
 */
package com.bribeza.dingtone.base.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bribeza.dingtone.R;

public class LoadingLayout extends LinearLayout {


    private ImageView imgStatus;
    private ImageView imgLoading;
    private SimpleLoadingDrawable mProgress;
    private TextView tvHint;
    /**
     * Holds the last status passed to setLoadStatus; the click listener reads it to decide whether
     * a tap retries.
     */
    private int mStatus;

    private Runnable mRetryRunnable;


    public LoadingLayout(Context context) {
        super(context);
        init();
        createProgressView();
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        createProgressView();
    }

    public LoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        createProgressView();

    }

    private void init() {
        // Attaching to this makes the inflated children part of this LinearLayout, so the
        // findViewById calls below find them.
        LayoutInflater.from(this.getContext()).inflate(R.layout.layout_loading, this, true);

        tvHint = findViewById(R.id.layout_loading_tv_hint);
        imgLoading = findViewById(R.id.layout_loading_img_loading);
        imgStatus = findViewById(R.id.layout_loading_img_status);

        // retry only from the two failure states
        setOnClickListener(v -> {
            if (mRetryRunnable != null && (mStatus == 4 || mStatus == Loading.STATUS_LOAD_FAILED)) {
                mRetryRunnable.run();
            }
        });
    }


    private void createProgressView() {
        mProgress = new SimpleLoadingDrawable();
        mProgress.setColor(0xff666666);
        imgLoading.setImageDrawable(mProgress);
        imgLoading.setVisibility(VISIBLE);
        imgStatus.setVisibility(GONE);
        // The view starts hidden with the spinner image selected, so a later status or visibility
        // change decides what appears.
        this.setVisibility(GONE);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // The spinner animates only when this view becomes visible while the spinner image is
        // showing; in failure states that image is GONE, so the animation stays stopped.
        if (visibility == VISIBLE && imgLoading.getVisibility() == VISIBLE) {
            if (mProgress != null) mProgress.start();
        } else {
            if (mProgress != null && mProgress.isRunning()) mProgress.stop();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mProgress != null && mProgress.isRunning()) mProgress.stop();
    }


    public void setRetryRunnable(Runnable mRetryRunnable) {
        this.mRetryRunnable = mRetryRunnable;
    }

    public int getStatus() {
        return mStatus;
    }

    public void setLoadStatus(int status) {
        // A status that matches no case is only recorded, and the views stay as they were.
        mStatus = status;

        switch (status) {
            case Loading.STATUS_LOADING://加载中：转圈
                mProgress.start();
                imgLoading.setImageDrawable(mProgress);
                imgLoading.setVisibility(VISIBLE);
                imgStatus.setVisibility(GONE);
                this.setVisibility(VISIBLE);
                tvHint.setText(getResources().getString(R.string.loading));
                break;

            case Loading.STATUS_LOAD_SUCCESS://内容显示：隐藏加载视图
                mProgress.stop();
                this.setVisibility(GONE);
                break;

            case Loading.STATUS_LOAD_FAILED://加载失败：点击重试
                mProgress.stop();
                this.setVisibility(VISIBLE);
                imgStatus.setImageResource(R.drawable.ic_net_error);
                imgStatus.setVisibility(VISIBLE);
                imgLoading.setVisibility(GONE);
                tvHint.setText(getResources().getString(R.string.click_to_reload));
                break;

            // Status 4 gets the same error image and hint as a load failure, and the click
            // listener also accepts it for retry.
            case 4://加载失败：点击重试
                mProgress.stop();
                imgStatus.setImageResource(R.drawable.ic_net_error);
                imgStatus.setVisibility(VISIBLE);
                imgLoading.setVisibility(GONE);
                this.setVisibility(VISIBLE);
                tvHint.setText(getResources().getString(R.string.click_to_reload));
                break;
        }
    }
}
