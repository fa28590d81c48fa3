/*
 * Single-method callback that hands an int count to its implementer.
 */
package com.bribeza.dingtone.util;

public interface CarNumCallBack {
    void CarNumBack(int num);
}
