/*
 * Read-only list of enterprises. Each nested ListBean gives an id and a name.
 */
package com.bribeza.dingtone.util.Bean;

import java.util.List;

public class AllEnterpriseListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String enterpriseName;
        private String id;

        public String getEnterpriseName() {
            return enterpriseName;
        }

        public String getId() {
            return id;
        }
    }
}
