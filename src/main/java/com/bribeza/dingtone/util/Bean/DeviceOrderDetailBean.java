/*
 * Serializable detail with int device and goods amounts, a havaGoods flag, an id and an int
 * number, all readable and writable.
 */
package com.bribeza.dingtone.util.Bean;

import java.io.Serializable;

public class DeviceOrderDetailBean implements Serializable {

    private int devMoney;
    private int goodsMoney;
    /**
     * The accessor pair is isHavaGoods and setHavaGoods, matching the field name as spelled;
     * renaming the field means renaming both accessors.
     */
    private boolean havaGoods;
    private String id;
    private int number;

    public int getDevMoney() {
        return devMoney;
    }

    public void setDevMoney(int devMoney) {
        this.devMoney = devMoney;
    }

    public int getGoodsMoney() {
        return goodsMoney;
    }

    public void setGoodsMoney(int goodsMoney) {
        this.goodsMoney = goodsMoney;
    }

    public boolean isHavaGoods() {
        return havaGoods;
    }

    public void setHavaGoods(boolean havaGoods) {
        this.havaGoods = havaGoods;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
