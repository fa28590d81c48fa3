/*
 * Read-only wrapper for a list of entries. Each entry is an id and name pair that, unlike the
 * wrapper, can also be changed through setters.
 */
package com.bribeza.dingtone.util.Bean;

import java.util.List;

public class EstatelistBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
