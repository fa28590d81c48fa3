/*
 * Read-only record of one billable order and the goods in it, plus a select flag that the code
 * here never derives from the other fields. Each nested ListBean is one line of goods. getList
 * returns the stored list itself, so callers share it and can change it.
 */
package com.bribeza.dingtone.mine.bill;

import java.util.List;

public class BillBean {

    private String goodsImg;
    private List<ListBean> list;
    private String orderId;
    private String orderNum;
    private long payMoney;
    private int sum;
    private String ticketName;
    private int type;
    /**
     * Only field with a setter, so it is the one piece of state a caller can change after the
     * record is filled. It is false unless set.
     */
    private boolean select;

    public String getGoodsImg() {
        return goodsImg;
    }

    /**
     * Null if the list was never filled, so callers should check before iterating.
     */
    public List<ListBean> getList() {
        return list;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public long getPayMoney() {
        return payMoney;
    }

    public int getSum() {
        return sum;
    }

    public String getTicketName() {
        return ticketName;
    }

    public int getType() {
        return type;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * One goods line in the order, with count, image, money and name, all read-only.
     */
    public static class ListBean {

        private int count;
        private String goodsImg;
        private long goodsMoney;
        private String name;

        public int getCount() {
            return count;
        }

        public String getGoodsImg() {
            return goodsImg;
        }

        public long getGoodsMoney() {
            return goodsMoney;
        }

        public String getName() {
            return name;
        }
    }
}
