/*
 * A quantity stepper built in code: a minus button and the count text sit in an inner row,
 * followed by a plus button. Attributes set the minimum, a mode and the starting count. In mode 1
 * the minus button always stays visible and is tinted grey or blue to show whether it can be
 * pressed. In mode 2 the inner row slides right out of view when the count reaches the minimum and
 * slides back in when it leaves it. Taps change the count by one, update the view through
 * updateView and then report the new count to the callback; setCount changes it without calling
 * the callback.
 */
package com.bribeza.dingtone.util.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.util.DensityUtil;

public class NumberController extends LinearLayout {

    /**
     * 1 tints the minus button, and any other value takes the sliding path in updateView; initView
     * sets a starting state only for 1 and 2.
     */
    private int mode = 1;
    private int minNum = 1;

    /**
     * Taps within this many milliseconds of the last accepted tap are dropped; the plus and minus
     * buttons share one timer.
     */
    private final long CLICK_THRESHOLD = 1000;
    /**
     * Minus taps are ignored while this is false; it is false whenever the count is at minNum.
     */
    private boolean subable = false; //是否可以-
    /**
     * Updated only when a tap is accepted, so dropped taps do not extend the wait.
     */
    private long lastTime = 0;

    private TextView tvNum; //数量文本框
    private LinearLayout llAnim;    //动画容器，滑动时此容器右划

    private int mCount;

    private ImageView imgAdd;
    private ImageView imgSub;

    /**
     * Both animators are created on first use and then reused.
     */
    private ObjectAnimator mShowAnimation;
    private ObjectAnimator mHiddenAnimation;

    private ControlCallback mCallback;

