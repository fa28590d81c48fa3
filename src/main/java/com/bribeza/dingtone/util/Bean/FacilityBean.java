/*
 * Read-only detail with a name, description, detail text, image list and a list of items. Each
 * item has an id and two nested price records, and each record is a name with an int price.
 */
package com.bribeza.dingtone.util.Bean;

import java.util.List;

public class FacilityBean {

    private String description;
    private String detail;
    private List<ItemsBean> items;
    private List<String> mainImgs;
    private String name;

    public String getDescription() {
        return description;
    }

    public String getDetail() {
        return detail;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public List<String> getMainImgs() {
        return mainImgs;
    }

    public String getName() {
        return name;
    }

    /**
     * Each item pairs a facility price with a goods price, and either stays null if never
     * assigned, so check it before reading its price.
     */
    public static class ItemsBean {

        private FacilityPriceBean facilityPrice;
        private GoodsPriceBean goodsPrice;
        private String id;

        public FacilityPriceBean getFacilityPrice() {
            return facilityPrice;
        }

        public GoodsPriceBean getGoodsPrice() {
            return goodsPrice;
        }

        public String getId() {
            return id;
        }

        public static class FacilityPriceBean {

            private String name;
            /**
             * The int price defaults to 0 if absent, which cannot be told apart from a real zero
             * price.
             */
            private int price;

            public String getName() {
                return name;
            }

            public int getPrice() {
                return price;
            }
        }

        /**
         * Has the same shape as FacilityPriceBean but is a separate type, so the two cannot be
         * swapped.
         */
        public static class GoodsPriceBean {

            private String name;
            private int price;

            public String getName() {
                return name;
            }

            public int getPrice() {
                return price;
            }
        }
    }
}
