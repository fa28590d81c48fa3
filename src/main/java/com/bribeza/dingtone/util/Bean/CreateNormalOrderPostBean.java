/*
 * Builds an order request: the outer bean holds a buyer message, int payType, shopCar and
 * useIntegral, and a list of ListBean lines. Each line has an id, an int count and a ticket, and
 * every field is write-only.
 */
package com.bribeza.dingtone.util.Bean;

import java.util.List;

public class CreateNormalOrderPostBean {

    private String buyerMessage;
    private List<ListBean> list;
    private int payType;
    private int shopCar;
    private int useIntegral;

    public void setBuyerMessage(String buyerMessage) {
        this.buyerMessage = buyerMessage;
    }

    /**
     * Keeps the given list reference, so lines added to it after this call are still part of the
     * bean.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setShopCar(int shopCar) {
        this.shopCar = shopCar;
    }

    public void setUseIntegral(int useIntegral) {
        this.useIntegral = useIntegral;
    }

    /**
     * Shares the name ListBean with other beans but is a distinct nested type; refer to it as
     * CreateNormalOrderPostBean.ListBean.
     */
    public static class ListBean {

        private int count;
        private String id;
        private int ticket;

        public void setCount(int count) {
            this.count = count;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setTicket(int ticket) {
            this.ticket = ticket;
        }
    }
}
