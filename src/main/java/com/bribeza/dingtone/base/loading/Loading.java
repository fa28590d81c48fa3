package com.bribeza.dingtone.base.loading;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Shows loading / failed status views over a screen or a view. The views come from an Adapter;
 * without one (initDefault never called) nothing is shown.
 */
public class Loading {

    public static final int STATUS_LOADING = 1;
    public static final int STATUS_LOAD_SUCCESS = 2;
    public static final int STATUS_LOAD_FAILED = 3;

    private static Loading sDefault;

    private final Adapter mAdapter;

    private Loading(Adapter adapter) {
        mAdapter = adapter;
    }

    public static void initDefault(Adapter adapter) {
        sDefault = new Loading(adapter);
    }

    public static Loading getDefault() {
        if (sDefault == null) {
            sDefault = new Loading(null);
        }
        return sDefault;
    }

    /**
     * Status views go over the activity's content.
     */
    public Holder wrap(Activity activity) {
        return new Holder(mAdapter, activity, (ViewGroup) activity.findViewById(android.R.id.content));
    }

    /**
     * Status views go over view: into it when it is a FrameLayout, else into a FrameLayout that
     * takes view's place in its parent.
     */
    public Holder wrap(View view) {
        if (view instanceof FrameLayout) {
            return new Holder(mAdapter, view.getContext(), (FrameLayout) view);
        }
        FrameLayout wrapper = new FrameLayout(view.getContext());
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(view);
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            parent.removeView(view);
            parent.addView(wrapper, index, lp);
        }
        wrapper.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return new Holder(mAdapter, view.getContext(), wrapper);
    }

    public interface Adapter {
        /**
         * @param convertView the status view shown now (null the first time), for reuse
         * @param status one of the STATUS_ values
         */
        View getView(Holder holder, View convertView, int status);
    }

    public static class Holder {
        private final Adapter mAdapter;
        private final Context mContext;
        private final ViewGroup mContainer;
        private Runnable mRetryTask;
        private View mStatusView;

        private Holder(Adapter adapter, Context context, ViewGroup container) {
            mAdapter = adapter;
            mContext = context;
            mContainer = container;
        }

        public Holder withRetry(Runnable task) {
            mRetryTask = task;
            return this;
        }

        public void showLoading() {
            showStatus(STATUS_LOADING);
        }

        public void showLoadSuccess() {
            showStatus(STATUS_LOAD_SUCCESS);
        }

        public void showLoadFailed() {
            showStatus(STATUS_LOAD_FAILED);
        }

        public Context getContext() {
            return mContext;
        }

        public Runnable getRetryTask() {
            return mRetryTask;
        }

        private void showStatus(int status) {
            if (mAdapter == null || mContainer == null) {
                return;
            }
            View view = mAdapter.getView(this, mStatusView, status);
            if (view != mStatusView) {
                if (mStatusView != null) {
                    mContainer.removeView(mStatusView);
                }
                mStatusView = view;
                if (view != null) {
                    mContainer.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
                }
            }
            if (view != null) {
                // stays above content added after it
                view.bringToFront();
            }
        }
    }
}
