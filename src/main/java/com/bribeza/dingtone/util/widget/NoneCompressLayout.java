/*
 * Lines up children left to right in a single row and centers each one vertically. Measuring takes
 * two passes: children whose layout params set complete are measured first, and their widths plus
 * every child's horizontal margins are reserved. The other children are then measured against only
 * the width that is left, so the flagged children are never squeezed. onLayout places each child
 * at its measured size, with its margins before and after it. Children need this class's
 * LayoutParams, which checkLayoutParams and the generateLayoutParams overrides enforce.
 */
package com.bribeza.dingtone.util.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.bribeza.dingtone.R;

public class NoneCompressLayout extends ViewGroup {

    public NoneCompressLayout(Context context) {
        super(context);
    }

    public NoneCompressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoneCompressLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Running x position in the parent's coordinates, moved past each child's left margin, its
        // width and its right margin.
        int childLeft = 0;
        for(int j=0; j<getChildCount(); j++){
            View child = getChildAt(j);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // Half of the unused height, used as the top offset and mirrored at the bottom; for
            // example a height of 100 and a child of 60 give 20, so the child spans 20 to 80.
            // Vertical margins count in onMeasure but are not used here.
            int hDiff = Math.abs((bottom - top - childHeight) / 2);
            MarginLayoutParams lp = (MarginLayoutParams)child.getLayoutParams();
            childLeft+=lp.leftMargin;
            // Child bounds are relative to this view, which is why the height is bottom - top and
            // not bottom.
            child.layout(childLeft, hDiff, childLeft + childWidth,bottom - top - hDiff);
            childLeft+=childWidth;
            childLeft+=lp.rightMargin;
        }

    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Defaults to wrap_content with complete left false, so children added without XML params
        // are measured in the second pass.
        return new NoneCompressLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams layoutParams) {
        // Params of any other type are replaced by the defaults, which drops their size and
        // margins.
        if(layoutParams instanceof NoneCompressLayout.LayoutParams){
            return layoutParams;
        }
        return generateDefaultLayoutParams();
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // The XML path, which reads layout_complete through the LayoutParams constructor.
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // childLeft collects the width reserved in the first pass: the left and right margins of
        // every child plus the measured width of each complete child.
        int childLeft = 0;
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            //单个子元素的宽
            int width = 0;
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            childLeft+= lp.leftMargin;
            childLeft+= lp.rightMargin;
            if(lp.complete){
                // widthUsed is the space reserved so far, so each complete child sees the width
                // left by earlier children and its own margins.
                measureChildWithMargins(child,widthMeasureSpec,childLeft,heightMeasureSpec, 0);
                width = child.getMeasuredWidth();
                childLeft+=width;
            }
        }
        int totalWidth = 0;
        totalWidth+=childLeft;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if(!lp.complete){
                // Each remaining child is measured against the same total reserved width, not
                // against the space used by the other remaining children.
                measureChildWithMargins(child,widthMeasureSpec,childLeft,heightMeasureSpec, 0);
                totalWidth+=child.getMeasuredWidth();
            }
            // The row height is the tallest child including its top and bottom margins, taken over
            // all children from both passes.
            maxHeight=Math.max(maxHeight, lp.topMargin+lp.bottomMargin+child.getMeasuredHeight());
        }
        // Example: margins of 8 on each side of two children and a complete child 100 wide give
        // childLeft 132; a second child measured at 60 gives totalWidth 192.
        setMeasuredDimension(getDefaultSize(totalWidth,widthMeasureSpec), getDefaultSize(maxHeight,heightMeasureSpec));
    }

    /**
     * Unlike View.getDefaultSize, only EXACTLY uses the spec size; AT_MOST and UNSPECIFIED both
     * keep the content size, so AT_MOST 300 with content 420 reports 420.
     */
    public static int getDefaultSize(int size, int measureSpec) {
        int result = size;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        switch (specMode) {
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED:
        }
        return result;
    }

    /**
     * 检查子元素
     */
    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p)
    {
        // When this returns false, ViewGroup's addView replaces the params through
        // generateLayoutParams, which falls back to the defaults.
        return p instanceof LayoutParams;
    }

    /**
     * Non-static inner class; the complete flag comes from layout_complete of NoneCompressLayout_Layout
     * and defaults to false.
     */
    public class LayoutParams extends MarginLayoutParams {
        private boolean complete = false;

        public LayoutParams(int width, int height) {
            super(width, height);
        }
        public LayoutParams(Context context, AttributeSet attrs) {
            super(context,attrs);
            TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.NoneCompressLayout_Layout);
            complete = typedArray.getBoolean(R.styleable.NoneCompressLayout_Layout_layout_complete, false);
            typedArray.recycle();
        }

        public LayoutParams(LayoutParams lp) {
            super(lp);
            complete = lp.complete;
        }

        public boolean isComplete() {
            return complete;
        }
    }
}
