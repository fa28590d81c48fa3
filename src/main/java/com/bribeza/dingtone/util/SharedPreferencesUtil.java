/*
 * Both values live in the private "app_data" preferences file. The invoice request is kept as a
 * single Gson JSON string under one key and parsed back into an ApplyBillRequest on each read.
 */
package com.bribeza.dingtone.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.bribeza.dingtone.mine.bill.next.ApplyBillRequest;
import com.google.gson.Gson;

/**
 * The last invoice request (to prefill the next one) and the one-time permission prompt flag.
 */
public class SharedPreferencesUtil {

    private static final String SP_NAME = "app_data";
    private static final String KEY_BILL = "bill_edit_data";
    private static final String KEY_FIRST_PERMISSION = "first_permission";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The saved request, or an empty one.
     */
    public static ApplyBillRequest getBillEditData(Context context) {
        // With nothing saved, getString returns null and Gson parses null as null, so the empty
        // request below is returned.
        ApplyBillRequest request = new Gson().fromJson(sp(context).getString(KEY_BILL, null), ApplyBillRequest.class);
        return request == null ? new ApplyBillRequest() : request;
    }

    public static void saveBillEditData(Context context, ApplyBillRequest request) {
        // apply writes to disk in the background, but the new value is visible to reads straight
        // away.
        sp(context).edit().putString(KEY_BILL, new Gson().toJson(request)).apply();
    }

    /**
     * True until saveFistPermission is called.
     */
    public static boolean getFirstPermission(Context context) {
        // The default of true is what a fresh install or cleared app data reads.
        return sp(context).getBoolean(KEY_FIRST_PERMISSION, true);
    }

    public static void saveFistPermission(Context context) {
        sp(context).edit().putBoolean(KEY_FIRST_PERMISSION, false).apply();
    }
}
