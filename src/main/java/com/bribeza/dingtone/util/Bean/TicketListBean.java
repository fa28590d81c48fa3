/*
 * Read-only wrapper for a list of entries. Each entry is Serializable and has an int id and price,
 * a name, a goods name and a public selected flag.
 */
package com.bribeza.dingtone.util.Bean;

import java.io.Serializable;
import java.util.List;

public class TicketListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Only the entries are Serializable, not the wrapper, so pass single entries or copy them into
     * a serializable list.
     */
    public static class ListBean implements Serializable {

        private String goodsName;
        private int id;
        private String name;
        private int price;
        /**
         * Public with no accessor, defaulting to false; callers flip it directly.
         */
        public boolean selected;

        public String getGoodsName() {
            return goodsName;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getPrice() {
            return price;
        }
    }
}
