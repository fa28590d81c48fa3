/*
 * Write-only request with a device id, an order number and an int payType; payType defaults to 0
 * if never set.
 */
package com.bribeza.dingtone.util.Bean;

public class RecycleFacilityPostBean {

    private String deviceId;
    private String orderNumber;
    private int payType;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }
}
