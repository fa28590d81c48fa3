/*
 * Application entry point that sets up app-wide defaults and third-party SDKs when any process of
 * the app starts. The static block registers the default pull-to-refresh header and footer once
 * per process. onCreate installs the default loading adapter first, then initializes Umeng, WeChat
 * and JPush in every process. AppManager and Baidu Map are initialized only in the main process.
 * The main process is found by comparing the package name with the name of the process whose pid
 * matches this one.
 */
package com.bribeza.dingtone;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.bribeza.dingtone.base.util.AppManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import java.util.List;

public class MyApplication extends Application {

    static {
        // Runs at class load, so the creators are registered before any SmartRefreshLayout in this
        // process is built and asks for a header or footer.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            //设置全局的Header构建器
            layout.setPrimaryColorsId(android.R.color.white);//全局设置主题颜色
            return new ClassicsHeader(context);//指定为经典Header
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            //指定为经典Footer
            return new ClassicsFooter(context);
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        com.bribeza.dingtone.base.loading.Loading.initDefault(new com.bribeza.dingtone.base.loading.DefaultLoadingAdapter());
        String packageName = getPackageName();
        String processName = getProcessName(this);
        // A null process name never equals the package name, so main-process setup is skipped
        // whenever the lookup fails.
        if (packageName.equals(processName)) {
            initInMainProcess();
        }


        // 友盟统计初始化
        initUmeng();

        // 微信
        IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp(getString(R.string.wechat_app_id));

        // 极光推送
        JPushInterface.setDebugMode(false); 	// 关闭调试日志
        JPushInterface.init(this);

    }

    /**
     * Looks up the running process with this pid and returns its name, or null when the service,
     * the process list or the name is unavailable.
     */
    private String getProcessName(Context context) {
        ActivityManager activityManager =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return null;
        }
        List<ActivityManager.RunningAppProcessInfo> runningProcesses
                = activityManager.getRunningAppProcesses();
        if (runningProcesses == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
            if (processInfo.pid == android.os.Process.myPid()) {
                if (processInfo.processName != null) {
                    return processInfo.processName;
                }
            }
        }
        return null;
    }

    /**
     * 在主进程中初始化的东西
     */
    private void initInMainProcess() {
        // Reached only from the main-process branch of onCreate, so secondary processes skip
        // AppManager and map SDK setup.
        AppManager.getInstance().init(this);
        // 百度地图
        SDKInitializer.initialize(this);
    }

    /**
     * 友盟统计
     */
    private void initUmeng() {
        UMConfigure.setLogEnabled(true);
        // The channel passed here is the fixed string "Umeng", and the key and secret are read
        // from string resources.
        UMConfigure.init(this, getString(R.string.umeng_app_key), "Umeng", UMConfigure.DEVICE_TYPE_PHONE, getString(R.string.umeng_secret));

        PlatformConfig.setWeixin(getString(R.string.wechat_app_id), getString(R.string.wechat_app_secret));
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
    }

}
