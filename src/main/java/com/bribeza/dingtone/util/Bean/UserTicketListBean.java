/*
 * Read-only holder of a ticket list, each entry a number string and a ticket name; nothing here
 * assigns the fields, so unset getters return null.
 */
package com.bribeza.dingtone.util.Bean;

import java.util.List;

public class UserTicketListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String num;
        private String ticketName;

        public String getNum() {
            return num;
        }

        public String getTicketName() {
            return ticketName;
        }
    }
}
