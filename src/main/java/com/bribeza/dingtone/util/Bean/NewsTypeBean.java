/*
 * Read-only wrapper for a list of entries, each a string id and title pair.
 */
package com.bribeza.dingtone.util.Bean;

import java.util.List;

public class NewsTypeBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
