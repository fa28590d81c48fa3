// Stand-in for Matisse (image picker): picks through the system picker and reads the chosen items back.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Set;
import java.util.List;

public final class Matisse {
    private static Context sContext;
    private static int sMaxSelectable = 1;
    private final Activity activity;
    private final Fragment fragment;

    private Matisse(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
        sContext = (activity != null ? activity : fragment.requireContext()).getApplicationContext();
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity, null);
    }

    public static Matisse from(Fragment fragment) {
        return new Matisse(null, fragment);
    }

    public SelectionCreator choose(Set<MimeType> types) {
        return new SelectionCreator(this, types);
    }

    void start(Intent intent, int requestCode, int maxSelectable) {
        sMaxSelectable = maxSelectable;
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /** The chosen items, at most maxSelectable of them. */
    public static List<Uri> obtainResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data != null ? data.getClipData() : null;
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        // The library's own picker stops the user at the limit; here extra picks are cut off
        // afterwards, keeping the first maxSelectable.
        return uris.size() > sMaxSelectable ? uris.subList(0, sMaxSelectable) : uris;
    }

    /** Files of the chosen items: a content item without a file path is copied to the cache dir. */
    public static List<String> obtainPathResult(Intent data) {
        List<String> paths = new ArrayList<>();
        for (Uri uri : obtainResult(data)) {
            String path = ContentResolver.SCHEME_FILE.equals(uri.getScheme()) ? uri.getPath() : queryPath(uri);
            if (path == null) {
                // The library returns the paths it finds for the picked media, without copying;
                // the cache copy here yields a path even for items that have none.
                path = copyToCache(uri);
            }
            if (path != null) {
                paths.add(path);
            }
        }
        return paths;
    }

    private static String queryPath(Uri uri) {
        try (Cursor cursor = sContext.getContentResolver().query(uri,
                new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                return path != null && new File(path).canRead() ? path : null;
            }
        } catch (RuntimeException e) {
            // the provider has no file path column
        }
        return null;
    }

    private static String copyToCache(Uri uri) {
        File file = new File(sContext.getCacheDir(), "matisse_" + System.nanoTime() + ".jpg");
        try (InputStream in = sContext.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            file.delete();
            return null;
        }
    }
}
