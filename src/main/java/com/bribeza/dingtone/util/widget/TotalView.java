/*
 * A total bar showing a price label and a submit button whose text may come from the submitText
 * attribute. initView inflates the layout, styles the label and shows a price of 0. setPrice
 * stores the value that the submit callback later reports.
 */
package com.bribeza.dingtone.util.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.util.SpanUtils;

public class TotalView extends ConstraintLayout {
    private TextView tvSubmit;
    private TextView tvPrice;
    private OnSubmitClickListener mOnSubmitListener;
    /**
     * This stored value, not the displayed text, is what submit passes on.
     */
    private double mPrice;

    public TotalView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TotalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        String text;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TotalView);
        text = typedArray.getString(R.styleable.TotalView_submitText);
        typedArray.recycle();

        // It must run before the text is applied, because tvSubmit is assigned inside it.
        initView();

        // A missing or empty attribute keeps the button text from the layout.
        if (!TextUtils.isEmpty(text)) {
            tvSubmit.setText(text);
        }
    }

    private void initView() {
        inflate(getContext(), R.layout.layout_total, this);
        tvSubmit = findViewById(R.id.layout_total_tv_submit);
        tvPrice = findViewById(R.id.layout_total_tv_price);
        tvSubmit.setOnClickListener(v -> {
            if (mOnSubmitListener != null) {
                mOnSubmitListener.submit(mPrice);
            }
        });

        TextView tvSummary = findViewById(R.id.layout_total_tv_hint);
        // The label joins two spans: the total text at 14 in black, then the currency symbol at 12
        // in red.
        SpanUtils.with(tvSummary)
                .append(getResources().getString(R.string.total))
                .setFontSize(14, true)
                .setForegroundColor(getResources().getColor(R.color.colorBlack))
                .append(getResources().getString(R.string.yuan_symbol))
                .setFontSize(12, true)
                .setForegroundColor(getResources().getColor(R.color.colorRed))
                .create();

        setPrice(0);
    }

    public void setOnSubmitListener(OnSubmitClickListener l) {
        this.mOnSubmitListener = l;
    }

    public void setPrice(double price) {
        mPrice = price;
        // String.valueOf does no rounding: 3 shows "3.0" and 12.5 shows "12.5".
        tvPrice.setText(String.valueOf(price));
    }

    public double getPrice() {
        return mPrice;
    }

    public interface OnSubmitClickListener {
        void submit(double totalPrice);
    }
}
