/*
 * Read-only aggregate of four parts: banner entries, goods type entries, news entries, and one
 * facility info block that nests its own device list. Callers fetch each part through its getter
 * and then read the nested beans, since nothing here is settable. The Gson @SerializedName
 * annotation shows Gson maps this tree, and Gson uses field names as keys wherever no annotation
 * is given, so renaming a field changes the key it expects.
 */
package com.bribeza.dingtone.util.Bean;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class HomepageBean {

    /**
     * Any of these four may be null when absent, so check before iterating.
     */
    private List<BannerItemVOListBean> bannerItemVOList;
    private List<GoodsTypeItemVOListBean> goodsTypeItemVOList;
    private HomeFacilityInfoDetailVOBean homeFacilityInfoDetailVO;
    private List<NewsItemVOListBean> newsItemVOList;

    public List<BannerItemVOListBean> getBannerItemVOList() {
        return bannerItemVOList;
    }

    public List<GoodsTypeItemVOListBean> getGoodsTypeItemVOList() {
        return goodsTypeItemVOList;
    }

    public HomeFacilityInfoDetailVOBean getHomeFacilityInfoDetailVO() {
        return homeFacilityInfoDetailVO;
    }

    public List<NewsItemVOListBean> getNewsItemVOList() {
        return newsItemVOList;
    }

    /**
     * Here type is a string, unlike the int type fields in other beans, so compare it with equals
     * rather than ==.
     */
    public static class BannerItemVOListBean {

        private String gid;
        private String img;
        private String type;
        private String url;

        public String getGid() {
            return gid;
        }

        public String getImg() {
            return img;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class GoodsTypeItemVOListBean {

        private String id;
        private String img;
        private String name;

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Mixes number types: balance and cashPledge are long, while the ticket and water counts and
     * the current order arrive as strings, so convert those before any arithmetic.
     */
    public static class HomeFacilityInfoDetailVOBean {

        /**
         * A long leaves room past the int limit of 2,147,483,647, the ceiling for the int balance
         * fields in other beans.
         */
        private long balance;
        private long cashPledge;
        private String currentBucketOrder;
        private String hisUseWaterCount;
        private List<ListBean> list;
        private String ticketCount;
        private String todayUseWaterCount;

        public long getBalance() {
            return balance;
        }

        public long getCashPledge() {
            return cashPledge;
        }

        public String getCurrentBucketOrder() {
            return currentBucketOrder;
        }

        public String getHisUseWaterCount() {
            return hisUseWaterCount;
        }

        public List<ListBean> getList() {
            return list;
        }

        public String getTicketCount() {
            return ticketCount;
        }

        public String getTodayUseWaterCount() {
            return todayUseWaterCount;
        }

        /**
         * One entry per device in the block, each with a facility id, fcode, device secret,
         * product key, version, note and water string plus an int switchX.
         */
        public static class ListBean {

            private String deviceSecret;
            private String facilityId;
            private String fcode;
            private String note;
            private String productKey;
            /**
             * Because switch is a Java keyword, the field is named switchX and this annotation
             * binds it to the key switch. Without it, the value would stay at 0.
             */
            @SerializedName("switch")
            private int switchX;
            private String version;
            private String water;

            public String getDeviceSecret() {
                return deviceSecret;
            }

            public String getFacilityId() {
                return facilityId;
            }

            public String getFcode() {
                return fcode;
            }

            public String getNote() {
                return note;
            }

            public String getProductKey() {
                return productKey;
            }

            public int getSwitchX() {
                return switchX;
            }

            public String getVersion() {
                return version;
            }

            public String getWater() {
                return water;
            }
        }
    }

    /**
     * Has the same fields as NewsListBean.ListBean but is a separate type, so an instance cannot
     * be passed where the other is expected.
     */
    public static class NewsItemVOListBean {

        private String id;
        private String img;
        private String title;
        private String updateTime;

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public String getUpdateTime() {
            return updateTime;
        }
    }
}
