package com.bribeza.dingtone;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start (README): the host's part of launching the app. Robolectric has created the application class; this
 * starts the manifest's MAIN/LAUNCHER activity with the server stand-in running, follows each activity the app starts
 * until it waits for the user, then prints the top activity and its texts and writes target/screen.png.
 * Not part of the test run: `mvn -q test -Dtest=LaunchApp` (add -Dlogin=true to start with the demo user's token).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Server stand-in on port " + AppRun.SERVER.port());
        if (Boolean.getBoolean("login")) {
            AppRun.loginAs(AppRun.DEMO_PHONE, AppRun.DEMO_PASSWORD);
        }
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        String launcher = app.getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo.name;
        if (Boolean.getBoolean("seenGuide")) {
            com.bribeza.dingtone.base.util.SpUtil.save(app, "isFirstLaunch", false);
        }
        Activity top = AppRun.open(Class.forName(launcher).asSubclass(Activity.class), main);
        for (Activity next = top; next != null; next = AppRun.follow(top)) {
            top = next;
            AppRun.wait(4000);
            System.out.println("started " + top.getClass().getName());
        }
        System.out.println("On top: " + top.getClass().getName());
        System.out.println("Texts: " + AppRun.texts(top));
        View root = top.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: target/screen.png");
        AppRun.SERVER.stop();
    }
}
