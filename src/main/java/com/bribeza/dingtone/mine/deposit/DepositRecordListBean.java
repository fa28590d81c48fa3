/*
 * Read-only deposit summary: two counts plus a list of deposit records, each a DetailVOListBean.
 */
package com.bribeza.dingtone.mine.deposit;

import java.util.List;

public class DepositRecordListBean {

    private int bucketCount;
    /**
     * Null until filled. The counts are separate fields, so nothing here keeps them equal to the
     * list size.
     */
    private List<DetailVOListBean> detailVOList;
    private int facilityCount;

    public int getBucketCount() {
        return bucketCount;
    }

    public List<DetailVOListBean> getDetailVOList() {
        return detailVOList;
    }

    public int getFacilityCount() {
        return facilityCount;
    }

    /**
     * One deposit entry, with amount, name, deposit type, time and a separate type field.
     */
    public static class DetailVOListBean {

        private long depositMoney;
        private String depositName;
        private int depositType;
        private String time;
        private int type;

        public long getDepositMoney() {
            return depositMoney;
        }

        public String getDepositName() {
            return depositName;
        }

        public int getDepositType() {
            return depositType;
        }

        public String getTime() {
            return time;
        }

        public int getType() {
            return type;
        }
    }
}
