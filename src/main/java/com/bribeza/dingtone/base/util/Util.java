/*
 * Small static helpers on a Context: reading the app's own package version, copying to the
 * clipboard and placing a call, plus a null check.
 */
package com.bribeza.dingtone.base.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

public class Util {

    public static <T> T checkNotNull(T obj) {
        if (obj == null) {
            // Throws with no message; otherwise obj comes back unchanged, so the check can wrap an
            // expression inline.
            throw new NullPointerException();
        }
        return obj;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The app looks up its own package, so this exception is unexpected; it is rethrown
            // unchecked.
            throw new IllegalStateException(e);
        }
    }

    public static int getVersionCode(Context context) {
        // The long version code holds versionCodeMajor in its upper 32 bits; the cast keeps the
        // lower 32, the plain versionCode.
        return (int) packageInfo(context).getLongVersionCode();
    }

    public static String getVersionName(Context context) {
        return packageInfo(context).versionName;
    }

    /**
     * Puts text on the clipboard; false when there is no clipboard service.
     */
    public static boolean copy(Context context, CharSequence text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) {
            return false;
        }
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
        return true;
    }

    /**
     * Dials phone directly (the caller holds CALL_PHONE).
     */
    public static void callPhone(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        if (!(context instanceof android.app.Activity)) {
            // A non-activity context has no task, so Android requires NEW_TASK to start the call
            // screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
