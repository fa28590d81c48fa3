package com.bribeza.dingtone.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bribeza.dingtone.AppRun;
import com.bribeza.dingtone.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** What the mine tests do as a user: screens kept with their controllers, typing, lists, pickers, pulls. */
final class MineRun {
    private MineRun() {
    }

    /** Starts a screen and keeps its controller, so the test can come back to it. */
    static <T extends Activity> ActivityController<T> start(Class<T> screen) {
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), screen.getName());
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        AppRun.settle();
        return controller;
    }

    /** Opens the screen the given one started last and keeps its controller. */
    static ActivityController<? extends Activity> follow(Activity from) {
        Intent next = started(from);
        try {
            Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, next).setup();
            AppRun.settle();
            return controller;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Comes back to a screen from the one it opened. */
    static void back(ActivityController<?> screen) {
        screen.pause().resume();
        AppRun.settle();
    }

    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        AppRun.settle();
    }

    /** Taps the view showing this text. */
    static void clickText(Activity screen, String text) {
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        AppRun.settle();
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** The latest toast's text, a plain one or one with an icon. */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        View view = toast.getView() == null ? null : toast.getView().findViewById(R.id.helper_toast_text);
        return view != null ? ((TextView) view).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** The intent of the screen started last (from the activity or the application), taken off the queue. */
    static Intent started(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next != null ? next : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static List<?> rows(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    /** Taps a row of a list with no header. */
    static void tapRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        AppRun.wait(100);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        AppRun.settle();
    }

    /** Scrolls a list to its end, which asks for the next page. */
    static void scrollToEnd(RecyclerView list) {
        list.scrollBy(0, 100000);
        AppRun.settle();
    }

    /** Scrolls the list in a refresh layout to its top, pulls the layout down and lets go. */
    static void pullDown(View refresh) {
        ((RecyclerView) ((ViewGroup) refresh).getChildAt(0)).scrollToPosition(0);
        AppRun.wait(100);
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int y = 120; y <= 900; y += 60) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 900, 0));
        AppRun.settle();
    }

    /** Chooses a year and month on the month picker that is showing, and confirms. */
    static void pickMonth(int year, int month) {
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), wheels);
        wheels.get(0).setValue(year);
        wheels.get(1).setValue(month);
        picker.getButton(Dialog.BUTTON_POSITIVE).performClick();
        AppRun.settle();
    }

    private static void collect(View view, List<NumberPicker> out) {
        if (view instanceof NumberPicker) {
            out.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Answers the image picker the screen opened with a real image file, as the system picker would. */
    static void pickImage(Activity screen) {
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        File file = new File(screen.getCacheDir(), "photo" + SystemClock.uptimeMillis() + ".png");
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3399cc);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        AppRun.settle();
    }
}
