/*
 * Write-only request with content text and with images held as one string rather than a list.
 */
package com.bribeza.dingtone.util.Bean;

public class FeedbackPostBean {

    private String content;
    private String images;

    public void setContent(String content) {
        this.content = content;
    }

    public void setImages(String images) {
        this.images = images;
    }
}
