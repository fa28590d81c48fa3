/*
 * A three-step process strip: a layout with three images is inflated, and setState gives the first
 * steps one drawable and the rest another. Any state value is accepted, and values other than 1
 * and 2 fall back to highlighting the first step only.
 */
package com.bribeza.dingtone.util.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bribeza.dingtone.R;

public class SaleProcess extends ConstraintLayout {

    private ImageView img1, img2, img3;

    /**
     * Both constructors inflate the layout; there is no one-argument constructor, so the view is
     * created from XML or with attributes passed in.
     */
    public SaleProcess(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SaleProcess(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView(){
        // Passing this as the root attaches the images to this view so the lookups below find
        // them.
        inflate(getContext(), R.layout.layout_sale_process,this);
        img1 = findViewById(R.id.layout_sale_process_1);
        img2 = findViewById(R.id.layout_sale_process_2);
        img3 = findViewById(R.id.layout_sale_process_3);
    }

    //state 决定高亮的步骤数：0 为第一步，1 为前两步，2 为全部
    public void setState(int state){
        // The first step gets the highlighted drawable whatever the state is.
        img1.setImageResource(R.drawable.img_processing);

        if(state == 2){
            img2.setImageResource(R.drawable.img_processing);
            img3.setImageResource(R.drawable.img_processing);
        }else if(state == 1){
            img2.setImageResource(R.drawable.img_processing);
            img3.setImageResource(R.drawable.img_process);
        }else{
            // Reached by 0 and by every other value except 1 and 2, including negative values and
            // values above 2.
            img2.setImageResource(R.drawable.img_process);
            img3.setImageResource(R.drawable.img_process);
        }
    }
}
