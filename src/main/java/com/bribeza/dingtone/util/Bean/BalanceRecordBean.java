/*
 * Read-only balance history: a list of entries, each with a name, creation time, num and type.
 */
package com.bribeza.dingtone.util.Bean;

import java.util.List;

public class BalanceRecordBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String createTime;
        private String name;
        /**
         * num and type are separate ints, and nothing here ties the sign or meaning of num to
         * type.
         */
        private int num;
        private int type;

        public String getCreateTime() {
            return createTime;
        }

        public String getName() {
            return name;
        }

        public int getNum() {
            return num;
        }

        public int getType() {
            return type;
        }
    }
}
