/*
 * Read-only holder of ticket records, each with creation time text, goods name, an integer price
 * and ticket name; nothing here assigns the fields, so unset getters return null or 0.
 */
package com.bribeza.dingtone.util.Bean;

import java.util.List;

public class UserTicketRecordBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String createTime;
        private String goodsName;
        private int price;
        private String ticketName;

        public String getCreateTime() {
            return createTime;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public int getPrice() {
            return price;
        }

        public String getTicketName() {
            return ticketName;
        }
    }
}
