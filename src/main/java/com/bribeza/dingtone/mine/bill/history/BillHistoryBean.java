/*
 * One row of bill history, with id, creation time, amount, status and type, all read through
 * getters only.
 */
package com.bribeza.dingtone.mine.bill.history;

public class BillHistoryBean {

    private int billsId;
    private String createTime;
    private long money;
    private int status;
    private int type;

    public int getBillsId() {
        return billsId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public long getMoney() {
        return money;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }
}
