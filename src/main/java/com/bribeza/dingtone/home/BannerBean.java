/*
 * Data holder for banner entries: each ListBean exposes an image, an integer type and a url
 * through getters.
 */
package com.bribeza.dingtone.home;

public class BannerBean {

    public static class ListBean {

        private String img;
        private int type;
        private String url;

        public String getImg() {
            return img;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }
    }
}
