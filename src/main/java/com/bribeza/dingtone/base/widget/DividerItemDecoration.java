/*
 * Reserves space after each qualifying item and paints the divider drawable into it;
 * getItemOffsets and onDraw share one hasDivider test so the gap and the line match. Header and
 * footer counts cut items off either end.
 */
package com.bribeza.dingtone.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A drawable line after each item of a list (below it for RecyclerView.VERTICAL, right of it for
 * HORIZONTAL), inset by the margins. The first headerNum and the last footerNum items get none.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int mOrientation;
    private Drawable mDivider;
    private int mMarginStart;
    private int mMarginEnd;
    private int mHeaderNum;
    private int mFooterNum;
    private final Rect mBounds = new Rect();

    public DividerItemDecoration(Context context, int orientation) {
        mOrientation = orientation;
        // The default line is the theme's listDivider drawable, which may be null; then no item
        // gets a divider.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        mDivider = a.getDrawable(0);
        a.recycle();
    }

    public void setDrawable(Drawable drawable) {
        mDivider = drawable;
    }

    /**
     * Left and right insets of the line (top and bottom for a horizontal list).
     */
    public void setMargin(int start, int end) {
        mMarginStart = start;
        mMarginEnd = end;
    }

    public void setHeaderNum(int headerNum) {
        mHeaderNum = headerNum;
    }

    public void setFooterNum(int footerNum) {
        mFooterNum = footerNum;
    }

    private boolean hasDivider(RecyclerView parent, View child, int itemCount) {
        int position = parent.getChildAdapterPosition(child);
        // NO_POSITION comes from a child being removed. E.g. 10 items, header 1, footer 2:
        // positions 1 to 7 get a line, while 0, 8 and 9 do not.
        return mDivider != null && position != RecyclerView.NO_POSITION
                && position >= mHeaderNum && position < itemCount - mFooterNum;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (!hasDivider(parent, view, state.getItemCount())) {
            outRect.set(0, 0, 0, 0);
        } else if (mOrientation == RecyclerView.VERTICAL) {
            // The gap equals the drawable's intrinsic size, below the item for a vertical list and
            // right of it for a horizontal one.
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Uses the state's count, matching the count getItemOffsets saw for this layout.
        int itemCount = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(parent, child, itemCount)) {
                continue;
            }
            // These bounds include the offsets, so their bottom (or right) edge is the far side of
            // the reserved gap.
            parent.getDecoratedBoundsWithMargins(child, mBounds);
            if (mOrientation == RecyclerView.VERTICAL) {
                // Adding the translation lets the line follow an item while it animates.
                int bottom = mBounds.bottom + Math.round(child.getTranslationY());
                // The line spans the list's width inside its padding, narrowed by the start and
                // end margins.
                mDivider.setBounds(parent.getPaddingLeft() + mMarginStart, bottom - mDivider.getIntrinsicHeight(),
                        parent.getWidth() - parent.getPaddingRight() - mMarginEnd, bottom);
            } else {
                int right = mBounds.right + Math.round(child.getTranslationX());
                mDivider.setBounds(right - mDivider.getIntrinsicWidth(), parent.getPaddingTop() + mMarginStart,
                        right, parent.getHeight() - parent.getPaddingBottom() - mMarginEnd);
            }
            mDivider.draw(c);
        }
    }
}
