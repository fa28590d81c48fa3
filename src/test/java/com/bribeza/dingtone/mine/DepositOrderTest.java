/*
 * Checks the deposit-order screen's two tabs under Robolectric. The first tab lists unpaid orders
 * and the second paid ones, and paying from a row moves the order across. The screen field is set
 * by each test and read by the tab and pay helpers, so it must be assigned before either helper is
 * called. tab opens a tab and returns its fragment's list, and pay taps row 0's pay button and
 * then the chosen way in the dialog that appears. Wallet payments are checked against the balance
 * the server reports, in cents.
 */
package com.bribeza.dingtone.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bribeza.dingtone.AppRun;
import com.bribeza.dingtone.R;
import com.bribeza.dingtone.mine.orderDeposit.DepositOrderActivity;
import com.bribeza.dingtone.mine.orderDeposit.DepositOrderBean;
import com.bribeza.dingtone.pay.PaySuccessActivity;
import com.bribeza.dingtone.util.ApiUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import server.Mine2Run;

import static org.robolectric.Shadows.shadowOf;

/** Job 33: deposit orders, unpaid and paid, and paying one. */
@RunWith(RobolectricTestRunner.class)
public class DepositOrderTest {
    private DepositOrderActivity screen;

    /**
     * Selecting the tab first gives its fragment a view, and the list is looked up inside that
     * view rather than in the activity.
     */
    private RecyclerView tab(int index) {
        return Mine2Run.tab(screen, screen.findViewById(R.id.act_deposit_order_tabLayout), index).getView()
                .findViewById(R.id.frag_deposit_order_rv_data);
    }

    /** Taps the row's pay button and picks a way to pay in the dialog. */
    private void pay(RecyclerView list, int way) {
        Mine2Run.row(list, 0).findViewById(R.id.item_order_deposit_tv_pay).performClick();
        ShadowDialog.getLatestDialog().findViewById(way).performClick();
        AppRun.settle();
    }

    @Test
    public void anUnpaidDepositOrderIsPaidFromTheWallet() {
        // The test starts with one paid order, one unpaid order and a balance of 8000.
        Mine2Run.newUser("13950330001", 8000);
        Mine2Run.bucketOrder("13950330001", true, "首次水桶押金");
        Mine2Run.bucketOrder("13950330001", false, "新增水桶押金");
        screen = AppRun.open(DepositOrderActivity.class);

        RecyclerView unpaid = tab(0);
        assertEquals(1, unpaid.getAdapter().getItemCount());
        View row = Mine2Run.row(unpaid, 0);
        assertEquals("待付款", Mine2Run.text(row, R.id.item_order_deposit_tv_state));
        assertEquals("新增水桶押金", Mine2Run.text(row, R.id.item_order_deposit_tv_remark));
        // The row's values trace as two buckets at ￥25.00 each, shown as a total of 50.00.
        assertEquals("x2", Mine2Run.text(row, R.id.item_order_deposit_tv_num));
        assertEquals("￥25.00", Mine2Run.text(row, R.id.item_order_deposit_tv_price));
        assertEquals("50.00", Mine2Run.text(row, R.id.item_order_deposit_tv_total));

        pay(unpaid, R.id.layout_payment_cl_wallet);
        assertEquals(PaySuccessActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Paying 50.00 from the wallet takes 5000 cents from 8000, leaving 3000.
        assertEquals(3000, ApiUtil.getService().userBalance().blockingFirst().getData().getTotal());

        RecyclerView paid = tab(1);
        assertEquals(2, paid.getAdapter().getItemCount());
        // The paid tab holds both orders with their pay buttons hidden, and the unpaid tab is now
        // empty.
        assertEquals(View.GONE, Mine2Run.row(paid, 0).findViewById(R.id.item_order_deposit_tv_pay).getVisibility());
        assertEquals(0, tab(0).getAdapter().getItemCount());
    }

    /** The next page asked for while the list reloads page 1 adds no order twice. */
    @Test
    public void loadingMoreWhileTheListReloadsShowsEachOrderOnce() {
        Mine2Run.newUser("13950330003", 0);
        // Eleven orders fill a first page of ten rows with one left over, so scrolling to the end
        // has to fetch a second page.
        for (int i = 0; i < 11; i++) {
            Mine2Run.bucketOrder("13950330003", false, "新增水桶押金");
        }
        ActivityController<DepositOrderActivity> controller = MineRun.start(DepositOrderActivity.class);
        screen = controller.get();
        RecyclerView unpaid = tab(0);
        assertEquals(10, MineRun.rows(unpaid).size());
        // Pausing and resuming right before the scroll sets the page-1 reload against the page-2
        // request; the check compares the row count with the number of distinct order ids.
        controller.pause().resume();
        Mine2Run.scrollToEnd(unpaid);
        List<?> rows = MineRun.rows(unpaid);
        assertEquals(rows.size(), rows.stream().map(row -> ((DepositOrderBean) row).getId()).distinct().count());
    }

    @Test
    public void weChatAndAlipayLeaveTheOrderUnpaid() {
        Mine2Run.newUser("13950330002", 8000);
        Mine2Run.bucketOrder("13950330002", false, "新增水桶押金");
        screen = AppRun.open(DepositOrderActivity.class);

        // Neither WeChat nor alipay (not installed here) pays. No activity starts, the order stays
        // in the unpaid tab, and the balance stays at 8000.
        pay(tab(0), R.id.layout_payment_cl_wechat);
        pay(tab(0), R.id.layout_payment_cl_alipay);
        assertEquals("请安装手机支付宝后使用", Mine2Run.toast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(0, tab(1).getAdapter().getItemCount());
        assertEquals(1, tab(0).getAdapter().getItemCount());
        assertEquals(8000, ApiUtil.getService().userBalance().blockingFirst().getData().getTotal());
    }
}
