package com.bribeza.dingtone.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager2.widget.ViewPager2;

import com.bribeza.dingtone.AppRun;
import com.bribeza.dingtone.util.ApiUtil;
import com.bribeza.dingtone.util.Bean.AddAddressPostBean;
import com.bribeza.dingtone.util.Bean.BindFacilityPostBean;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Helpers for the home jobs' tests: a user's taps, typing and the texts of toasts and pickers. */
final class HomeRun {
    private HomeRun() {
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        AppRun.settle();
    }

    /** Taps the shown view with this text (for buttons without an id). */
    static void clickText(View root, String text) {
        List<View> found = new ArrayList<>();
        root.findViewsWithText((ArrayList<View>) found, text, View.FIND_VIEWS_WITH_TEXT);
        found.stream().filter(View::isShown).findFirst().orElseThrow(() -> new AssertionError("no " + text)).performClick();
        AppRun.settle();
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps row `position` of a list, or the child view `childId` in it. */
    static void clickRow(Activity a, int listId, int position, int childId) {
        RecyclerView list = a.findViewById(listId);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (childId == 0 ? row : row.findViewById(childId)).performClick();
        AppRun.settle();
    }

    static int rows(Activity a, int listId) {
        return ((RecyclerView) a.findViewById(listId)).getAdapter().getItemCount();
    }

    /** The latest toast's text, plain or with an icon. */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) {
            return null;
        }
        if (t.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        List<String> texts = new ArrayList<>();
        collect(t.getView(), texts);
        return String.join("", texts);
    }

    private static void collect(View v, List<String> out) {
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** What the open picker's wheels show now. */
    static List<String> wheelTexts() {
        List<NumberPicker> wheels = new ArrayList<>();
        wheels(ShadowAlertDialog.getLatestDialog().getWindow().getDecorView(), wheels);
        List<String> shown = new ArrayList<>();
        wheels.forEach(w -> shown.add(w.getDisplayedValues()[w.getValue()]));
        return shown;
    }

    /** Turns the open picker's wheels to the given rows, as a finger would, and confirms. */
    static void pick(int... rows) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        wheels(dialog.getWindow().getDecorView(), wheels);
        for (int i = 0; i < rows.length; i++) {
            ReflectionHelpers.callInstanceMethod(wheels.get(i), "setValueInternal",
                    ClassParameter.from(int.class, rows[i]), ClassParameter.from(boolean.class, true));
        }
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRun.settle();
    }

    private static void wheels(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) {
            out.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                wheels(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Lets the app work (background threads too) until the screen shows what is awaited, at most 5 s. */
    static void until(BooleanSupplier shown) {
        for (int i = 0; i < 50 && !shown.getAsBoolean(); i++) {
            AppRun.wait(100);
        }
    }

    /** The user comes back to this screen from the one it opened. */
    static void resume(Activity a) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(a);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(a);
        AppRun.settle();
    }

    /** Taps a view of the dialog on top. */
    static void dialogClick(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        AppRun.settle();
    }

    /** The shown page of a banner. */
    static View bannerPage(Activity a, int bannerId, int page) {
        ViewPager2 pager = (ViewPager2) ((ViewGroup) a.findViewById(bannerId)).getChildAt(0);
        pager.setCurrentItem(page, false);
        AppRun.settle();
        return ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(page).itemView;
    }

    /** A new user with an address and these devices bound, set up through the app's own calls. */
    static void owner(String phone, String... devices) {
        AppRun.loginAsNewUser(phone);
        AddAddressPostBean address = new AddAddressPostBean();
        address.setName("王五");
        address.setPhone(phone);
        address.setAddress("广东省深圳市南山区海岸花园1栋");
        address.setProvinceId("440000");
        address.setCityId("440300");
        address.setRegionId("440305");
        address.setEstateId("1");
        ApiUtil.getService().addAddress(address).blockingFirst();
        for (String device : devices) {
            BindFacilityPostBean bind = new BindFacilityPostBean();
            bind.setFcode(device);
            ApiUtil.getService().BindFacility(bind).blockingFirst();
        }
    }

    /** Hands the result of the screen `from` to the screen that started it for a result. */
    static void returnResult(Activity to, Activity from) {
        Intent started = shadowOf(to).getNextStartedActivityForResult().intent;
        shadowOf(to).receiveResult(started, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        AppRun.settle();
    }
}
