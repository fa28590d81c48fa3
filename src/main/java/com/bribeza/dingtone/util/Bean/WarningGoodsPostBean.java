/*
 * Write-only holder of a name and an integer type: setters only, no getters.
 */
package com.bribeza.dingtone.util.Bean;

public class WarningGoodsPostBean {

    private String name;
    private int type;

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }
}
