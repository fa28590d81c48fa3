/*
 * Limits a RecyclerView's height to a maxHeight attribute read from XML by measuring it with an
 * AT_MOST spec of that size. With no attribute, or a value of zero or less, it measures exactly
 * like a plain RecyclerView.
 */
package com.bribeza.dingtone.util.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bribeza.dingtone.R;

public class MaxHeightRecyclerView extends RecyclerView {

    /**
     * Stays 0 when created without attributes, which turns the limit off in onMeasure.
     */
    private int mMaxHeight;

    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs);
    }
    private void initialize(Context context, AttributeSet attrs){
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        // getLayoutDimension gives -1 or -2 for match_parent or wrap_content, and both fail the
        // greater-than-zero check, so those values also leave the height unlimited.
        mMaxHeight = typedArray.getLayoutDimension(R.styleable.MaxHeightRecyclerView_maxHeight,mMaxHeight);
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {

        if(mMaxHeight > 0){
            // Replaces the parent's height spec entirely, so the result follows maxHeight even
            // when the parent offered a smaller or an exact height.
            int hSpec = MeasureSpec.makeMeasureSpec(mMaxHeight, View.MeasureSpec.AT_MOST);
            super.onMeasure(widthSpec, hSpec);
        }
        else{
            super.onMeasure(widthSpec,heightSpec);
        }
    }
}
