/*
 * Recursive node with an id and a name, whose list holds child nodes of the same type, so nesting
 * can go to any depth. The list stays null unless assigned.
 */
package com.bribeza.dingtone.util.Bean;

import java.util.List;

public class GoodsTypeBean {

    private String id;
    private String name;
    private List<GoodsTypeBean> list;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<GoodsTypeBean> getList() {
        return list;
    }
}
