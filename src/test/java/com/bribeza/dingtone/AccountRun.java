package com.bribeza.dingtone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import io.reactivex.functions.Function;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicInteger;

import org.robolectric.shadows.ShadowToast;

/**
 * Test support of the start and account jobs: like AppRun, but each step also waits until the app's background
 * (Rx) work has finished, since a first network call in a test JVM can take longer than AppRun.settle's quiet spell.
 */
final class AccountRun {
    private static final AtomicInteger RUNNING = new AtomicInteger();
    private static final Function<Runnable, Runnable> COUNTED = task -> () -> {
        RUNNING.incrementAndGet();
        try {
            task.run();
        } finally {
            RUNNING.decrementAndGet();
        }
    };

    private AccountRun() {
    }

    /** Counts the app's Rx tasks from now on (again, if a test reset the Rx hooks). */
    static void watch() {
        if (RxJavaPlugins.getScheduleHandler() != COUNTED) {
            RxJavaPlugins.setScheduleHandler(COUNTED);
        }
    }

    static void settle() {
        long end = System.currentTimeMillis() + 30_000;
        do {
            AppRun.settle();
        } while ((RUNNING.get() > 0 || !shadowOf(Looper.getMainLooper()).isIdle()) && System.currentTimeMillis() < end);
    }

    static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent());
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        watch();
        T activity = AppRun.open(screen, intent);
        settle();
        return activity;
    }

    /** Opens the screen the given one started last, once it has loaded. */
    static Activity follow(Activity from) {
        watch();
        Activity next = AppRun.follow(from);
        settle();
        return next;
    }

    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    static void click(Activity screen, int id) {
        watch();
        screen.findViewById(id).performClick();
        settle();
    }

    /** Taps the link in the given text view whose words are these. */
    static void clickLink(Activity screen, int id, String words) {
        TextView view = screen.findViewById(id);
        Spanned text = (Spanned) view.getText();
        for (ClickableSpan link : text.getSpans(0, text.length(), ClickableSpan.class)) {
            if (text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString().equals(words)) {
                link.onClick(view);
                settle();
                return;
            }
        }
        throw new AssertionError("no link " + words + " in " + text);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
