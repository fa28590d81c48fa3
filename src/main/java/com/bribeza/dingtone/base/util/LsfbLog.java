/*
 * Thin wrappers over Log.e with a shared default tag; String.valueOf turns a null message into the
 * text "null".
 */
package com.bribeza.dingtone.base.util;

import android.util.Log;

public class LsfbLog {

    private static final String TAG = "Lsfb";

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
    }
}
