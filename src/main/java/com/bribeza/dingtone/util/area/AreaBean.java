/*
 * A tree node for area picking: an id, a display name and child areas of the same type, so a
 * single class serves every level of nesting.
 */
package com.bribeza.dingtone.util.area;

import java.util.List;

public class AreaBean {

    private List<AreaBean> children;
    private String ext_name;
    private String id;

    public List<AreaBean> getChildren() {
        return children;
    }

    public String getExt_name() {
        return ext_name;
    }

    public String getId() {
        return id;
    }

    /** The picker's wheels show each area by its name. */
    @Override
    public String toString() {
        return ext_name;
    }
}
