/*
 * Shows the transferred amount that DepositActivity.depositWith passes in the "money" extra;
 * confirm finishes the screen.
 */
package com.bribeza.dingtone.mine.deposit;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.BaseActivity;

/**
 * 转入余额结果
 */
public class ToBalanceResultActivity extends BaseActivity {


    @BindView(R.id.show_money)
    TextView tvShowMoney;


    private String money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If the extra is absent, getStringExtra returns null, and the text then ends in "null".
        money = getIntent().getStringExtra("money");
        tvShowMoney.setText("成功转出金额"+money);

    }

    public void confirm(View v){
        finish();
    }
    @Override
    protected int getLayoutResource() {
        return R.layout.act_to_balance_result;
    }
}
