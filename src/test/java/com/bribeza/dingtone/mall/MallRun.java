package com.bribeza.dingtone.mall;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bribeza.dingtone.AppRun;
import com.bribeza.dingtone.R;
import com.bribeza.dingtone.util.ApiUtil;
import com.bribeza.dingtone.util.Bean.CarPayListBean;
import com.bribeza.dingtone.util.Bean.OrderBean;
import com.bribeza.dingtone.util.Bean.PayInfoBean;
import com.bribeza.dingtone.util.LittleUtils;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;


/** Shared steps of the mall, cart and payment tests: the seeded mall buyer, list rows, and what the server holds. */
final class MallRun {
    /** Seeded buyer with an address, a bucket deposit, wallet money, points and tickets for goods 101 and 103. */
    static final String BUYER = "13930000000";


    private MallRun() {
    }

    /**
     * For each test: afterwards lets the app's work run out and leaves the shared flags as they were.
     */
    static TestRule rule() {
        return new ExternalResource() {
            @Override
            protected void after() {
                AppRun.settle();
                LittleUtils.FACILITY_BUY_GOODS_FLAG = false;
                LittleUtils.FACILITY_NUMBER = 0;
            }
        };
    }


    /** Signs in as the mall buyer; the home tab would let this user buy goods (a deposit is paid). */
    static void signInAsBuyer() {
        AppRun.loginAs(BUYER, AppRun.DEMO_PASSWORD);
        LittleUtils.FACILITY_BUY_GOODS_FLAG = true;
    }

    /** The row at this position, scrolled into view. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a row's child view and lets the app work. */
    static void tap(RecyclerView list, int position, int childId) {
        row(list, position).findViewById(childId).performClick();
        AppRun.settle();
    }

    /** Taps + (plus true) or - of a count stepper; the stepper ignores taps less than a second apart. */
    static void step(View numberController, boolean plus) {
        ViewGroup stepper = (ViewGroup) numberController;
        View button = plus ? stepper.getChildAt(1) : ((ViewGroup) stepper.getChildAt(0)).getChildAt(0);
        AppRun.wait(1000);
        button.performClick();
        AppRun.settle();
    }

    /** Drags a refresh layout by dy pixels (down refreshes, up loads more). */
    static void drag(View layout, float dy) {
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
        AppRun.settle();
    }

    /** The title of the confirm dialog on top, or null. */
    static String dialogTitle() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? null
                : ((TextView) dialog.findViewById(R.id.dialog_common_tv_title)).getText().toString();
    }

    /** Taps the right (confirm) button of the dialog on top. */
    static void confirmDialog() {
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_tv_right).performClick();
        AppRun.settle();
    }

    // ---- what the server holds, through the app's own calls ----

    static PayInfoBean payInfo() {
        return ApiUtil.getService().getPayInfo().blockingFirst().getData();
    }

    static int tickets(String goodsId) {
        return ApiUtil.getService().getGoodsDetails(goodsId).blockingFirst().getData().getTicketNum();
    }

    /** goods id -> count of each cart row, in cart order. */
    static List<String> cart() {
        List<String> out = new ArrayList<>();
        for (CarPayListBean.ListBean row : ApiUtil.getService().getCarPayList().blockingFirst().getData().getList()) {
            out.add(row.getId() + "x" + row.getCount());
        }
        return out;
    }

    static void putInCart(String goodsId, int count) {
        ApiUtil.getService().CarPayAddCount(goodsId, String.valueOf(count)).blockingFirst();
    }

    /** The user's newest goods order. */
    static OrderBean.ListBean newestOrder() {
        return ApiUtil.getService().getOrderslist(-1, 1).blockingFirst().getData().getList().get(0);
    }
}
