/*
 * Read-only content text plus a list of options, each with an id and int recharge, free and
 * surplus amounts.
 */
package com.bribeza.dingtone.util.Bean;

import java.util.List;

public class RechargePromotionListBean {

    private String content;
    private List<ListBean> list;

    public String getContent() {
        return content;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private int freeMoney;
        private String id;
        private int rechargeMoney;
        private int surplus;
        /**
         * Public mutable flag with no accessor, defaulting to false. Callers set it directly, and
         * nothing in this class limits how many options are checked at once.
         */
        public boolean ischeck;

        public int getFreeMoney() {
            return freeMoney;
        }

        public String getId() {
            return id;
        }

        public int getRechargeMoney() {
            return rechargeMoney;
        }

        public int getSurplus() {
            return surplus;
        }
    }
}
