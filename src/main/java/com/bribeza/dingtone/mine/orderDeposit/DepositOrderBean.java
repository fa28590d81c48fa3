/*
 * Read-only deposit order, with id, num, deposit, money, note, status, and creation and pay times.
 */
package com.bribeza.dingtone.mine.orderDeposit;

public class DepositOrderBean {

    private String createTime;
    private int deposit;
    private int id;
    /**
     * Stored as an int, unlike the long money fields of the bill and deposit-record beans, so the
     * two kinds of amount differ in range.
     */
    private int money;
    private String note;
    private int num;
    private String payTime;
    private int status;

    public String getCreateTime() {
        return createTime;
    }

    public int getDeposit() {
        return deposit;
    }

    public int getId() {
        return id;
    }

    public int getMoney() {
        return money;
    }

    public String getNote() {
        return note;
    }

    public int getNum() {
        return num;
    }

    public String getPayTime() {
        return payTime;
    }

    public int getStatus() {
        return status;
    }
}
