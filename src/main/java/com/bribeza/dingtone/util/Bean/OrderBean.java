/*
 * Read-only wrapper for a list of orders. Each order has an id, an order id, int status and type,
 * and a list of OrderRecordItemsBean lines, the same item type OrderDetailBean uses.
 */
package com.bribeza.dingtone.util.Bean;

import com.bribeza.dingtone.mine.orderGood.OrderRecordItemsBean;
import java.util.List;

public class OrderBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String id;
        private String orderId;
        private List<OrderRecordItemsBean> orderRecordItems;
        /**
         * status and type are ints that default to 0 when absent, so 0 cannot be told apart from a
         * missing value.
         */
        private int status;
        private int type;

        public String getId() {
            return id;
        }

        public String getOrderId() {
            return orderId;
        }

        public List<OrderRecordItemsBean> getOrderRecordItems() {
            return orderRecordItems;
        }

        public int getStatus() {
            return status;
        }

        public int getType() {
            return type;
        }
    }
}
