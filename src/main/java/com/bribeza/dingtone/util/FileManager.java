/*
 * Both public calls hand a Job to run(), which executes it on a new thread and posts the returned
 * text to the callback through a main-looper Handler. Sizes come from sizeOf, summed over the two
 * directories that cacheDirs lists. Clearing empties each directory depth-first with
 * deleteContents and then measures again, so the callback reports what could not be deleted.
 */
package com.bribeza.dingtone.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bribeza.dingtone.base.util.ValueCallback;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of the app's caches (internal and external cache dirs), done off the main
 * thread; the callback runs on the main thread with the size as text like "12.34M".
 */
public class FileManager {

    /**
     * The worker thread keeps only the application context, not the caller's context, which may be
     * a screen.
     */
    public static void getCacheSize(Context context, ValueCallback<String> callback) {
        Context app = context.getApplicationContext();
        run(() -> formatSize(cacheSize(app)), callback);
    }

    /**
     * Deletes the caches' contents; the callback gets the size left afterwards.
     */
    public static void clearCache(Context context, ValueCallback<String> callback) {
        Context app = context.getApplicationContext();
        run(() -> {
            for (File dir : cacheDirs(app)) {
                deleteContents(dir);
            }
            return formatSize(cacheSize(app));
        }, callback);
    }

    private interface Job {
        String run();
    }

    /**
     * Each call starts its own thread, so two calls made close together run in parallel and their
     * callbacks arrive in whichever order the jobs finish.
     */
    private static void run(Job job, ValueCallback<String> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String result = job.run();
            main.post(() -> callback.success(result));
        }, "cache").start();
    }

    private static File[] cacheDirs(Context context) {
        // getExternalCacheDir can return null when external storage is unavailable; sizeOf and
        // deleteContents both treat a null directory as empty.
        return new File[]{context.getCacheDir(), context.getExternalCacheDir()};
    }

    private static long cacheSize(Context context) {
        long size = 0;
        for (File dir : cacheDirs(context)) {
            size += sizeOf(dir);
        }
        return size;
    }

    /**
     * Recursive walk. listFiles returns null on an I/O error, and such a directory counts as 0
     * bytes.
     */
    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // A directory's children go first because File.delete fails on a non-empty directory;
            // the cache roots passed in are emptied but never deleted themselves.
            if (child.isDirectory()) {
                deleteContents(child);
            }
            child.delete();
        }
    }

    /**
     * Bytes as K, M or G with two decimals: 0 -> "0.00K", 1536 -> "1.50K".
     */
    static String formatSize(long bytes) {
        // Example: 5,000,000 bytes gives k = 4882.81, which is not below 1024; m = 4.77 gives
        // "4.77M". Locale.US keeps the decimal point a dot whatever the device language.
        double k = bytes / 1024.0;
        if (k < 1024) {
            return String.format(Locale.US, "%.2fK", k);
        }
        double m = k / 1024;
        if (m < 1024) {
            return String.format(Locale.US, "%.2fM", m);
        }
        return String.format(Locale.US, "%.2fG", m / 1024);
    }
}
