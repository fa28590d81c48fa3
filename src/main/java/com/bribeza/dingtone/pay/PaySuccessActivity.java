/*
 * Success screen for a payment. onCreate starts an asynchronous wallet-balance request, then
 * formats the amount from the intent, sets the payment row and label from payType, and adjusts the
 * two buttons from orderType. The view-order button dispatches on orderType. The home button opens
 * IndexActivity with type 0 and closes this screen. The balance result fills only the wallet row,
 * which is visible only for wallet payments.
 */
package com.bribeza.dingtone.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.BaseActivity;
import com.bribeza.dingtone.base.http.ResponseTransform;
import com.bribeza.dingtone.base.util.AppManager;
import com.bribeza.dingtone.index.IndexActivity;
import com.bribeza.dingtone.mine.orderGood.GoodOderActivity;
import com.bribeza.dingtone.pay.widget.PaymentView;
import com.bribeza.dingtone.util.ApiUtil;
import com.bribeza.dingtone.util.LittleUtils;

import io.reactivex.disposables.Disposable;

public class PaySuccessActivity extends BaseActivity {
    @BindView(R.id.aty_text_money)
    TextView text_money;

    @BindView(R.id.aty_text_type)
    TextView text_type;

    @BindView(R.id.layout_payment_tv_walletBalance)
    TextView tv_walletBalance;

    @BindView(R.id.act_pay_success_payment)
    PaymentView paymentView;

    @BindView(R.id.act_pay_success_rl_wallet)
    RelativeLayout rl_wallet;

    @BindView(R.id.act_pay_success_tv_viewOrder)
    TextView viewOrder;

    @BindView(R.id.act_pay_success_tv_backHome)
    TextView backHome;

    private int orderType;
    private int payType;
    private String payMoney;
    @Override
    protected int getLayoutResource() {
        return R.layout.act_pay_success;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The request starts before the extras are read, and its response writes only
        // tv_walletBalance, so it does not interfere with the setup below.
        getPayInfo();
        // Missing extras default to orderType 1 and payType 0.
        orderType = getIntent().getIntExtra("orderType", 1);
        payType = getIntent().getIntExtra("payType", 0);
        payMoney = getIntent().getStringExtra("payMoney");
        // Same amount formatting as PayLoseActivity: labelled strings stay unchanged, decimal
        // strings get a ￥ prefix, and bare integers are treated as cents. Example: "500" becomes
        // "￥" plus centsTOyuanInt(500).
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
        switch (payType) {
            case 0:
                paymentView.setVisibility(View.VISIBLE);
                rl_wallet.setVisibility(View.GONE);
                text_type.setText("支付金额");
                paymentView.setPayment(R.drawable.payment_alipay, "支付宝支付");
                break;
            case 1:
                paymentView.setVisibility(View.VISIBLE);
                rl_wallet.setVisibility(View.GONE);
                text_type.setText("支付金额");
                paymentView.setPayment(R.drawable.payment_wechat, "微信支付");
                break;
            case 2:
                // Wallet payments hide the channel row and show the balance row instead.
                // setPayment still updates the hidden view.
                paymentView.setVisibility(View.GONE);
                rl_wallet.setVisibility(View.VISIBLE);
                text_type.setText("支付金额");
                paymentView.setPayment(R.drawable.payment_wallet, "钱包支付");
                break;
            case -1:
                paymentView.setVisibility(View.VISIBLE);
                rl_wallet.setVisibility(View.GONE);
                // Deduction types -1, 3 and 4 change the label to the deduction wording; 0, 1 and
                // 2 share the plain amount label.
                text_type.setText("抵扣支付");
                paymentView.setPayment(R.drawable.ic_shuipiao, "水票抵扣");
                break;
            case 3:
                paymentView.setVisibility(View.VISIBLE);
                rl_wallet.setVisibility(View.GONE);
                text_type.setText("抵扣支付");
                paymentView.setPayment(R.drawable.ic_water_vote, "积分抵扣");
                break;
            case 4:
                paymentView.setVisibility(View.VISIBLE);
                rl_wallet.setVisibility(View.GONE);
                text_type.setText("抵扣支付");
                paymentView.setPayment(R.drawable.ic_water_vote, "积分+水票抵扣");
                break;
        }
        // orderType 2 turns view-order into an immediate-use button and hides back-home. orderType
        // 4 hides view-order. Any other type keeps both buttons as laid out.
        switch (orderType) {
            case 2:
                viewOrder.setText(getText(R.string.immediate_use));
                backHome.setVisibility(View.GONE);
                break;
            case 4:
                viewOrder.setVisibility(View.GONE);
                break;
        }
    }

    @OnClick({R.id.act_pay_success_tv_viewOrder, R.id.act_pay_success_tv_backHome})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.act_pay_success_tv_viewOrder:
                dispatch();
                break;
            case R.id.act_pay_success_tv_backHome:
                startActivity(new Intent(mContext,IndexActivity.class).putExtra("type",0));
                finish();
                break;
        }
    }

    private void dispatch() {

        // orderType 1 opens the goods order list and closes this screen. orderType 2 returns to
        // IndexActivity through AppManager's clear-top start. Any other type does nothing on tap.
        switch (orderType) {
            case 1:
                startActivity(new Intent(mContext, GoodOderActivity.class));
                finish();
                break;
            case 2:
                AppManager.getInstance().startActivityClearTop(mContext,IndexActivity.class);
                break;
        }
    }

    public void getPayInfo() {
        Disposable disposable = ApiUtil.getService()
                .getPayInfo()
                .compose(ResponseTransform.transformer())
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        // The balance is converted from cents.
                        tv_walletBalance.setText("余额：" + LittleUtils.centsTOyuan(response.getData().getBalance()));
                    } else {
                        // On failure the server message is shown as a toast, and the balance text
                        // keeps its layout value.
                        showToastShort(response.getMsg());
                    }
                });
        mDisposables.add(disposable);
    }
}
