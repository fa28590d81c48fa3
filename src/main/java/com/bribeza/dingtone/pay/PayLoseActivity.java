/*
 * Failure screen for a payment. It shows the amount and channel passed by MyPay.PayLose and offers
 * a retry. The retry button creates a new MyPay with the same order number, payInfo, payType,
 * amount and orderType. A failure during the retry therefore stays on this screen instead of
 * stacking another copy, and a success opens PaySuccessActivity.
 */
package com.bribeza.dingtone.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.BaseActivity;
import com.bribeza.dingtone.pay.widget.PaymentView;
import com.bribeza.dingtone.util.LittleUtils;

public class PayLoseActivity extends BaseActivity {

    @BindView(R.id.aty_text_money)
    TextView text_money;

    @BindView(R.id.act_pay_success_payment)
    PaymentView paymentView;

    private int payType;
    private int orderType;
    private String payMoney;
    private String payInfo;
    private String orderNum;

    @Override
    protected int getLayoutResource() {
        return R.layout.act_pay_lose;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        payType = getIntent().getIntExtra("payType", 0);
        // Missing extras default to orderType 1 and payType 0 (Alipay).
        orderType = getIntent().getIntExtra("orderType", 1);
        payMoney = getIntent().getStringExtra("payMoney");
        orderNum = getIntent().getStringExtra("orderNum");
        payInfo = getIntent().getStringExtra("payInfo");
        // Strings that already carry the currency sign or a deduction label are shown unchanged,
        // and other strings get a ￥ prefix. Example: "12.50" shows as "￥12.50", while "1250" has
        // no decimal point, so it is parsed as an int and passed through centsTOyuanInt first.
        if (payMoney.contains("￥") || payMoney.contains("水票") || payMoney.contains("积分")) {
            text_money.setText(payMoney);
        } else {
            // Amounts without a decimal point are in cents
            if (payMoney.contains(".")) {
                text_money.setText(String.format("￥%s", payMoney));
            } else {
                text_money.setText(String.format("￥%s", LittleUtils.centsTOyuanInt(Integer.parseInt(payMoney))));
            }
        }
        // Only the three paid channels 0, 1 and 2 set an icon and label; deduction types leave the
        // payment view as laid out.
        switch (payType) {
            case 0:
                paymentView.setPayment(R.drawable.payment_alipay, "支付宝支付");
                break;
            case 1:
                paymentView.setPayment(R.drawable.payment_wechat, "微信支付");
                break;
            case 2:
                paymentView.setPayment(R.drawable.payment_wallet, "钱包支付");
                break;
        }
    }

    @OnClick({R.id.act_pay_success_tv_viewOrder})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.act_pay_success_tv_viewOrder:
                new MyPay().pay(PayLoseActivity.this, payInfo, orderNum, payType, payMoney, orderType);
                break;
        }
    }
}
