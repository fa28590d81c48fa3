package com.bribeza.dingtone.pay.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bribeza.dingtone.R;

/**
 * Offers a choice of WeChat, Alipay or wallet payment as three tappable rows, each holding a radio
 * button. Tapping a row checks its button, unchecks the other two and reports a numeric code to
 * the registered listener. The buttons themselves take no clicks, so selection changes only
 * through the rows. A styled attribute can hide the wallet row, and setBalance fills the wallet's
 * balance label.
 */
public class PaymentGroup extends LinearLayout implements View.OnClickListener {

    public RadioButton rbWechat,rbAlipay,rbWallet;
    private TextView tvBalance;
    public ConstraintLayout cl_wechat,cl_Alipay,cl_Wallet;
    public OnSelectListener selectListener;
    /**
     * Read once in the constructor, and true when the attribute is not set.
     */
    private boolean walletEnable;//是否显示钱包

    public PaymentGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PaymentGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PaymentGroup);
        walletEnable = typedArray.getBoolean(R.styleable.PaymentGroup_walletEnable, true);
        typedArray.recycle();

        initView();
    }

    private void initView() {
        setOrientation(VERTICAL);
        // Inflates into this layout itself, so the findViewById calls below search the inflated
        // children.
        inflate(getContext(), R.layout.layout_payment, this);
        cl_wechat = findViewById(R.id.layout_payment_cl_wechat);
        cl_wechat.setOnClickListener(this);
        cl_Alipay = findViewById(R.id.layout_payment_cl_alipay);
        cl_Alipay.setOnClickListener(this);
        cl_Wallet = findViewById(R.id.layout_payment_cl_wallet);
        cl_Wallet.setOnClickListener(this);
        cl_Wallet.setVisibility(walletEnable?VISIBLE:GONE);

        rbWechat = findViewById(R.id.layout_payment_rb_wechat);
        rbAlipay = findViewById(R.id.layout_payment_rb_alipay);
        rbWallet = findViewById(R.id.layout_payment_rb_wallet);

        tvBalance = findViewById(R.id.layout_payment_tv_walletBalance);

        // With the buttons unclickable, taps on them reach the parent rows, whose handler keeps
        // the three mutually exclusive.
        rbWechat.setClickable(false);
        rbAlipay.setClickable(false);
        rbWallet.setClickable(false);
    }

    @Override
    public void onClick(View v) {
        // The codes sent to the listener do not follow row order: WeChat gives 1, Alipay 0 and
        // wallet 2. For example, tapping the wallet row leaves only rbWallet checked and calls
        // select(2).
        switch (v.getId()) {
            case R.id.layout_payment_cl_wechat:
            case R.id.layout_payment_rb_wechat:
                rbWechat.setChecked(true);
                rbAlipay.setChecked(false);
                rbWallet.setChecked(false);
                if (selectListener != null){
                    selectListener.select(1);
                }
                break;
            case R.id.layout_payment_cl_alipay:
                rbWechat.setChecked(false);
                rbAlipay.setChecked(true);
                rbWallet.setChecked(false);
                if (selectListener != null){
                    selectListener.select(0);
                }
                break;
            case R.id.layout_payment_cl_wallet:
                rbWechat.setChecked(false);
                rbAlipay.setChecked(false);
                rbWallet.setChecked(true);
                if (selectListener != null){
                    selectListener.select(2);
                }
                break;
        }
    }

    public void setSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * Receives the code of the chosen payment method; with no listener set, taps still update the
     * buttons.
     */
    public interface OnSelectListener {
        void select(int position);
    }

    /**
     * 设置钱包余额文字
     * @param balance
     */
    public void setBalance(double balance) {
        // Prints the double with %s, so 12.5 shows as the balance label, a full-width colon, then
        // 12.5, and 3 shows as 3.0.
        tvBalance.setText(String.format("%s：%s", getResources().getString(R.string.balance), balance));
    }
}
