/*
 * Read-only order message. It holds goods name and image, message and order ids, a read flag,
 * three status ints, and the name and image pairs of the maf- and ref-prefixed fields.
 */
package com.bribeza.dingtone.mine.msgCenter.order;

public class OrderMessageBean {

    private String goodsImg;
    private String goodsName;
    private String id;
    /**
     * An int rather than a boolean. Nothing here interprets its values.
     */
    private int ifRead;
    private String mafname;
    private int mafstatus;
    private String maimg;
    private String orderId;
    private String refname;
    private int refstatus;
    private String reimg;
    /**
     * Separate from mafstatus and refstatus. The three statuses are independent ints.
     */
    private int status;
    private int type;

    public String getGoodsImg() {
        return goodsImg;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getId() {
        return id;
    }

    public int getIfRead() {
        return ifRead;
    }

    public String getMafname() {
        return mafname;
    }

    public int getMafstatus() {
        return mafstatus;
    }

    public String getMaimg() {
        return maimg;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getRefname() {
        return refname;
    }

    public int getRefstatus() {
        return refstatus;
    }

    public String getReimg() {
        return reimg;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }
}
