/*
 * Request body for the smart-order list query; WarnOrderActivity sets only facilityIds, so
 * registerId and uid stay null in what it sends.
 */
package com.bribeza.dingtone.mine.orderWarn;

import java.util.List;

public class SmartOrderRequest {
    /**
     * The setter keeps the list it is given, so a request built by the activity holds the
     * activity's own facilityIds list.
     */
    private List<String> facilityIds;
    private String registerId;
    private String uid;

    public List<String> getFacilityIds() {
        return facilityIds;
    }

    public void setFacilityIds(List<String> facilityIds) {
        this.facilityIds = facilityIds;
    }

    public String getRegisterId() {
        return registerId;
    }

    public void setRegisterId(String registerId) {
        this.registerId = registerId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
