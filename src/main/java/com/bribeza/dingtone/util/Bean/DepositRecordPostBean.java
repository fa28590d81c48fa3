/*
 * Request holder for a month, a type string and an int array of action types; only month can be
 * read back.
 */
package com.bribeza.dingtone.util.Bean;

public class DepositRecordPostBean {

    private int[] actionType;
    private String month;
    private String type;

    /**
     * Stores the array itself, not a copy, so later edits to it show through.
     */
    public void setActionType(int[] actionType) {
        this.actionType = actionType;
    }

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
