/*
 * Single-method callback taking no arguments, used as a change notification by its implementers.
 */
package com.bribeza.dingtone.util;

public interface CarGoodsChangeCallBack {
    void onCarGoodsChange();
}
