// Stand-in for the map SDK's SDKInitializer: there is no map service to start, only the context is kept.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static Context sContext;

    public static void initialize(Context context) {
        sContext = context.getApplicationContext();
    }
}
