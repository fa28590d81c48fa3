package com.bribeza.dingtone.mine.orderDeposit;

/**
 * Request body for paying a deposit order. It carries the order id and the pay type code 0, 1 or
 * 2, which DepositOrderFragment sets from the dialog choice.
 */
public class PayDepositOrderRequest {
    private int bucketOrderId;
    private int payType;

    public int getBucketOrderId() {
        return bucketOrderId;
    }

    public void setBucketOrderId(int bucketOrderId) {
        this.bucketOrderId = bucketOrderId;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }
}
