/*
 * Robolectric tests cover the warning (smart) order screen. Server state is set up through
 * Mine2Run and read back through the API service. smartOrder reads the server's smart order and
 * flattens it into id x count strings such as 101x2, so a test can compare the whole order with
 * one list. stepper finds the plus or minus button of a row's quantity control by child position.
 * Each test registers its own phone and device code.
 */
package com.bribeza.dingtone.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bribeza.dingtone.AppRun;
import com.bribeza.dingtone.R;
import com.bribeza.dingtone.mine.orderWarn.SmartOrderRequest;
import com.bribeza.dingtone.mine.orderWarn.WarnOrderActivity;
import com.bribeza.dingtone.pay.PaySuccessActivity;
import com.bribeza.dingtone.util.ApiUtil;
import com.bribeza.dingtone.util.Bean.CarPayListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import server.Mine2Run;

/** Job 34: warning (smart) orders: goods added from the water list, quantities, removal, settling. */
@RunWith(RobolectricTestRunner.class)
public class WarnOrderTest {

    /**
     * blockingFirst waits for the first response, so the list reflects the server as it stands
     * after the preceding settle or wait.
     */
    private static List<String> smartOrder() {
        List<String> out = new ArrayList<>();
        for (CarPayListBean.ListBean g : ApiUtil.getService().getSmartOrder(new SmartOrderRequest()).blockingFirst().getData().getList()) {
            out.add(g.getId() + "x" + g.getCount());
        }
        return out;
    }

    /** The plus (true) or minus button of the row's quantity control. */
    private static View stepper(View row, boolean plus) {
        ViewGroup control = row.findViewById(R.id.item_shopping_cart_numController);
        // The plus is the control's second child, while the minus is the first child of its first
        // child; this depends on the control keeping that layout.
        return plus ? control.getChildAt(1) : ((ViewGroup) control.getChildAt(0)).getChildAt(0);
    }

    @Test
    public void waterIsFoundTickedAndSubmittedToTheWarningOrder() {
        // The user starts with no money and one device. The toolbar's right text on the warning
        // order screen opens the water list.
        Mine2Run.newUser("13950340001", 0);
        Mine2Run.device("13950340001", "DT1395034A");
        WarnOrderActivity screen = AppRun.open(WarnOrderActivity.class);
        screen.findViewById(R.id.helper_toolbar_rightText).performClick();
        Activity water = AppRun.follow(screen);
        RecyclerView goods = water.findViewById(R.id.frag_water_list_rv_data);
        // Four goods are listed before the search, and two of them match the keyword.
        assertEquals(4, goods.getAdapter().getItemCount());
        Mine2Run.type(water, R.id.layout_search_view_et_keyword, "清泉");
        water.findViewById(R.id.layout_search_view_tv_search).performClick();
        AppRun.settle();
        assertEquals(2, goods.getAdapter().getItemCount());
        // Ticking both results and submitting adds each one to the smart order with count 1 and
        // finishes the water list.
        Mine2Run.row(goods, 0).findViewById(R.id.item_shopping_cart_check).performClick();
        Mine2Run.row(goods, 1).findViewById(R.id.item_shopping_cart_check).performClick();
        water.findViewById(R.id.act_water_list_tv_submit).performClick();
        AppRun.settle();

        assertEquals("提交成功", Mine2Run.toast());
        assertTrue(water.isFinishing());
        assertEquals(List.of("101x1", "102x1"), smartOrder());
    }

    @Test
    public void quantitiesSetTheTotalALongPressRemovesAndTheRestIsSettled() {
        // The user starts with 10000 cents. Goods 101 and 302 are added straight through the API,
        // giving a total of 29.90.
        Mine2Run.newUser("13950340002", 10000);
        Mine2Run.device("13950340002", "DT1395034B");
        ApiUtil.getService().smartOrderAdd(new String[]{"101", "302"}).blockingFirst();
        WarnOrderActivity screen = AppRun.open(WarnOrderActivity.class);
        RecyclerView rows = screen.findViewById(R.id.act_warn_order_rv_data);
        assertEquals("￥29.90", Mine2Run.text(screen, R.id.act_warn_order_tv_total));

        // One plus on row 0 raises the total by 20.00 to 49.90. The 600 ms waits let each change
        // go through before the next step.
        stepper(Mine2Run.row(rows, 0), true).performClick();
        AppRun.wait(600);
        assertEquals("￥49.90", Mine2Run.text(screen, R.id.act_warn_order_tv_total));
        // A plus then a minus leave the count where the first plus put it. So the server holds
        // 101x2 and the total stays at 49.90.
        stepper(Mine2Run.row(rows, 0), true).performClick();
        AppRun.wait(600);
        stepper(Mine2Run.row(rows, 0), false).performClick();
        AppRun.settle();
        assertEquals("￥49.90", Mine2Run.text(screen, R.id.act_warn_order_tv_total));
        assertEquals(List.of("101x2", "302x1"), smartOrder());

        // Holding row 1 for 1000 ms is a long press. It starts no screen and asks for confirmation
        // in an alert dialog. Confirming removes 302 and leaves 101x2 at 40.00.
        Mine2Run.touch(Mine2Run.row(rows, 1), 5, 1000);
        assertNull(shadowOf(screen).getNextStartedActivity());
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRun.settle();
        assertEquals(List.of("101x2"), smartOrder());
        assertEquals("￥40.00", Mine2Run.text(screen, R.id.act_warn_order_tv_total));

        // Settling opens a confirm screen at 40.00. Paying from the wallet leads to the pay
        // success screen and empties the smart order. The balance becomes 10000 - 4000 = 6000
        // cents.
        screen.findViewById(R.id.act_warn_order_tv_ending).performClick();
        Activity confirm = AppRun.follow(screen);
        assertTrue(AppRun.texts(confirm).contains("¥ 40.00"));
        confirm.findViewById(R.id.layout_payment_cl_wallet).performClick();
        confirm.findViewById(R.id.layout_total_tv_submit).performClick();
        AppRun.settle();
        assertEquals(PaySuccessActivity.class, AppRun.follow(confirm).getClass());
        assertEquals(List.of(), smartOrder());
        assertEquals(6000, ApiUtil.getService().userBalance().blockingFirst().getData().getTotal());
    }
}
