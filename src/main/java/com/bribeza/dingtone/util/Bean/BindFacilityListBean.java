/*
 * Read-only holder for a list of bound devices. Each entry carries id, device id, bind time, name,
 * image, note, state and water strings plus an int fstate, and callers read entries through their
 * getters.
 */
package com.bribeza.dingtone.util.Bean;

import java.util.List;

public class BindFacilityListBean {

    /**
     * Stays null until something assigns it; getList returns this same reference, so changes a
     * caller makes to the list show up here.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String bindTime;
        private String deviceId;
        /**
         * This is the only numeric field in the entry, while state beside it is a string, so keep
         * the two apart when comparing.
         */
        private int fstate;
        private String id;
        private String img;
        private String name;
        private String note;
        private String state;
        private String water;

        public String getBindTime() {
            return bindTime;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public int getFstate() {
            return fstate;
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

        public String getState() {
            return state;
        }

        public String getWater() {
            return water;
        }
    }
}
