/*
 * One line item of an order record, with goods id, name, image, count, money, unit and type.
 */
package com.bribeza.dingtone.mine.orderGood;

import java.io.Serializable;

/**
 * Serializable, so it can be put into an Intent or Bundle. It holds only Strings and ints, which
 * serialize directly.
 */
public class OrderRecordItemsBean implements Serializable {

    private int goodsCount;
    private String goodsId;
    private String goodsImg;
    private int goodsMoney;
    private String goodsName;
    private int type;
    private String unit;

    public int getGoodsCount() {
        return goodsCount;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public int getGoodsMoney() {
        return goodsMoney;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public int getType() {
        return type;
    }

    public String getUnit() {
        return unit;
    }
}