    public NumberController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The starting count defaults to minNum. They are read before initView because it uses
        // them.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.NumberController);
        minNum = typedArray.getInt(R.styleable.NumberController_numMin,minNum);
        mode = typedArray.getInt(R.styleable.NumberController_numMode,mode);
        mCount = typedArray.getInt(R.styleable.NumberController_numStart, minNum);
        typedArray.recycle();
        initView();
        initListener();
    }

    private void initView(){
        setGravity(Gravity.CENTER_VERTICAL);
        Context context = getContext();
        // Both buttons are 40dp square, with uneven padding that pushes each icon toward the
        // count.
        int width = DensityUtil.dp2px( 40);
        int height = DensityUtil.dp2px( 40);
        //减
        llAnim = new LinearLayout(context);
        // The minus button and the count share llAnim, so in mode 2 they slide and hide together
        // while the plus button stays in place.
        llAnim.addView(imgSub = new ImageView(context),new LayoutParams(width,height));
        imgSub.setImageResource(R.drawable.ic_sub);
        imgSub.setPadding(DensityUtil.dp2px(16),DensityUtil.dp2px(10),DensityUtil.dp2px(4),DensityUtil.dp2px(10));

        tvNum = new TextView(context);
        tvNum.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        tvNum.setTextColor(getResources().getColor(R.color.colorBlackText));
        tvNum.setText(String.valueOf(mCount));
        tvNum.setPadding(DensityUtil.dp2px(0),DensityUtil.dp2px(10),DensityUtil.dp2px(0),DensityUtil.dp2px(10));
        // The minimum width fits three digits at the current text size, so the buttons do not
        // shift as the count grows up to 999.
        float tvWidth = tvNum.getPaint().measureText("999");
        tvNum.setMinWidth((int) tvWidth);
        tvNum.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        lp.leftMargin = lp.rightMargin = DensityUtil.dp2px(3);
        llAnim.addView(tvNum, lp);
        addView(llAnim);

        //加
        addView(imgAdd = new ImageView(context),new LayoutParams(width,height));
        imgAdd.setImageResource(R.drawable.ic_add);
        imgAdd.setPadding(DensityUtil.dp2px(4),DensityUtil.dp2px(10),DensityUtil.dp2px(16),DensityUtil.dp2px(10));


        // Starting state: in mode 2 at the minimum the row is simply hidden with no animation; in
        // mode 1 the minus button is tinted grey at the minimum and blue above it. A start below
        // minNum matches no branch and leaves subable false.
        if(mode == 2 && mCount == minNum){
            llAnim.setVisibility(View.GONE);
        }else if(mode == 1 && mCount == minNum){
            subable = false;
            imgSub.setColorFilter(0xffc7c7cc);
        }else if(mode == 1 && mCount > minNum){
            subable = true;
            imgSub.setColorFilter(0xff017afc);
        }else if(mode == 2 && mCount > minNum){
            subable = true;
        }

    }

    private void initListener(){
        imgAdd.setOnClickListener(view -> {
            if(doubleClick())return;
            // A fixed ceiling of 100; once the count reaches it, plus taps do nothing.
            if(mCount == 100)return;
            // Post-increment keeps the old value in preCount, so updateView can tell the
            // direction; e.g. 1 becomes 2 with preCount 1.
            int preCount = mCount++;
            updateView(preCount);
            if(mCallback != null)mCallback.add(mCount);
        });

        imgSub.setOnClickListener(view -> {
            if(doubleClick())return;
            if(!subable)return;
            // A second floor at 1 beside minNum; with minNum 0, minus taps stop at 1.
            if(mCount == 1)return;
            int preCount = mCount--;
            updateView(preCount);
            if(mCallback != null)mCallback.subtract(mCount);
        });
    }

    /**
     * Top-left corner of the plus button in screen pixels; it only holds real values after the
     * view has been laid out.
     */
    public Point getAddPoint(){
        int[] location = new int[2];
        imgAdd.getLocationOnScreen(location);
        return new Point(location[0],location[1]);
    }

    /**
     * Only a move onto minNum from above, or off minNum upward, changes the minus state; with
     * minNum 1, a move from 2 to 1 disables and greys or hides it, and a move from 1 to 2 enables
     * it again. Moves such as 5 to 3 only update the text.
     */
    private void updateView(int preCount){
        tvNum.setText(String.valueOf(mCount));
        if(preCount > mCount && mCount == minNum){
            subable = false;
            if(mode == 1){
                imgSub.setColorFilter(0xffc7c7cc);
            }else{
                hidden();
            }
        }else if(preCount < mCount && preCount == minNum){
            subable = true;
            if(mode == 1){
                imgSub.setColorFilter(0xff017afc);
            }else{
                show();
            }
        }
    }


    private void hidden(){
        if (mHiddenAnimation == null) {
            // The slide distance is the control's width at the first call and is kept, so later
            // size changes do not change how far it slides.
            mHiddenAnimation = ObjectAnimator
                    .ofFloat(llAnim, "translationX", 0, getMeasuredWidth());
            mHiddenAnimation.setDuration(300);
            mHiddenAnimation.addListener(new AnimatorListenerAdapter() {

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Set to GONE after the slide so the row stops taking space; translationX
                    // stays at the width until the show animation moves it back from there to 0.
                    llAnim.setVisibility(GONE);
                }
            });
        }
        mHiddenAnimation.start();
    }

    private void show(){
        if (mShowAnimation == null) {
            mShowAnimation = ObjectAnimator
                    .ofFloat(llAnim, "translationX", getMeasuredWidth(), 0);
            mShowAnimation.setDuration(300);
            mShowAnimation.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    // Made visible when the animation starts so the slide-in can be seen.
                    llAnim.setVisibility(View.VISIBLE);
                }
            });
        }
        mShowAnimation.start();
    }

    /**
     * Takes the value as given, with no range check and no callback; updateView still switches the
     * minus state when the value lands on or leaves minNum.
     */
    public void setCount(int count) {
        int preCount = mCount;
        this.mCount = count;
        updateView(preCount);
    }

    public void setCallback(ControlCallback callback) {
        mCallback = callback;
    }

    /**
     * Example: a tap at t is accepted, one at t+600 ms is dropped, and one at t+1200 ms is
     * accepted because lastTime is still t.
     */
    public boolean doubleClick(){
        if (System.currentTimeMillis() - lastTime < CLICK_THRESHOLD) {
            return true;
        }
        lastTime = System.currentTimeMillis();
        return false;
    }

    /**
     * Both methods receive the count after it has changed, never the previous value.
     */
    public interface ControlCallback{
        void add(int count);
        void subtract(int count);
    }


}
