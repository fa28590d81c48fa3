/*
 * Write-only request holding a single name string.
 */
package com.bribeza.dingtone.util.Bean;

public class GoodsSearchPostBean {

    private String name;

    public void setName(String name) {
        this.name = name;
    }
}
