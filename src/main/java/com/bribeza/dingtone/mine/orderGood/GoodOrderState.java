/*
 * Lists the integer order status codes. The IntDef lets lint check that ints annotated with
 * GoodOrderState take one of these values, and source retention keeps the annotation out of the
 * built classes.
 */
package com.bribeza.dingtone.mine.orderGood;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 订单状态
 */
@IntDef(value = {GoodOrderState.ALL,
        GoodOrderState.CLOSE, GoodOrderState.NO_PAYMENT, GoodOrderState.FOR_DISTRIBUTION, GoodOrderState.IN_DISTRIBUTION, GoodOrderState.IN_BOUND,
        GoodOrderState.FOR_EVALUATE,  GoodOrderState.FINISH})
@Retention(RetentionPolicy.SOURCE)
public @interface GoodOrderState {
    // ALL serves as the list filter for the first tab. The adapter's ALL case changes nothing on a
    // row.
    int ALL = -1;
    //已取消
    int CLOSE = 0;
    //未付款
    int NO_PAYMENT = 1;
    //待配送
    int FOR_DISTRIBUTION = 2;
    //配送中
    int IN_DISTRIBUTION = 3;
    //已送达
    int IN_BOUND = 4;
    //待评价
    int FOR_EVALUATE = 5;
    //完成
    int FINISH = 6;
}
