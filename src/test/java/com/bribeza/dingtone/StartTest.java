/*
 * Drives the start from SplashActivity through LauncherActivity to the guide, the login screen or
 * the main tabs, and the advert shown during the launcher's countdown. Stored preferences decide
 * whether the guide shows, and the token decides between login and main tabs. Advert tests edit
 * the server's advert object through reflection and point RxJava's computation scheduler at a
 * TestScheduler, so the countdown moves only when the test advances it; both are restored
 * afterwards.
 */
package com.bribeza.dingtone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.bribeza.dingtone.base.util.AppConfig;
import com.bribeza.dingtone.base.util.SpUtil;
import com.bribeza.dingtone.base.util.Util;
import com.bribeza.dingtone.index.IndexActivity;
import com.bribeza.dingtone.index.guide.GuideActivity;
import com.bribeza.dingtone.index.launcher.LauncherActivity;
import com.bribeza.dingtone.index.splash.SplashActivity;
import com.bribeza.dingtone.login.LoginActivity;
import com.bribeza.dingtone.mall.detail.GoodDetailActivity;
import com.bribeza.dingtone.mine.set.article.ArticleActivity;
import com.google.gson.JsonObject;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import server.StubServer;

/** Job 1: the start, from the launcher activity through the advert's countdown and its tap targets. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * The application context, where SpUtil stores the flags read on start.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /** The advert's countdown clock (the app's Rx timers), moved on by the test. */
    private final TestScheduler clock = new TestScheduler();

    private Activity startApp() {
        // Splash starts the launcher first; waiting 3500 ms lets the launcher move on before its
        // next start is followed.
        Activity launcher = AppRun.follow(AppRun.open(SplashActivity.class));
        AppRun.wait(3500);
        return AppRun.follow(launcher);
    }

    @After
    public void realClock() {
        // Setting null restores RxJava's default scheduler and error handling, so one test's
        // TestScheduler or collecting handler does not reach later tests.
        RxJavaPlugins.setComputationSchedulerHandler(null);
        RxJavaPlugins.setErrorHandler(null);
    }

    /** Starts the app with the server's advert set to this target, 1 s into the countdown. */
    private Activity launcherWithAdvert(String type, String content) throws Exception {
        return launcherWithAdvert(advert -> {
            advert.addProperty("type", type);
            advert.addProperty("content", content);
        });
    }

    private Activity launcherWithAdvert(Consumer<JsonObject> edit) throws Exception {
        seenGuide();
        // The scheduler hook must be in place before the launcher subscribes its timers, or they
        // would run on the real computation scheduler.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        Field db = StubServer.class.getDeclaredField("db");
        db.setAccessible(true);
        // StubServer keeps its data in a private db object whose advert field is the JSON served
        // as the advert; both are reached by reflection.
        Object store = db.get(AppRun.SERVER);
        Field field = store.getClass().getDeclaredField("advert");
        field.setAccessible(true);
        JsonObject advert = (JsonObject) field.get(store);
        // The deep copy keeps the seeded advert, because edit changes the served object in place.
        JsonObject seeded = advert.deepCopy();
        edit.accept(advert);
        Activity launcher;
        try {
            launcher = AppRun.follow(AppRun.open(SplashActivity.class));
        } finally {
            // The seeded advert goes back once the launcher has loaded, even if opening fails, so
            // later starts and tests see the original.
            field.set(store, seeded);
        }
        // Advancing the test clock one second and settling lets the countdown update the screen
        // before the caller reads it.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        AppRun.settle();
        return launcher;
    }

    private void seenGuide() {
        SpUtil.save(context, "isFirstLaunch", false);
        // Storing the running version code as the one already seen keeps the upgrade check from
        // showing the guide.
        SpUtil.save(context, "versionCode", Util.getVersionCode(context));
    }

    @Test
    public void firstLaunchShowsTheGuide() {
        Activity launcher = AppRun.follow(AppRun.open(SplashActivity.class));
        // Fresh preferences mean a first launch, so the launcher's next start is the guide.
        assertEquals(GuideActivity.class, AppRun.follow(launcher).getClass());
    }

    @Test
    public void withoutATokenTheAppOpensTheLoginScreen() {
        seenGuide();
        // No token is stored, so the start ends on the login screen.
        assertEquals(LoginActivity.class, startApp().getClass());
    }

    @Test
    public void withATokenTheAppOpensTheMainTabs() {
        seenGuide();
        AppRun.loginAs(AppRun.DEMO_PHONE, AppRun.DEMO_PASSWORD);
        assertEquals(IndexActivity.class, startApp().getClass());
    }

    @Test
    public void tappingTheAdvertOpensItsGoodsOverTheLoginScreen() throws Exception {
        // Type "0" with content "101" asks for the goods detail of that item, whose title comes
        // from the server.
        Activity launcher = launcherWithAdvert("0", "101");
        assertEquals("3秒", ((TextView) launcher.findViewById(R.id.act_launcher_tv_countdown)).getText().toString());
        AccountRun.click(launcher, R.id.act_launcher_img_pic);
        Activity goods = AppRun.follow(launcher);
        assertEquals(GoodDetailActivity.class, goods.getClass());
        assertTrue(AppRun.texts(goods).contains("清泉山泉水 18.9L"));
        // After the goods screen the launcher also starts the login screen, since no token is
        // stored, and finishes, so the goods page opens over it.
        assertEquals(LoginActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void advertLinksOpenTheBrowserAndArticlesTheArticleScreen() throws Exception {
        // Type "1" treats the content as a web address and hands it to a browser with ACTION_VIEW.
        Activity launcher = launcherWithAdvert("1", "http://127.0.0.1/files/share/goods.html");
        AccountRun.click(launcher, R.id.act_launcher_img_pic);
        Intent link = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("http://127.0.0.1/files/share/goods.html", link.getDataString());

        // Type "2" treats the content as HTML, which ArticleActivity loads unchanged into its
        // WebView.
        launcher = launcherWithAdvert("2", "<p>夏季送水优惠</p>");
        AccountRun.click(launcher, R.id.act_launcher_img_pic);
        Activity article = AppRun.follow(launcher);
        assertEquals(ArticleActivity.class, article.getClass());
        ShadowWebView web = shadowOf((WebView) article.findViewById(R.id.act_article_webView));
        assertEquals("<p>夏季送水优惠</p>", web.getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void anAdvertImageThatFailsToDownloadLeavesTheCountdownRunning() throws Exception {
        List<Throwable> unhandled = new ArrayList<>();
        // Errors RxJava cannot deliver to a subscriber go to this handler instead of being
        // rethrown, so a failed download that escapes the launcher lands in the list.
        RxJavaPlugins.setErrorHandler(unhandled::add);
        // A file path the server does not have, on the server's own port, so the image request
        // fails.
        String missing = "http://127.0.0.1:" + AppRun.SERVER.port() + "/files/missing.jpg";
        Activity launcher = launcherWithAdvert(advert -> advert.addProperty("image", missing));
        assertEquals("3秒", ((TextView) launcher.findViewById(R.id.act_launcher_tv_countdown)).getText().toString());
        // the next start finds the same address stored as the cached advert's
        SpUtil.save(context, "advertising_url", missing);
        // The second start takes the cached-address path with the same failing image, and it must
        // raise nothing either.
        launcherWithAdvert(advert -> advert.addProperty("image", missing));
        assertEquals(List.of(), unhandled);
    }

    @Test
    public void afterAnUpgradeTheGuideShowsOnce() {
        SpUtil.save(context, "isFirstLaunch", false);
        // A stored version one below the running one counts as an upgrade, so the guide shows even
        // though the first-launch flag is false.
        SpUtil.save(context, "versionCode", Util.getVersionCode(context) - 1);
        assertEquals(GuideActivity.class, AppRun.follow(AppRun.follow(AppRun.open(SplashActivity.class))).getClass());

        // The second start holds the countdown on the frozen test clock; a launcher that is not
        // finishing shows it did not head to the guide again.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        Activity launcher = AppRun.follow(AppRun.open(SplashActivity.class));
        assertEquals(LauncherActivity.class, launcher.getClass());
        assertFalse(launcher.isFinishing());
    }
}
