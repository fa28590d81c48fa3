/*
 * Robolectric tests that drive the goods order screen through its tabs, tap buttons on its rows,
 * follow the screens those taps start, and then check the list, the toasts and the order data read
 * back through ApiUtil's service. Each test first creates a fresh user and places orders in chosen
 * states with Mine2Run. openTab opens the activity once and stores the selected tab's page and
 * list in fields that row and click then read. openTab must therefore run before any row or click
 * call, because rows stays null until it does.
 */
package com.bribeza.dingtone.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bribeza.dingtone.AppRun;
import com.bribeza.dingtone.R;
import com.bribeza.dingtone.mine.orderGood.GoodOderActivity;
import com.bribeza.dingtone.pay.PaySuccessActivity;
import com.bribeza.dingtone.util.ApiUtil;
import com.bribeza.dingtone.util.Bean.OrderBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import server.Mine2Run;

/** Job 31: goods orders, their tabs, buttons, detail and evaluation. */
@RunWith(RobolectricTestRunner.class)
public class GoodOrderTest {
    /**
     * Opened lazily by the first openTab and reused by later calls, so switching tabs acts on the
     * same activity, which the tests also pass to AppRun.follow.
     */
    private GoodOderActivity screen;
    private View page;
    private RecyclerView rows;

    /**
     * Each call replaces page and rows with the chosen tab's views, so a test that switches tabs
     * only sees the newest tab's list.
     */
    private void openTab(int index) {
        if (screen == null) screen = AppRun.open(GoodOderActivity.class);
        page = Mine2Run.tab(screen, screen.findViewById(R.id.act_good_order_tabLayout), index).getView();
        rows = page.findViewById(R.id.frag_good_oder_rv_data);
    }

    private View row(int position) {
        return Mine2Run.row(rows, position);
    }

    /**
     * Settling after the click lets any request and list reload finish before the test asserts.
     */
    private void click(int position, int button) {
        row(position).findViewById(button).performClick();
        AppRun.settle();
    }

    /**
     * Collects the state label and then buttons 1 to 3 in that order, skipping hidden views. For
     * example, an unpaid order yields three entries because button 1 is hidden.
     */
    private static List<String> shown(View row) {
        List<String> out = new ArrayList<>();
        for (int id : new int[]{R.id.item_good_order_tv_state, R.id.item_good_order_tv_btn1, R.id.item_good_order_tv_btn2, R.id.item_good_order_tv_btn3}) {
            TextView v = row.findViewById(id);
            if (v.getVisibility() == View.VISIBLE) out.add(v.getText().toString());
        }
        return out;
    }

    /**
     * Looks the order up in the first list the service returns for these arguments. It fails with
     * the order id as the message if the order is absent.
     */
    private static int status(String orderId) {
        for (OrderBean.ListBean o : ApiUtil.getService().getOrderslist(-1, 1).blockingFirst().getData().getList()) {
            if (o.getOrderId().equals(orderId)) return o.getStatus();
        }
        throw new AssertionError(orderId);
    }

    @Test
    public void unpaidOrdersAreCancelledOrPaidAndAFinishedOneReordered() {
        // The balance of 10000 funds the payment below. The three state-1 orders fill tab 1, and
        // the state-6 order is used for the reorder check.
        Mine2Run.newUser("13950310001", 10000);
        String cups = Mine2Run.order("13950310001", 1, "302");
        String small = Mine2Run.order("13950310001", 1, "102");
        String big = Mine2Run.order("13950310001", 1, "103");
        String done = Mine2Run.order("13950310001", 6, "101");

        openTab(1);
        assertEquals(3, rows.getAdapter().getItemCount());
        // After each confirmed cancel the list reloads, so row 0 is the next unpaid order. Two
        // rounds cancel big and small and leave cups, the first order placed, as the only row.
        for (int i = 0; i < 2; i++) {
            click(0, R.id.item_good_order_tv_btn2);
            ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_tv_right).performClick();
            AppRun.settle();
        }
        assertEquals(0, status(big));
        assertEquals(0, status(small));
        assertEquals(1, rows.getAdapter().getItemCount());

