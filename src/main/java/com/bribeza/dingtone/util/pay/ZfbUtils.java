/*
 * Starts an Alipay payment as soon as it is constructed. pay runs PayTask.payV2 on a new thread,
 * off the main thread, and sends the result map to mHandler. mHandler reads resultStatus and
 * reports 1 to the listener for "9000" and 2 for any other status.
 */
package com.bribeza.dingtone.util.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

public class ZfbUtils  {

    private static final int SDK_PAY_FLAG = 1;

    private static final int SDK_AUTH_FLAG = 2;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs ZfbUtils, so the
     * listener is called on that thread. Constructing ZfbUtils on a thread without a Looper
     * throws.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            /**
             * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
             */
            payResult.getResult();// 同步返回需要验证的信息
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                zfbPayResultListener.PayResultCode(1);

            } else {
                // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                zfbPayResultListener.PayResultCode(2);

            }

        }
    };
    private String OrderString;
    private Activity mActivity;

    private ZfbPayResultListener zfbPayResultListener;

    /**
     * mHandler calls the listener without a null check, so it must be non-null.
     */
    public ZfbUtils(Activity activity, String orderString, ZfbPayResultListener zfbPayResultListener) {
        mActivity = activity;
        OrderString = orderString;
        this.zfbPayResultListener = zfbPayResultListener;
        pay();
    }

    public void pay() {
        final Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(mActivity);
                Map<String, String> result = alipay.payV2(OrderString, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

    /**
     * Receives 1 when resultStatus is "9000" and 2 for every other status.
     */
    public interface ZfbPayResultListener{
        void PayResultCode(int result);

    }

}
