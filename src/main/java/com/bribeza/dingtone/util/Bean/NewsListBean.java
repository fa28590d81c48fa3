/*
 * Read-only wrapper for a list of news entries, each an id, image, title and update time string.
 */
package com.bribeza.dingtone.util.Bean;

import java.util.List;

public class NewsListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String id;
        private String img;
        private String title;
        /**
         * The time is kept as a raw string, and no parsing happens in this class.
         */
        private String updateTime;

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public String getUpdateTime() {
            return updateTime;
        }
    }
}
