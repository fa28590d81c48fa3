package com.bribeza.dingtone.base.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Login token and app switches. The token is kept in SharedPreferences, so it survives restarts.
 */
public class AppConfig {

    /**
     * LogcatInterceptor logs HTTP traffic only when this is true.
     */
    public static boolean isDebug = true;

    private static final String SP_NAME = "app_config";
    private static final String KEY_TOKEN = "token";

    private static SharedPreferences sp() {
        return AppManager.getInstance().getApplicationContext()
                .getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * "" when not logged in, never null (it goes out as a header on every request).
     */
    public static String getToken() {
        return sp().getString(KEY_TOKEN, "");
    }

    public static void saveToken(String token) {
        sp().edit().putString(KEY_TOKEN, token == null ? "" : token).apply();
    }

    /**
     * A further token stored under key, "" if none.
     */
    public static String getOtherToken(String key) {
        return sp().getString(key, "");
    }

    /**
     * Forgets the token and every other stored login value.
     */
    public static void logout() {
        sp().edit().clear().apply();
    }
}
