package com.bribeza.dingtone.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.bribeza.dingtone.base.util.AppConfig;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class LittleUtils {

    /**
     * Area code of the city picked on the home page; "" until one is picked.
     */
    public static String adcode = "";
    /**
     * Number of devices the user holds.
     */
    public static int FACILITY_NUMBER = 0;
    /**
     * Goods may be bought without holding a device.
     */
    public static boolean FACILITY_BUY_GOODS_FLAG = false;
    /**
     * The cart changed elsewhere and must be reloaded.
     */
    public static boolean CarIsRefresh = false;
    /**
     * Volume of one water bucket, in the unit of the devices' water figures (ml).
     */
    public static float NetContent = 18900f;
    /**
     * How long an order may wait for payment after it is created, in ms.
     */
    public static long OrderTime = 30 * 60 * 1000L;

    /**
     * Cents to yuan with two decimals: 1250 -> "12.50".
     */
    public static String centsTOyuan(int cents) {
        return centsTOyuanLong(cents);
    }

    public static String centsTOyuanInt(int cents) {
        return centsTOyuanLong(cents);
    }

    public static String centsTOyuanLong(long cents) {
        return BigDecimal.valueOf(cents, 2).toPlainString();
    }

    public static void T(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * True with a token; without one it opens the login screen and returns false.
     */
    public static boolean isLogin(Context context) {
        if (!TextUtils.isEmpty(AppConfig.getToken())) {
            return true;
        }
        // named rather than referenced, so these helpers do not depend on the login screen
        Intent intent = new Intent().setClassName(context, "com.bribeza.dingtone.login.LoginActivity");
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return false;
    }

    /**
     * A mainland mobile number: 11 digits starting 13-19.
     */
    public static boolean isMobileNO(String mobile) {
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isQQClientAvailable(Context context) {
        return isInstalled(context, "com.tencent.mobileqq");
    }

    public static boolean isWeixinAvilible(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    public static boolean isZfbClientAvailable(Context context) {
        return isInstalled(context, "com.eg.android.AlipayGphone");
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" to epoch ms; 0 when it cannot be read.
     */
    public static long getTimeMillis(String time) {
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * Seconds as "mm:ss" (90 -> "01:30"); below zero shows "00:00".
     */
    public static String formatSecond(long seconds) {
        seconds = Math.max(0, seconds);
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
