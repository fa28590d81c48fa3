/*
 * Shared constants with no behaviour: string keys, the integer codes 1, 2 and 4 named DEVICE,
 * WATER_VOTE and deposit, two distinct request codes, and the after-sale state values 0 to 2
 * annotated below.
 */
package com.bribeza.dingtone.util;

public class Constant {
    public static final String REGISTER_DATA = "register_data";
    public static final String NORMAL_DATA1 = "normal_data1";
    public static final String NORMAL_DATA2 = "normal_data2";
    public static final String NEWS_DATA = "news_data";
    public static final String HOMEPAGE_DATA = "homepage_data";
    public static final String GOODSTYPE_DATA = "goodstype_data";

    public static final int DEVICE = 1;
    public static final int WATER_VOTE = 2;
    public static final int deposit = 4;

    public static final int REQUEST_TYPE1 = 5162;
    public static final int REQUEST_TYPE2 = 6145;

    public static final int SALE_APPLYING = 0; //售后状态 - 申请中
    public static final int SALE_PROCESSING = 1; //售后状态 - 处理中
    public static final int SALE_PROCESSED = 2; //售后状态 - 已处理
}
