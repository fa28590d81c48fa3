/*
 * Routes a checkout to the chosen payment channel and turns the result into navigation. pay stores
 * the order details in fields, registers this object as the static WeChat result listener, then
 * starts WeChat or Alipay. Wallet and deduction types are treated as already paid. Alipay results
 * (through the ZfbUtils callback) and WeChat results (through PayResultCode) both reach PayResult,
 * which opens the recharge-success, PaySuccessActivity or PayLoseActivity screen depending on
 * orderType. The result methods read the stored fields, so pay must run before any of them.
 */
package com.bribeza.dingtone.pay;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.bribeza.dingtone.mine.balance.success.RechargeSuccessActivity;
import com.bribeza.dingtone.util.LittleUtils;
import com.bribeza.dingtone.util.pay.ZfbUtils;
import com.bribeza.dingtone.wxapi.WXPayEntryActivity;
import com.bribeza.dingtone.wxapi.WXPayResultListener;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class MyPay implements WXPayResultListener {
    /**
     * payType
     * 0支付宝
     * 1微信
     * 2钱包支付
     * -1水票抵扣
     * 3积分抵扣
     * 4积分+水票抵扣
     */
    int payType;
    /**
     * orderType
     * 1商品订单
     * 3充值
     */
    int orderType;
    String orderNum;
    String payMoney;
    String payInfo;
    Activity context;

    protected WXPresenter wxPresenter;

    public MyPay() {
        Log.e("~~~~~~~~~~~~~~~~~", "构造函数");
    }

    public void pay(Activity context, String payInfo, String orderNum, int payType, String payMoney, int orderType) {
        this.payInfo = payInfo;
        this.orderNum = orderNum;
        this.payType = payType;
        this.payMoney = payMoney;
        this.orderType = orderType;
        this.context = context;
        // Registration happens before the empty-payInfo check, so even a call that stops there
        // replaces the previous listener. The static slot holds one listener, and the latest MyPay
        // takes it.
        WXPayEntryActivity.wxPayResultListener = this;
        if (TextUtils.isEmpty(payInfo)) {
            Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // Types 2, -1, 3 and 4 start no external app and go straight to PaySuccess. Any other type
        // does nothing after the listener is set.
        if (payType == 1) {
            WechatPay();
        } else if (payType == 0) {
            if (LittleUtils.isZfbClientAvailable(context)) {
                zfbPay();
            } else {
                Toast.makeText(context, "请安装手机支付宝后使用", Toast.LENGTH_SHORT).show();
            }
        } else if (payType == 2) {
            PaySuccess();
        } else if (payType == -1) {
            PaySuccess();
        } else if (payType == 3) {
            PaySuccess();
        } else if (payType == 4) {
            PaySuccess();
        }
    }

    public void zfbPay() {
        Log.e("~~~~~~~", "支付宝支付" + payInfo);
        new ZfbUtils(context, payInfo, this::PayResult);
    }

    public void WechatPay() {
        Log.e("~~~~~~~", "微信支付" + payInfo);
        IWXAPI msgApi = WXAPIFactory.createWXAPI(context, null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        if (wxPresenter == null) {
            wxPresenter = new WXPresenter();
        }
        wxPresenter.payWeixin(msgApi, context, payInfo);
    }

    /**
     * Only code 1 counts as success; every other code goes to PayLose.
     */
    public void PayResult(int code) {
        if (code == 1) {
            PaySuccess();
        } else {
            PayLose();
        }
    }

    public void PaySuccess() {
        // Recharges (orderType 3) open RechargeSuccessActivity and leave the calling activity
        // open.
        if (orderType == 3) {
            context.startActivity(new Intent(context, RechargeSuccessActivity.class).putExtra("payMoney", payMoney));
        } else {
            context.startActivity(new Intent(context, PaySuccessActivity.class).putExtra("orderType", orderType).putExtra("payType", payType).putExtra("payMoney", payMoney));
            // orderType 4 keeps the calling activity open; every other non-recharge type finishes
            // it.
            if (orderType != 4) {
                context.finish();
            }
        }
    }

    public void PayLose() {
        if (orderType == 3) {
            LittleUtils.T(context, "支付失败");
        } else {
            // When the retry already runs from PayLoseActivity, a failure opens no further failure
            // screen and the current one stays.
            if (!context.getClass().equals(PayLoseActivity.class)) {
                // All fields needed to repeat the same payment are passed on, so PayLoseActivity
                // can call pay again with identical arguments.
                context.startActivity(new Intent(context, PayLoseActivity.class).putExtra("orderNum", orderNum).putExtra("orderType", orderType).putExtra("payInfo", payInfo).putExtra("payType", payType).putExtra("payMoney", payMoney));
                if (orderType != 4) {
                    context.finish();
                }
            }
        }
    }

    @Override
    public void PayResultCode(int code) {
        PayResult(code);
        Log.e("DINGDONG", "PayResultCode: 微信支付状态 = " + code);
    }
}
