/*
 * Carries the same three amounts as the balance bean, but stored as long. The getters return long
 * while the setters take int, so any value set through them stays within int range.
 */
package com.bribeza.dingtone.util.Bean;

public class UserDepositBean {
    private long notWithDraw;
    private long total;
    private long withdrawal;

    public long getNotWithDraw() {
        return notWithDraw;
    }

    public void setNotWithDraw(int notWithDraw) {
        this.notWithDraw = notWithDraw;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public long getWithdrawal() {
        return withdrawal;
    }

    public void setWithdrawal(int withdrawal) {
        this.withdrawal = withdrawal;
    }

    public UserDepositBean() {
    }
}
