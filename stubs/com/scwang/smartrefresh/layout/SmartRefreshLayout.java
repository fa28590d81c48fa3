// Stand-in for SmartRefreshLayout 1.x: a container around one content view; pull down at the top to refresh, reach the end (or pull up there) to load more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    private final int mExtent;
    private final int mTouchSlop;
    private View mContent;
    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableLoadMore = true;
    private Integer mPrimaryColor;
    private RefreshState mState = RefreshState.None;
    private float mDownX, mDownY, mOffset;
    private int mDragDir;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mExtent = (int) (60 * context.getResources().getDisplayMetrics().density);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setUp();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setUp();
    }

    /** Finds the content (and any header/footer given in the layout), adds the missing ones. */
    private void setUp() {
        if (mContent != null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader) {
                mHeader = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter) {
                mFooter = (RefreshFooter) child;
            } else if (mContent == null) {
                mContent = child;
            }
        }
        if (mContent == null) {
            return;
        }
        if (mHeader == null) {
            mHeader = sHeaderCreator != null ? sHeaderCreator.createRefreshHeader(getContext(), this)
                    : new ClassicsHeader(getContext());
            addView(mHeader.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, mExtent, Gravity.TOP));
        }
        if (mFooter == null) {
            mFooter = sFooterCreator != null ? sFooterCreator.createRefreshFooter(getContext(), this)
                    : new ClassicsFooter(getContext());
            addView(mFooter.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, mExtent, Gravity.BOTTOM));
        }
        if (mPrimaryColor != null) {
            mHeader.getView().setBackgroundColor(mPrimaryColor);
            mFooter.getView().setBackgroundColor(mPrimaryColor);
        }
        moveTo(0);
        // Scrolling the content to its end starts a load-more.
        mContent.setOnScrollChangeListener((v, x, y, oldX, oldY) -> {
            if (!v.canScrollVertically(1) && v.canScrollVertically(-1)) {
                startLoadMore();
            }
        });
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
    }

    @Override
    public void setPrimaryColorsId(int colorId) {
        // Only the header and footer backgrounds take the color here; the library passes it to
        // them through their setPrimaryColors, so text colors may change as well there.
        mPrimaryColor = getContext().getResources().getColor(colorId, getContext().getTheme());
        if (mHeader != null) {
            mHeader.getView().setBackgroundColor(mPrimaryColor);
            mFooter.getView().setBackgroundColor(mPrimaryColor);
        }
    }

    @Override
    public void setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
    }

    @Override
    public void finishRefresh() {
        if (mState == RefreshState.Refreshing) {
            setState(RefreshState.RefreshFinish);
            // Snaps the content back at once; the library waits a short moment after the refresh
            // began and then animates the header closed.
            moveTo(0);
            setState(RefreshState.None);
        }
    }

    @Override
    public void finishRefresh(boolean success) {
        // The success flag is ignored here; the library hands it on to the header, whose finish
        // text tells a failed refresh from a good one.
        finishRefresh();
    }

    @Override
    public void finishLoadMore() {
        if (mState == RefreshState.Loading) {
            setState(RefreshState.LoadFinish);
            // Also snaps back at once, where the library animates the footer closed.
            moveTo(0);
            setState(RefreshState.None);
        }
    }

    @Override
    public void finishLoadMore(boolean success) {
        // The success flag is ignored here as well, unlike the library, which passes it on to the
        // footer.
        finishLoadMore();
    }

    private boolean canLoadMore() {
        return mEnableLoadMore && mLoadMoreListener != null;
    }

    private boolean isBusy() {
        return mState == RefreshState.Refreshing || mState == RefreshState.Loading;
    }

    private void startRefresh() {
        if (isBusy() || mRefreshListener == null) {
            return;
        }
        setState(RefreshState.Refreshing);
        moveTo(mExtent);
        mRefreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        if (isBusy() || !canLoadMore()) {
            return;
        }
        setState(RefreshState.Loading);
        moveTo(-mExtent);
        mLoadMoreListener.onLoadMore(this);
    }

    private void setState(RefreshState state) {
        mState = state;
        if (mHeader != null) {
            mHeader.onStateChanged(state);
            mFooter.onStateChanged(state);
        }
    }

    /** Shifts the content by offset px (down for the header, up for the footer). */
    private void moveTo(float offset) {
        mOffset = offset;
        mContent.setTranslationY(offset);
        mHeader.getView().setTranslationY(Math.max(offset, 0) - mExtent);
        mFooter.getView().setTranslationY(Math.min(offset, 0) + mExtent);
    }

    /** Decides on a vertical drag the content can't take: 1 pulls the header, -1 the footer. */
    private int dragDirection(MotionEvent ev) {
        float dx = ev.getX() - mDownX;
        float dy = ev.getY() - mDownY;
        if (mContent == null || isBusy() || Math.abs(dy) <= mTouchSlop || Math.abs(dx) > Math.abs(dy)) {
            return 0;
        }
        if (dy > 0 && mRefreshListener != null && !canScroll(mContent, -1)) {
            return 1;
        }
        if (dy < 0 && canLoadMore() && !canScroll(mContent, 1)) {
            return -1;
        }
        return 0;
    }

    /** Whether the view, or a shown view inside it (a list in a wrapper), can still scroll that way. */
    private static boolean canScroll(View view, int direction) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE && canScroll(child, direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDownY = ev.getY();
            mDragDir = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            mDragDir = dragDirection(ev);
        }
        return mDragDir != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragDir = 0;
                return mContent != null;
            case MotionEvent.ACTION_MOVE:
                if (mDragDir == 0) {
                    mDragDir = dragDirection(ev);
                }
                if (mDragDir != 0) {
                    // The pull is a plain half of the finger's travel, capped at twice the extent;
                    // at density 2 the extent is 120 px, so 300 px down gives 150, past 120, so
                    // ReleaseToRefresh, and 240 at most. The library instead damps the pull more
                    // the further it goes.
                    float dy = (ev.getY() - mDownY) / 2;
                    float offset = mDragDir > 0 ? Math.min(Math.max(dy, 0), 2 * mExtent)
                            : Math.max(Math.min(dy, 0), -2 * mExtent);
                    moveTo(offset);
                    boolean reached = Math.abs(offset) >= mExtent;
                    setState(mDragDir > 0
                            ? (reached ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh)
                            : (reached ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragDir != 0) {
                    boolean reached = Math.abs(mOffset) >= mExtent
                            && ev.getActionMasked() == MotionEvent.ACTION_UP;
                    int dir = mDragDir;
                    mDragDir = 0;
                    setState(RefreshState.None);
                    moveTo(0);
                    if (reached && dir > 0) {
                        startRefresh();
                    } else if (reached) {
                        startLoadMore();
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
