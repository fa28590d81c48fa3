package com.bribeza.dingtone.notice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

import cn.jpush.android.api.JPushInterface;

/**
 * Shows a pushed custom message as NoticeActivity: the push's extras (JSON) carry its "type",
 * the message is the text shown.
 */
public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String type = "";
        try {
            type = new JSONObject(String.valueOf(intent.getStringExtra(JPushInterface.EXTRA_EXTRA))).optString("type");
        } catch (JSONException e) {
            // no extras: NoticeActivity closes itself for an unknown type
        }
        context.startActivity(new Intent(context, NoticeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("type", type).putExtra("message", intent.getStringExtra(JPushInterface.EXTRA_MESSAGE)));
    }
}
