/*
 * Read-only result holding a list of records, each with an app name, a creation time string and an
 * int num.
 */
package com.bribeza.dingtone.util.Bean;

import java.util.List;

public class DepositRecordBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String appName;
        private String createTime;
        /**
         * Defaults to 0 when absent.
         */
        private int num;

        public String getAppName() {
            return appName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getNum() {
            return num;
        }
    }
}
