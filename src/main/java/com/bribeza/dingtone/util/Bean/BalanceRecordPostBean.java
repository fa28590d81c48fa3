/*
 * Holds a month and a type string for an outgoing request; month can be read back, but type can
 * only be set.
 */
package com.bribeza.dingtone.util.Bean;

public class BalanceRecordPostBean {

    private String month;
    private String type;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setType(String type) {
        this.type = type;
    }
}
