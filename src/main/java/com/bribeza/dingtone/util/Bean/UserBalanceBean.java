/*
 * Holds three int amounts: not withdrawable, total and withdrawal. Each has a plain accessor and
 * defaults to zero. Nothing here ties total to the other two.
 */
package com.bribeza.dingtone.util.Bean;

public class UserBalanceBean {
    private int notWithDraw;
    private int total;
    private int withdrawal;

    public int getNotWithDraw() {
        return notWithDraw;
    }

    public void setNotWithDraw(int notWithDraw) {
        this.notWithDraw = notWithDraw;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getWithdrawal() {
        return withdrawal;
    }

    public void setWithdrawal(int withdrawal) {
        this.withdrawal = withdrawal;
    }
}
