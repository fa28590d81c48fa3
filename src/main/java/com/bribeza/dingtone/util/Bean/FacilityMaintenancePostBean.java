/*
 * Write-only request with a buyer message, an fcode, a list of image strings and an int payType.
 */
package com.bribeza.dingtone.util.Bean;

import java.util.List;

public class FacilityMaintenancePostBean {

    private String buyerMessage;
    private String fcode;
    private List<String> images;
    private int payType;

    public void setBuyerMessage(String buyerMessage) {
        this.buyerMessage = buyerMessage;
    }

    public void setFcode(String fcode) {
        this.fcode = fcode;
    }

    /**
     * Keeps the caller's list reference rather than copying it.
     */
    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }
}
