/*
 * Read-only holder for a single name string, null until assigned.
 */
package com.bribeza.dingtone.util.Bean;

public class EstateEntityBean {

    private String name;

    public String getName() {
        return name;
    }
}
