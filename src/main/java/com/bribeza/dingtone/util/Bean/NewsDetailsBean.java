/*
 * Read-only article detail: title, content, image, url, creation time, int browse count and
 * commodity, and a list of linked goods entries. Each goods entry has an id, name, image and unit
 * plus int price, ticket and type.
 */
package com.bribeza.dingtone.util.Bean;

import java.util.List;

public class NewsDetailsBean {

    private int browseCount;
    /**
     * Defaults to 0 when absent, as browseCount does.
     */
    private int commodity;
    private String content;
    private String createTime;
    /**
     * May be null when no goods entries are present, so check before iterating.
     */
    private List<GoodsItemVOListBean> goodsItemVOList;
    private String img;
    private String title;
    private String url;

    public int getBrowseCount() {
        return browseCount;
    }

    public int getCommodity() {
        return commodity;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public List<GoodsItemVOListBean> getGoodsItemVOList() {
        return goodsItemVOList;
    }

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Has the same fields as CarPayListBean.ListBean minus count and the two flags, but it is a
     * separate type that is not Serializable and has no setters.
     */
    public static class GoodsItemVOListBean {

        private String id;
        private String mainImg;
        private String name;
        private int salePrice;
        private int ticket;
        private int type;
        private String unit;

        public String getId() {
            return id;
        }

        public String getMainImg() {
            return mainImg;
        }

        public String getName() {
            return name;
        }

        public int getSalePrice() {
            return salePrice;
        }

        public int getTicket() {
            return ticket;
        }

        public int getType() {
            return type;
        }

        public String getUnit() {
            return unit;
        }
    }
}
