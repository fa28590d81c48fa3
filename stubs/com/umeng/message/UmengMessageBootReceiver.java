// Stand-in for the Umeng push SDK's boot receiver: there is no push service to restart after boot.
package com.umeng.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class UmengMessageBootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
