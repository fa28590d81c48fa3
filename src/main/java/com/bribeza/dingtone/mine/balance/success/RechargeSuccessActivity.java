/*
 * Shows the amount of a finished recharge and closes when the confirm button is tapped. The amount
 * arrives as the payMoney intent extra and is either shown as-is or formatted with LittleUtils,
 * depending on its form.
 */
package com.bribeza.dingtone.mine.balance.success;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.BaseActivity;
import com.bribeza.dingtone.util.LittleUtils;

public class RechargeSuccessActivity extends BaseActivity {
    @BindView(R.id.act_recharge_success_tv_money)
    TextView tvMoney;

    /**
     * Replaced in onCreate by the intent extra, so this default is not what gets shown.
     */
    private String payMoney="￥ 0.00";
    @Override
    protected int getLayoutResource() {
        return R.layout.act_recharge_success;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        payMoney=getIntent().getStringExtra("payMoney");
        // Text that already contains the currency mark or the other marker word is shown
        // unchanged.
        if (payMoney.contains("￥")||payMoney.contains("水票")){
            tvMoney.setText(payMoney);
        }else if(payMoney.contains(".")){
            // A decimal string is truncated to its whole part before formatting: 1234.9 becomes
            // 1234.
            Double amount =Double.parseDouble(payMoney);
            int cents =amount.intValue();
            tvMoney.setText(String.format("￥%s",LittleUtils.centsTOyuanInt(cents)));
        }else {
            // Otherwise the whole string must parse as an integer, or parseInt throws.
            tvMoney.setText(String.format("￥%s",LittleUtils.centsTOyuanInt(Integer.parseInt(payMoney))));
        }
    }

    @OnClick(R.id.act_recharge_success_tv_sure)
    public void sure(View view){
        finish();
    }
}
