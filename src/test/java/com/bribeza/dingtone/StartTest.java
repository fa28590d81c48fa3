package com.bribeza.dingtone;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;

import com.bribeza.dingtone.base.util.AppConfig;
import com.bribeza.dingtone.base.util.SpUtil;
import com.bribeza.dingtone.base.util.Util;
import com.bribeza.dingtone.index.IndexActivity;
import com.bribeza.dingtone.index.guide.GuideActivity;
import com.bribeza.dingtone.index.splash.SplashActivity;
import com.bribeza.dingtone.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 1: the start, from the launcher activity through the advert's countdown. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private Activity startApp() {
        Activity launcher = AppRun.follow(AppRun.open(SplashActivity.class));
        AppRun.wait(3500);
        return AppRun.follow(launcher);
    }

    private void seenGuide() {
        SpUtil.save(context, "isFirstLaunch", false);
        SpUtil.save(context, "versionCode", Util.getVersionCode(context));
    }

    @Test
    public void firstLaunchShowsTheGuide() {
        Activity launcher = AppRun.follow(AppRun.open(SplashActivity.class));
        assertEquals(GuideActivity.class, AppRun.follow(launcher).getClass());
    }

    @Test
    public void withoutATokenTheAppOpensTheLoginScreen() {
        seenGuide();
        assertEquals(LoginActivity.class, startApp().getClass());
    }

    @Test
    public void withATokenTheAppOpensTheMainTabs() {
        seenGuide();
        AppRun.loginAs(AppRun.DEMO_PHONE, AppRun.DEMO_PASSWORD);
        assertEquals(IndexActivity.class, startApp().getClass());
    }
}
