/*
 * Read-only wrapper for a list of goods entries; GoodsSearchBean extends it to reuse the same
 * shape.
 */
package com.bribeza.dingtone.util.Bean;

import java.util.List;

public class GoodsListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String id;
        private List<String> mainImgs;
        private String name;
        private int salePrice;
        private int ticketNum;
        private int type;
        private String unit;
        /**
         * Public with no accessor, so callers flip it directly. It defaults to false and is the
         * only field of an entry that can change after creation.
         */
        public boolean isCheck;

        public String getId() {
            return id;
        }

        public List<String> getMainImgs() {
            return mainImgs;
        }

        public String getName() {
            return name;
        }

        public int getSalePrice() {
            return salePrice;
        }

        public int getTicketNum() {
            return ticketNum;
        }

        public int getType() {
            return type;
        }

        public String getUnit() {
            return unit;
        }
    }
}
