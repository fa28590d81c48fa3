package com.bribeza.dingtone.base.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps between grid cells: horizontal between columns, vertical between rows; none at the edges.
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int mHorizontal;
    private final int mVertical;

    public GridDividerItemDecoration(int horizontal, int vertical) {
        mHorizontal = horizontal;
        mVertical = vertical;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = 1;
        int column = 0;
        int row = position;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
            spanCount = manager.getSpanCount();
            column = manager.getSpanSizeLookup().getSpanIndex(position, spanCount);
            row = manager.getSpanSizeLookup().getSpanGroupIndex(position, spanCount);
        }
        // each cell gives up the same width: column c takes c*h/n on its left, the rest on its right
        outRect.left = column * mHorizontal / spanCount;
        outRect.right = mHorizontal - (column + 1) * mHorizontal / spanCount;
        outRect.top = row > 0 ? mVertical : 0;
        outRect.bottom = 0;
    }
}
