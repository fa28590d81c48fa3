package com.bribeza.dingtone.mine.msgCenter.order;

/**
 * 消息中心 - 订单消息页面实体类
 * type 0 : 安装订单
 *      1 : 商品订单
 *      2 : 售后维护
 *      3 : 售后回收
 */
public class MessageOrderBean {
    /**
     * Type code fixed at construction. Values follow the table above.
     */
    private int type;

    public MessageOrderBean(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
