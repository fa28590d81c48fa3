/*
 * Read-only detail of one order: user name, phone, address, buyer message, several time strings
 * and the line items. It also holds int total, deduction, paid amount, pay type and ticket count.
 */
package com.bribeza.dingtone.util.Bean;

import com.bribeza.dingtone.mine.orderGood.OrderRecordItemsBean;
import java.util.List;

public class OrderDetailBean {

    private String address;
    private String buyerMessage;
    private String createTime;
    /**
     * The money fields are plain ints, and nothing in this class relates totalMoney, deductMoney
     * and payMoney to one another, so read each value as given.
     */
    private int deductMoney;
    /**
     * Times stay raw strings, and any of them may be null when absent.
     */
    private String deliveryTime;
    private String orderId;
    /**
     * Uses the same item type as OrderBean.ListBean.
     */
    private List<OrderRecordItemsBean> orderRecordItems;
    private int payMoney;
    private int payType;
    private String phone;
    private String rateTime;
    private String receiveTime;
    private int ticketNum;
    private int totalMoney;
    private String userName;

    public String getAddress() {
        return address;
    }

    public String getBuyerMessage() {
        return buyerMessage;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getDeductMoney() {
        return deductMoney;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public String getOrderId() {
        return orderId;
    }

    public List<OrderRecordItemsBean> getOrderRecordItems() {
        return orderRecordItems;
    }

    public int getPayMoney() {
        return payMoney;
    }

    public int getPayType() {
        return payType;
    }

    public String getPhone() {
        return phone;
    }

    public String getRateTime() {
        return rateTime;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public int getTicketNum() {
        return ticketNum;
    }

    public int getTotalMoney() {
        return totalMoney;
    }

    public String getUserName() {
        return userName;
    }
}
