/*
 * Wraps a list of line items, each with a name, image, unit, id, and int salePrice, count, ticket
 * and type. Every item field is settable, and two public flags sit beside them for callers to
 * toggle.
 */
package com.bribeza.dingtone.util.Bean;

import java.io.Serializable;
import java.util.List;

public class CarPayListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Items are Serializable so a single item can travel whole through Java serialization. The
     * outer wrapper is not Serializable, so serializing the wrapper itself would throw
     * NotSerializableException.
     */
    public static class ListBean implements Serializable {

        private int count;
        private String id;
        private String mainImg;
        private String name;
        private int salePrice;
        private int ticket;
        private int type;
        private String unit;
        /**
         * Public and mutable with no accessor; callers flip these two flags directly, and both
         * default to false.
         */
        public boolean isCheck;
        /**
         * isTicket is separate from the int ticket field, and no code in this class keeps the two
         * in step.
         */
        public boolean isTicket;

        /**
         * count and the other int fields default to 0 when never set.
         */
        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMainImg() {
            return mainImg;
        }

        public void setMainImg(String mainImg) {
            this.mainImg = mainImg;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getSalePrice() {
            return salePrice;
        }

        public void setSalePrice(int salePrice) {
            this.salePrice = salePrice;
        }

        public int getTicket() {
            return ticket;
        }

        public void setTicket(int ticket) {
            this.ticket = ticket;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }
}
