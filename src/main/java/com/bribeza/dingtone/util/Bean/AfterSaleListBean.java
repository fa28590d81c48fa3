package com.bribeza.dingtone.util.Bean;

import java.util.List;

/**
 * Read-only list of after-sale records. Each ListBean has a device id, record id, name, image,
 * note, bind time and type.
 */
public class AfterSaleListBean {

    private List<ListBean> list;

    /**
     * Returns the stored list itself, or null if it was never set.
     */
    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String bindTime;
        private String deviceId;
        private String id;
        private String img;
        private String name;
        private String note;
        /**
         * A plain int that nothing here interprets.
         */
        private int type;

        public String getBindTime() {
            return bindTime;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public String getNote() {
            return note;
        }

        public int getType() {
            return type;
        }
    }
}
