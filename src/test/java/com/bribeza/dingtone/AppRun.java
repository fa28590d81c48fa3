package com.bribeza.dingtone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bribeza.dingtone.base.util.AppConfig;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import server.StubServer;

/**
 * Runs the app's screens under Robolectric against the server stand-in, started once in this process.
 */
public final class AppRun {
    public static final StubServer SERVER;
    public static final String DEMO_PHONE = "13800000000";
    public static final String DEMO_PASSWORD = "123456";

    static {
        try {
            SERVER = StubServer.start(0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("dingtone.baseUrl", "http://127.0.0.1:" + SERVER.port() + "/");
    }

    private AppRun() {
    }

    /** Lets the main thread and the network calls run until the app waits for the user. */
    public static void settle() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        int quiet = 0;
        for (int i = 0; i < 400 && quiet < 10; i++) {
            quiet = looper.isIdle() ? quiet + 1 : 0;
            looper.idle();
            sleep(20);
        }
    }

    /** Lets the given time pass, on the main thread's clock and for the app's background timers alike. */
    public static void wait(int millis) {
        for (int waited = 0; waited < millis; waited += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            sleep(50);
        }
        settle();
    }

    private static void sleep(int millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    public static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent());
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        intent.setClassName(org.robolectric.RuntimeEnvironment.getApplication(), screen.getName());
        // ButterKnife's double-tap guard is static and re-armed by a posted task, which an earlier test's end may
        // have dropped; without this, every later bound click in the run would be ignored.
        org.robolectric.util.ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    /** Opens the screen the given one started last, as Android would; null if it started none. */
    public static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (next == null || next.getComponent() == null) {
            return null;
        }
        try {
            return open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Logs in as a user through the server's login call and keeps the token as the login screen does. */
    public static void loginAs(String phone, String password) {
        String json = "{\"username\":\"" + phone + "\",\"password\":\"" + password + "\",\"logonType\":\"0\"}";
        AppConfig.saveToken(post("APP/API/Login/login", json).replaceAll(".*\"data\":\"([^\"]*)\".*", "$1"));
    }

    /** Registers a new user with the SMS code the server printed and logs in as it. */
    public static void loginAsNewUser(String phone) {
        post("APP/API/Login/register/" + phone, null);
        String json = "{\"phone\":\"" + phone + "\",\"password\":\"" + DEMO_PASSWORD + "\",\"checkCode\":\""
                + SERVER.lastCode(phone) + "\"}";
        AppConfig.saveToken(post("APP/API/Login/register", json).replaceAll(".*\"data\":\"([^\"]*)\".*", "$1"));
    }

    private static String post(String path, String json) {
        Request.Builder request = new Request.Builder().url("http://127.0.0.1:" + SERVER.port() + "/" + path);
        request = json == null ? request.get()
                : request.post(RequestBody.create(MediaType.parse("application/json"), json));
        try (okhttp3.Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return response.body().string();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The texts a user sees on the screen, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
