/*
 * Read-only details of one item: id, name, description, detail text, url, unit, an image list, and
 * int sale price, ticket count and type.
 */
package com.bribeza.dingtone.util.Bean;

import java.util.List;

public class GoodsDetailsBean {

    private String description;
    private String detail;
    private String id;
    private List<String> mainImgs;
    private String name;
    /**
     * The int fields here default to 0 when absent, while the strings and the image list default
     * to null.
     */
    private int salePrice;
    private int ticketNum;
    private int type;
    private String unit;
    private String url;

    public String getDescription() {
        return description;
    }

    public String getDetail() {
        return detail;
    }

    public String getId() {
        return id;
    }

    public List<String> getMainImgs() {
        return mainImgs;
    }

    public String getName() {
        return name;
    }

    public int getSalePrice() {
        return salePrice;
    }

    public int getTicketNum() {
        return ticketNum;
    }

    public int getType() {
        return type;
    }

    public String getUnit() {
        return unit;
    }

    public String getUrl() {
        return url;
    }
}
