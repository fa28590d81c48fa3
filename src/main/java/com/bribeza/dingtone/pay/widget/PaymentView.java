package com.bribeza.dingtone.pay.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.util.DensityUtil;

/**
 * Shows one payment method as an icon followed by its name in a horizontal row, built in code
 * rather than inflated. Both the icon and the name can come from XML attributes at construction,
 * and setPayment can replace them later.
 */
public class PaymentView extends LinearLayout {

    private ImageView imgIcon;
    private TextView tvPayment;

    public PaymentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PaymentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PaymentView);
        String payment = typedArray.getString(R.styleable.PaymentView_paymentName);
        Drawable icon = typedArray.getDrawable(R.styleable.PaymentView_paymentIcon);
        // The values are read before recycling, and a missing attribute leaves payment or icon
        // null.
        typedArray.recycle();

        initView(context, payment, icon);
    }

    private void initView(Context context, String payment, Drawable icon) {
        setGravity(Gravity.CENTER_VERTICAL);
        setOrientation(HORIZONTAL);

        imgIcon = new ImageView(context);
        addView(imgIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        tvPayment = new TextView(context);
        tvPayment.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvPayment.setTextColor(getResources().getColor(R.color.colorBlackText));
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Converts 12 dp to pixels for the gap between the icon and the text.
        layoutParams.leftMargin = DensityUtil.dp2px(12);
        addView(tvPayment, layoutParams);

        // Without the attributes, the icon and the text start blank until setPayment is called.
        if (payment != null)
            tvPayment.setText(payment);

        if (icon != null)
            imgIcon.setImageDrawable(icon);
    }

    /**
     * Resolves the string resource and delegates, so both overloads end in the same icon and text
     * update.
     */
    public void setPayment(int icon, int paymentResId) {
        setPayment(icon, getResources().getString(paymentResId));
    }

    /**
     * icon is a drawable resource id, and unlike the constructor, this path makes no null check on
     * payment.
     */
    public void setPayment(int icon, String payment) {
        imgIcon.setImageResource(icon);
        tvPayment.setText(payment);
    }
}
