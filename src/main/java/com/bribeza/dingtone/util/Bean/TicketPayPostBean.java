/*
 * Mutable holder of two ints, a pay type and a ticket id. Both are zero until set, unlike the
 * string pay type in the recharge bean.
 */
package com.bribeza.dingtone.util.Bean;

public class TicketPayPostBean {

    private int payType;
    private int ticketId;

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public int getTicketId() {
        return ticketId;
    }

    public void setTicketId(int ticketId) {
        this.ticketId = ticketId;
    }
}
