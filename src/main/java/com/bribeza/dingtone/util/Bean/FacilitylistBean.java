/*
 * Read-only wrapper for a list of entries, each with a cid, an int deposit, an image and a name.
 */
package com.bribeza.dingtone.util.Bean;

import java.util.List;

public class FacilitylistBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String cid;
        /**
         * As an int, deposit defaults to 0 when absent, while the other fields default to null.
         */
        private int deposit;
        private String img;
        private String name;

        public String getCid() {
            return cid;
        }

        public int getDeposit() {
            return deposit;
        }

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }
    }
}
