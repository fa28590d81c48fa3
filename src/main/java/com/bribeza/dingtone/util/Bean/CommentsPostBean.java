/*
 * Collects a review for one order: comment text, int goods and service ratings, an order id and a
 * list of image strings. All of them are write-only.
 */
package com.bribeza.dingtone.util.Bean;

import java.util.List;

public class CommentsPostBean {

    private String comment;
    private int goodsRate;
    private List<String> imgs;
    private String orderId;
    private int serviceRate;

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setGoodsRate(int goodsRate) {
        this.goodsRate = goodsRate;
    }

    /**
     * Stores the caller's list reference as given, so changing that list afterwards changes what
     * this bean holds.
     */
    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setServiceRate(int serviceRate) {
        this.serviceRate = serviceRate;
    }
}
