/*
 * Read-only payment context with int balance, point count, point rate and pointConvertMoney. No
 * conversion is computed here; callers read the values as given.
 */
package com.bribeza.dingtone.util.Bean;

public class PayInfoBean {

    private int balance;
    private int point;
    private int pointConvertMoney;
    private int pointRate;

    public int getBalance() {
        return balance;
    }

    public int getPoint() {
        return point;
    }

    public int getPointConvertMoney() {
        return pointConvertMoney;
    }

    public int getPointRate() {
        return pointRate;
    }
}
