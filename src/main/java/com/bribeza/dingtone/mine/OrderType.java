/*
 * Source-only int constants that name four order kinds: GOOD 0, WARN 1, SALE 2, DEPOSIT 3.
 */
package com.bribeza.dingtone.mine;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface OrderType {
    int GOOD = 0;//购买
    int WARN = 1;//预警
    int SALE = 2;//销售
    int DEPOSIT = 3;//预存
}
