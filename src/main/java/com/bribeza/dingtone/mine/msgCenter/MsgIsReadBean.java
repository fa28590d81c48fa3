/*
 * Unread counts for order and system messages. MsgCenterActivity shows a dot for each count above
 * zero.
 */
package com.bribeza.dingtone.mine.msgCenter;

public class MsgIsReadBean {

    private int orderSys;
    private int sys;

    public int getOrderSys() {
        return orderSys;
    }

    public int getSys() {
        return sys;
    }
}
