/*
 * Read-only pair of in and out values, both kept as strings.
 */
package com.bribeza.dingtone.util.Bean;

public class PointRecordInOutBean {

    private String in;
    private String out;

    public String getIn() {
        return in;
    }

    public String getOut() {
        return out;
    }
}
