// Stand-in for the Umeng share SDK's PlatformConfig: keeps the app keys of the share/sign-in platforms.
package com.umeng.socialize;

public class PlatformConfig {
    private static String[] sWeixin;
    private static String[] sQQZone;

    public static void setWeixin(String appId, String appSecret) {
        sWeixin = new String[]{appId, appSecret};
    }

    public static void setQQZone(String appId, String appKey) {
        sQQZone = new String[]{appId, appKey};
    }
}
