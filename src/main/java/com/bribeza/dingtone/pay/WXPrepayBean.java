/*
 * Read-only prepay parameters: app id, partner id, prepay id, nonce, timestamp and sign. All are
 * Strings, including timeStamp, so they can be passed on without conversion.
 */
package com.bribeza.dingtone.pay;

public class WXPrepayBean {

    private String appId;
    private String nonceStr;
    private String partnerId;
    private String prepayId;
    private String sign;
    private String timeStamp;

    public String getAppId() {
        return appId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getSign() {
        return sign;
    }

    public String getTimeStamp() {
        return timeStamp;
    }
}
