/*
 * Callback for a payment outcome code: 1 success, 2 failure or cancel.
 */
package com.bribeza.dingtone.wxapi;

public interface WXPayResultListener {
    public void PayResultCode(int resultCode);
}
