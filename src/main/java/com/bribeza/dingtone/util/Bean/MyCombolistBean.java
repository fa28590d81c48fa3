/*
 * The outer class has no fields of its own; only the nested ListBean holds data, with int device
 * and goods amounts, a havaGoods flag, an id and a name.
 */
package com.bribeza.dingtone.util.Bean;

public class MyCombolistBean {

    public static class ListBean {

        private int devMoney;
        private int goodsMoney;
        /**
         * DeviceOrderDetailBean has the same amount and flag fields, but this entry has a name
         * instead of a number and is not Serializable.
         */
        private boolean havaGoods;
        /**
         * There is no getter, so id can be set but not read through this class.
         */
        private String id;
        private String name;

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

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
