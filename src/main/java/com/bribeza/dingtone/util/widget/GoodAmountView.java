/*
 * Shows an order amount and two optional deductions by inflating a layout and filling its text
 * views. setData calls the three setters in turn, and each setter can also be called on its own
 * later. Money values are cut to two decimals, rounding toward zero. Each deduction value and its
 * hint row are hidden together when the value is zero or less.
 */
package com.bribeza.dingtone.util.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bribeza.dingtone.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class GoodAmountView extends ConstraintLayout {

    /**
     * Assigned once in initView from the inflated layout, so the setters work only after the
     * constructor has finished.
     */
    private TextView tvAmount;
    private TextView tvPointDeduction;
    private TextView tvVoteDeduction;
    private TextView tvPointDeductionHint;
    private TextView tvVoteDeductionHint;

    private DecimalFormat format = new DecimalFormat("0.00");

    public GoodAmountView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodAmountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView(){
        // Passing this as the root attaches the layout's children to this view, which is what lets
        // the findViewById calls below find them.
        inflate(getContext(),R.layout.layout_good_amount,this);
        tvAmount = findViewById(R.id.layout_good_amount_tv_amount);
        tvPointDeduction = findViewById(R.id.layout_good_amount_tv_discount);
        tvVoteDeduction = findViewById(R.id.layout_good_amount_tv_veto);
        tvPointDeductionHint = findViewById(R.id.layout_good_amount_tv_discountHint);
        tvVoteDeductionHint = findViewById(R.id.layout_good_amount_tv_vetoHint);

    }

    public void setData(double amount, double pointDeduction, int voteDeduction){
        setAmount(amount);
        setPointDeduction(pointDeduction);
        setWaterVetoDeduction(voteDeduction);
    }

    public void setAmount(double amount){
        // The currency symbol, a space, then the truncated amount; for example 12.345 is shown as
        // the symbol followed by " 12.34".
        tvAmount.setText(String.format("%s %s",getResources().getString(R.string.yuan_symbol),formatAmount(amount,false)));
    }

    public void setPointDeduction(double pointDeduction){
        // Zero or negative hides the value together with its hint, so the row takes no space.
        if(pointDeduction <= 0){
            tvPointDeductionHint.setVisibility(GONE);
            tvPointDeduction.setVisibility(GONE);
        }else{
            tvPointDeductionHint.setVisibility(VISIBLE);
            tvPointDeduction.setVisibility(VISIBLE);
            // A minus sign goes before the symbol with no spaces, e.g. 3.5 is shown as "-", the
            // symbol and "3.50".
            tvPointDeduction.setText(String.format("-%s%s",getResources().getString(R.string.yuan_symbol),formatAmount(pointDeduction,false)));
        }
    }

    public void setWaterVetoDeduction(int voteDeduction){
        if(voteDeduction <= 0){
            tvVoteDeduction.setVisibility(GONE);
            tvVoteDeductionHint.setVisibility(GONE);
        }else{
            tvVoteDeduction.setVisibility(VISIBLE);
            tvVoteDeductionHint.setVisibility(VISIBLE);
            // This is a whole count followed by the unit, not a money value, so it is not passed
            // through formatAmount.
            tvVoteDeduction.setText(String.format("%s 张",voteDeduction));
        }
    }

    /**
     * Every caller passes isUp false, so values are truncated toward zero: 9.999 gives "9.99" and
     * -1.239 gives "-1.23"; with isUp true, 9.991 would give "9.99" rounded up to "10.00".
     */
    private String formatAmount(double amount,boolean isUp){
        BigDecimal bigDecimal = BigDecimal.valueOf(amount);
        // BigDecimal.valueOf goes through the double's shortest decimal string, so 0.1 stays 0.1
        // rather than becoming a long binary expansion before scaling.
        bigDecimal = bigDecimal.setScale(2, isUp ? RoundingMode.UP : RoundingMode.DOWN);

        return bigDecimal.toPlainString();
    }
}