        // Button 3 of an unpaid order leads to a confirm screen, and submitting it reaches the pay
        // success screen. The order moves to status 2 and the balance drops from 10000 to 9010.
        click(0, R.id.item_good_order_tv_btn3);
        Activity confirm = AppRun.follow(screen);
        confirm.findViewById(R.id.layout_total_tv_submit).performClick();
        AppRun.settle();
        assertEquals(PaySuccessActivity.class, AppRun.follow(confirm).getClass());
        assertEquals(2, status(cups));
        assertEquals(10000 - 990, ApiUtil.getService().userBalance().blockingFirst().getData().getTotal());

        // Tab 5 holds the state-6 order, whose third button reorders.
        openTab(5);
        assertEquals("再来一单", Mine2Run.text(row(0), R.id.item_good_order_tv_btn3));
        click(0, R.id.item_good_order_tv_btn3);
        assertEquals("已将商品加入购物车,请前往购物车进行结算", Mine2Run.toast());
        // Reordering starts no screen. It puts good 101 at the head of the cart and leaves the
        // order's status at 6.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals("101", ApiUtil.getService().getCarPayList().blockingFirst().getData().getList().get(0).getId());
        assertEquals(6, status(done));
    }

    @Test
    public void eachStateShowsItsOwnButtons() {
        Mine2Run.newUser("13950310002", 0);
        // Orders are placed from state 6 down to 0. Tab 0 lists the newest first, so row n shows
        // the order in state n.
        for (int state : new int[]{6, 5, 4, 3, 2, 1, 0}) Mine2Run.order("13950310002", state, "101");
        openTab(0);
        assertEquals(List.of("订单已取消", "查看详情"), shown(row(0)));
        assertEquals(List.of("待支付", "取消订单", "立即付款"), shown(row(1)));
        assertEquals(List.of("等待配送", "查看详情"), shown(row(2)));
        assertEquals(List.of("配送中", "查看详情"), shown(row(3)));
        // States 3 and 4 show the same label and buttons.
        assertEquals(List.of("配送中", "查看详情"), shown(row(4)));
        // Only state 5 shows all three buttons.
        assertEquals(List.of("待评价", "查看详情", "再来一单", "立即评价"), shown(row(5)));
        assertEquals(List.of("已完成", "查看详情", "再来一单"), shown(row(6)));
    }

    @Test
    public void tabsLoadTenOrdersAPage() {
        Mine2Run.newUser("13950310003", 0);
        // The single state-3 order must not appear in tab 2, so that tab counts only the twelve
        // state-2 orders.
        for (int i = 0; i < 12; i++) Mine2Run.order("13950310003", 2, "102");
        Mine2Run.order("13950310003", 3, "102");
        openTab(2);
        // The first page holds 10 rows. The next scroll adds the last 2, and a further scroll at
        // the end adds nothing.
        assertEquals(10, rows.getAdapter().getItemCount());
        Mine2Run.scrollToEnd(rows);
        assertEquals(12, rows.getAdapter().getItemCount());
        Mine2Run.scrollToEnd(rows);
        assertEquals(12, rows.getAdapter().getItemCount());
    }

    @Test
    public void cancellingAfterLoadingMoreShowsTheFirstPageAgain() {
        Mine2Run.newUser("13950310007", 0);
        for (int i = 0; i < 12; i++) Mine2Run.order("13950310007", 1, "102");
        openTab(1);
        Mine2Run.scrollToEnd(rows);
        assertEquals(12, rows.getAdapter().getItemCount());
        click(0, R.id.item_good_order_tv_btn2);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_tv_right).performClick();
        AppRun.settle();
        // After the cancel the tab reloads from its first page, dropping the loaded second page.
        // Eleven orders remain, so 10 rows show, and a scroll brings back the 11th.
        assertEquals(10, rows.getAdapter().getItemCount());
        Mine2Run.scrollToEnd(rows);
        assertEquals(11, rows.getAdapter().getItemCount());
    }

    @Test
    public void anOrderOnItsWayShowsItsDetailOverTheMap() {
        Mine2Run.newUser("13950310004", 0);
        // Two goods in one order, so the detail's count must read 2.
        String id = Mine2Run.order("13950310004", 3, "101", "302");
        openTab(3);
        // On a state-3 row, button 3 opens the detail, which shows the map together with the order
        // id, the contact line, the item count and the total.
        click(0, R.id.item_good_order_tv_btn3);
        Activity detail = AppRun.follow(screen);
        assertTrue(detail.findViewById(R.id.act_good_order_detail_mapView).isShown());
        assertTrue(AppRun.texts(detail).containsAll(List.of(id, "李四    13950310004", "共 2 件", "￥ 29.90")));
    }

    @Test
    public void anOrderIsEvaluatedWithStarsTextAndAPhoto() {
        Mine2Run.newUser("13950310005", 0);
        String id = Mine2Run.order("13950310005", 5, "101");
        openTab(4);
        click(0, R.id.item_good_order_tv_btn3);
        Activity evaluate = AppRun.follow(screen);

        // Submitting before any text is typed is refused with a toast.
        evaluate.findViewById(R.id.act_good_evaluate_tv_submit).performClick();
        assertEquals("请填写文字评论", Mine2Run.toast());

        View stars = evaluate.findViewById(R.id.act_good_evaluate_starGood);
        // Measuring gives the star bar a width, so the touch at half that width lands inside it.
        // That touch gives a goods rate of 3 and the label 一般, while the untouched service rate is
        // saved as 5.
        stars.measure(0, 0);
        Mine2Run.touch(stars, stars.getMeasuredWidth() / 2f, 0);
        assertEquals("一般", Mine2Run.text(evaluate, R.id.act_good_evaluate_tv_evaluateGood));
        Mine2Run.type(evaluate, R.id.act_good_evaluate_et_evaluate, "送货很快");
        // The picked photo is uploaded, so the saved comment holds an upload path.
        Mine2Run.pickPhoto(evaluate, evaluate.findViewById(R.id.act_good_evaluate_rv_data));
        evaluate.findViewById(R.id.act_good_evaluate_tv_submit).performClick();
        AppRun.settle();

        assertTrue(evaluate.isFinishing());
        String comment = Mine2Run.comment("13950310005", id);
        assertTrue(comment, comment.contains("\"goodsRate\":3") && comment.contains("\"serviceRate\":5")
                && comment.contains("送货很快") && comment.contains("files/upload/"));
        // Handing the evaluate result back makes the order screen reload tab 4, which is now empty
        // because the evaluated order has left it.
        Mine2Run.returnResult(evaluate, screen);
        assertEquals(0, rows.getAdapter().getItemCount());
    }

    @Test
    public void afterEvaluatingInTheDetailItsButtonReorders() {
        Mine2Run.newUser("13950310006", 0);
        Mine2Run.order("13950310006", 5, "103");
        openTab(4);
        // Button 1 is the detail button. The detail's own evaluate button opens the evaluate
        // screen, and after the result comes back that same button reads 再来一单 and adds the goods
        // to the cart without starting a screen.
        click(0, R.id.item_good_order_tv_btn1);
        Activity detail = AppRun.follow(screen);
        detail.findViewById(R.id.act_good_order_detail_tv_evaluate).performClick();
        Activity evaluate = AppRun.follow(detail);
        Mine2Run.type(evaluate, R.id.act_good_evaluate_et_evaluate, "好");
        evaluate.findViewById(R.id.act_good_evaluate_tv_submit).performClick();
        AppRun.settle();
        Mine2Run.returnResult(evaluate, detail);

        assertEquals("再来一单", Mine2Run.text(detail, R.id.act_good_order_detail_tv_evaluate));
        detail.findViewById(R.id.act_good_order_detail_tv_evaluate).performClick();
        AppRun.settle();
        assertNull(shadowOf(detail).getNextStartedActivity());
        assertEquals("已将商品加入购物车,请前往购物车进行结算", Mine2Run.toast());
    }
}
