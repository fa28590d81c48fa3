/*
 * Read-only holder for content, image and type strings.
 */
package com.bribeza.dingtone.util.Bean;

public class ShowadvertBean {

    private String content;
    private String image;
    private String type;

    public String getContent() {
        return content;
    }

    public String getImage() {
        return image;
    }

    public String getType() {
        return type;
    }
}
