/*
 * Read-only holder for one id string, null until assigned.
 */
package com.bribeza.dingtone.util.Bean;

public class ShowByFIdBean {

    private String id;

    public String getId() {
        return id;
    }
}
