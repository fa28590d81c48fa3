/*
 * Drives the mall's buy-and-pay screens under Robolectric and checks what the server records
 * afterwards: balance, points, water tickets and order status. Most tests sign in as the buyer and
 * read balances or ticket counts first. They then walk from a goods detail page or the cart tab to
 * a confirm screen, tap a payment row and the submit button, and follow whichever activity was
 * started. The helpers chain together: click settles after each tap, pay adds a wait before
 * following, and buyNow, checkOut and openNewestOrder each return the screen their last tap
 * opened. The remaining tests call MyPay directly with a bare activity to check what each pay type
 * does.
 */
package com.bribeza.dingtone.mall;

import static com.bribeza.dingtone.mall.MallRun.newestOrder;
import static com.bribeza.dingtone.mall.MallRun.payInfo;
import static com.bribeza.dingtone.mall.MallRun.tickets;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.bribeza.dingtone.AppRun;
import com.bribeza.dingtone.R;
import com.bribeza.dingtone.cart.confirm.CartConfirmActivity;
import com.bribeza.dingtone.index.IndexActivity;
import com.bribeza.dingtone.mall.detail.GoodDetailActivity;
import com.bribeza.dingtone.mall.detail.confirm.GoodConfirmActivity;
import com.bribeza.dingtone.mall.waterVote.WaterVoteActivity;
import com.bribeza.dingtone.mine.orderGood.GoodOderActivity;
import com.bribeza.dingtone.pay.MyPay;
import com.bribeza.dingtone.pay.PayLoseActivity;
import com.bribeza.dingtone.pay.PaySuccessActivity;
import com.bribeza.dingtone.util.ApiUtil;
import com.bribeza.dingtone.util.Bean.CarPayListBean;
import com.bribeza.dingtone.util.Bean.CreateNormalOrderPostBean;
import com.bribeza.dingtone.util.Bean.PayInfoBean;
import com.bribeza.dingtone.util.LittleUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Jobs 21, 23 and 24: buying water tickets, confirming and paying an order, paying an unpaid order; and the rules
 * they rest on: tickets and points taken per order, the wallet's balance check, the pay-type branches of MyPay.
 */
@RunWith(RobolectricTestRunner.class)
public class PayTest {
    /**
     * Every test in this class runs inside the rule MallRun supplies.
     */
    @Rule
    public final TestRule run = MallRun.rule();

    @Test
    public void wechatPayParamsThatDoNotParseSayThePaymentFailed() {
        // A bare Activity is enough as the caller here, because only the toast MyPay leaves behind
        // is checked.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Pay type 1 is handed a key=value string that the test name says does not parse, so MyPay
        // shows the payment-failed toast instead of starting anything.
        new MyPay().pay(caller, "out_trade_no=1", "1", 1, "￥1.00", 1);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Registers the alipay package with Robolectric's package manager so a lookup finds it
     * installed; without this the alipay branch shows the please-install toast instead, as
     * myPayRoutesEachPayType checks.
     */
    private static void installAlipay() {
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alipay);
    }

    /**
     * Each tap is followed by AppRun.settle, so the work the click posts has run before the test
     * reads the screen or asks the server.
     */
    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        AppRun.settle();
    }

    /** Taps the pay button (wallet, alipay or wechat row first, when given) and opens the screen that follows. */
    private static Activity pay(Activity screen, int paymentRow) {
        // Passing 0 skips the row tap, so whatever payment choice the screen already holds is the
        // one used.
        if (paymentRow != 0) {
            screen.findViewById(paymentRow).performClick();
        }
        click(screen, R.id.layout_total_tv_submit);
        // The 300 ms wait gives the pay flow time to start its next screen. follow returns null
        // when nothing was started, and the unpaid cases assert exactly that.
        AppRun.wait(300);
        return AppRun.follow(screen);
    }

    /**
     * Opens the goods detail for this id and taps buy-now; the returned activity is the confirm
     * screen the tests then pay from.
     */
    private static Activity buyNow(String goodsId) {
        GoodDetailActivity detail = AppRun.open(GoodDetailActivity.class, new Intent().putExtra("id", goodsId));
        click(detail, R.id.act_good_detail_tv_purchaseNow);
        return AppRun.follow(detail);
    }

    /** Empties the buyer's cart, puts in these goods (id, count, ...), selects all on the cart tab and checks out. */
    private static Activity checkOut(Object... goods) {
        // Cart rows come back as strings whose id is the part before the first 'x', and only that
        // prefix is passed to CarPayRemove.
        List<String> old = MallRun.cart();
        // blockingFirst waits for the removal, so goods left in the cart from earlier steps are
        // not picked up by select-all together with the new ones.
        ApiUtil.getService().CarPayRemove(old.stream().map(r -> r.substring(0, r.indexOf('x'))).toArray(String[]::new)).blockingFirst();
        // goods alternates a String id and an Integer count. An odd length or a wrong type throws
        // inside this loop, before the index screen is opened.
        for (int i = 0; i < goods.length; i += 2) {
            MallRun.putInCart((String) goods[i], (Integer) goods[i + 1]);
        }
        // The cart tab is opened, everything is selected and checkout is tapped, in that order, so
        // every good just added reaches the confirm screen.
        IndexActivity index = AppRun.open(IndexActivity.class);
        click(index, R.id.shopping_car_layout);
        click(index, R.id.frag_cart_cb_selectAll);
        click(index, R.id.frag_cart_tv_bottomRight);
        return AppRun.follow(index);
    }

    /**
     * Taps the water-ticket checkbox in the given row of the confirm screen's ticket list; tapping
     * the same row again turns it back on, as the points test relies on.
     */
    private static void toggleTicket(Activity confirm, int row) {
        MallRun.tap(confirm.findViewById(R.id.act_cart_confirm_rv_water), row, R.id.item_confirm_water_cb_waterVote);
    }

    /**
     * Opens the good-order list and taps its first row, which the callers treat as the newest
     * order.
     */
    private static Activity openNewestOrder() {
        Activity orders = AppRun.open(GoodOderActivity.class);
        MallRun.row(orders.findViewById(R.id.frag_good_oder_rv_data), 0).performClick();
        AppRun.settle();
        return AppRun.follow(orders);
    }

    @Test
    public void waterTicketsBoughtWithTheWalletAppear() {
        MallRun.signInAsBuyer();
        PayInfoBean before = payInfo();
        int had = tickets("103");
        // Tapping the activity row on good 103 leads to the water-ticket plan screen rather than a
        // confirm screen.
        GoodDetailActivity detail = AppRun.open(GoodDetailActivity.class, new Intent().putExtra("id", "103"));
        click(detail, R.id.aty_rl_activity);
        Activity choice = AppRun.follow(detail);
        assertEquals(WaterVoteActivity.class, choice.getClass());
        // No plan is tapped, so the ten-ticket plan at ￥144.00 shown on the screen is the one that
        // gets ordered.
        assertTrue(AppRun.texts(choice).containsAll(List.of("10桶水票", "山溪纯净水 18.9L", "￥144.00")));

        click(choice, R.id.layout_total_tv_submit);
        Activity order = AppRun.follow(choice);
        Activity done = pay(order, R.id.layout_payment_cl_wallet);
        assertEquals(PaySuccessActivity.class, done.getClass());
        assertTrue(AppRun.texts(done).containsAll(List.of("￥144.00", "钱包支付", "立即使用")));
        // The balance is kept in cents and points are earned per yuan. Paying ￥144.00 therefore
        // takes 14400 from the balance and adds 144 points, while the count for 103 grows by the
        // ten tickets bought.
        assertEquals(had + 10, tickets("103"));
        assertEquals(before.getBalance() - 14400, payInfo().getBalance());
        assertEquals(before.getPoint() + 144, payInfo().getPoint());
    }

    @Test
    public void waterTicketsByWechatOrAlipayStayUnpaid() {
        MallRun.signInAsBuyer();
        installAlipay();
        int had = tickets("101");
        int balance = payInfo().getBalance();
        GoodDetailActivity detail = AppRun.open(GoodDetailActivity.class, new Intent().putExtra("id", "101"));
        click(detail, R.id.aty_rl_activity);
        Activity choice = AppRun.follow(detail);
        // Row 1 of the plan list is the 360.0 plan, which the order screen then labels with its
        // twenty-plus-two ticket text.
        MallRun.row(choice.findViewById(R.id.act_water_vote_rv_data), 1).performClick();
        assertTrue(AppRun.texts(choice).contains("360.0"));
        click(choice, R.id.layout_total_tv_submit);
        Activity order = AppRun.follow(choice);
        assertTrue(AppRun.texts(order).contains("20桶水票送2桶"));

        // With no row tapped, nothing follows. Tapping the alipay row, with the package installed,
        // then leads to the failure screen showing the amount and the method.
        assertNull(pay(order, 0));
        Activity lose = pay(order, R.id.layout_payment_cl_alipay);
        assertEquals(PayLoseActivity.class, lose.getClass());
        assertTrue(AppRun.texts(lose).containsAll(List.of("支付失败", "￥360.00", "支付宝支付")));
        // Neither attempt paid, so the ticket count and the balance are as they were before.
        assertEquals(had, tickets("101"));
        assertEquals(balance, payInfo().getBalance());
    }

    @Test
    public void confirmShowsTheOrderAndTheWalletPaysIt() {
        MallRun.signInAsBuyer();
        PayInfoBean before = payInfo();
        Activity confirm = buyNow("302");
        assertTrue(AppRun.texts(confirm).containsAll(List.of("李四    13930000000", "广东省深圳市南山区海岸花园5栋801",
                "一次性纸杯 100只", "x1", "¥ 9.90", "￥9.90")));
        ((EditText) confirm.findViewById(R.id.act_cart_confirm_et_remark)).setText("放在门口");

        // The remark typed before paying travels with the order and is read back from the server
        // below as the buyer message.
        Activity done = pay(confirm, R.id.layout_payment_cl_wallet);
        assertEquals(PaySuccessActivity.class, done.getClass());
        assertTrue(AppRun.texts(done).containsAll(List.of("￥9.90", "钱包支付")));
        // ￥9.90 takes 990 cents and adds 9 points, so the points come from the yuan amount rounded
        // down; the order then reads status 2.
        assertEquals(before.getBalance() - 990, payInfo().getBalance());
        assertEquals(before.getPoint() + 9, payInfo().getPoint());
        assertEquals(2, newestOrder().getStatus());
        assertEquals("放在门口", ApiUtil.getService().getOrderShow(newestOrder().getOrderId()).blockingFirst().getData().getBuyerMessage());
    }

    @Test
    public void ticketsArePerRowAndTheDialogCountsTheCurrentOnes() {
        MallRun.signInAsBuyer();
        int balance = payInfo().getBalance();
        int had101 = tickets("101");
        int had103 = tickets("103");
        // Two of 101 and one of 103 are ordered, and the buyer's tickets cover all three, so three
        // tickets are offered and nothing is left to pay.
        Activity confirm = checkOut("101", 2, "103", 1);
        assertTrue(AppRun.texts(confirm).containsAll(List.of("3张", "￥ 0.00")));
        click(confirm, R.id.layout_total_tv_submit);
        // Submitting with tickets in use first asks for confirmation, naming their count. The left
        // button closes the dialog without paying, which the final ticket and balance checks
        // confirm.
        assertEquals("确定抵扣3张水票进行支付", MallRun.dialogTitle());
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_tv_left).performClick();

        // Turning off the ticket in row 1 leaves two in use and makes ￥16.00 payable, so the
        // wallet row is picked before submitting again.
        toggleTicket(confirm, 1);
        assertTrue(AppRun.texts(confirm).containsAll(List.of("2张", "￥16.00")));
        confirm.findViewById(R.id.layout_payment_cl_wallet).performClick();
        click(confirm, R.id.layout_total_tv_submit);
        assertEquals("确定抵扣2张水票进行支付", MallRun.dialogTitle());
        MallRun.confirmDialog();
        Activity done = AppRun.follow(confirm);
        assertTrue(AppRun.texts(done).containsAll(List.of("￥16.00", "钱包支付")));
        // Only 101's tickets were spent: 103's count is unchanged, 1600 cents left the balance,
        // and the paid goods are gone from the cart.
        assertEquals(had101 - 2, tickets("101"));
        assertEquals(had103, tickets("103"));
        assertEquals(balance - 1600, payInfo().getBalance());
        assertEquals(List.of(), MallRun.cart());
    }

    @Test
    public void pointsThatCoverTheRestShowOnTheSuccessScreen() {
        MallRun.signInAsBuyer();
        PayInfoBean before = payInfo();
        int had = tickets("101");
        Activity confirm = checkOut("101", 1, "302", 1);
        // With points switched on, row 0's ticket is turned off and back on, and the screen must
        // still end at one ticket and ￥ 0.00.
        click(confirm, R.id.act_cart_confirm_cb_integral);
        toggleTicket(confirm, 0);
        toggleTicket(confirm, 0);
        assertTrue(AppRun.texts(confirm).containsAll(List.of("1张", "￥ 0.00")));
        click(confirm, R.id.layout_total_tv_submit);
        MallRun.confirmDialog();
        Activity done = AppRun.follow(confirm);
        // The ￥9.90 good is paid with 990 points instead of money, so the success screen names
        // points plus tickets and the balance stays the same.
        assertTrue(AppRun.texts(done).containsAll(List.of("990.0积分 + 1张水票", "积分+水票抵扣")));
        assertEquals(before.getPoint() - 990, payInfo().getPoint());
        assertEquals(before.getBalance(), payInfo().getBalance());
        assertEquals(had - 1, tickets("101"));
    }

    @Test
    public void theWalletRefusesWhenTheBalanceIsTooLow() {
        // This new user's balance is too low for the ￥9.90 cups, which the toast check below
        // confirms.
        AppRun.loginAsNewUser("13930000301");
        LittleUtils.FACILITY_BUY_GOODS_FLAG = true;
        Activity confirm = buyNow("302");
        // No screen follows the refused wallet payment, and the order list stays empty, so no
        // order was created.
        assertNull(pay(confirm, R.id.layout_payment_cl_wallet));
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertTrue(ApiUtil.getService().getOrderslist(-1, 1).blockingFirst().getData().getList().isEmpty());
    }

    @Test
    public void anUnpaidOrderIsPaidFromTheOrderListWithTheWallet() {
        MallRun.signInAsBuyer();
        int balance = payInfo().getBalance();
        // The unpaid order is made straight through the API, for one pack of cups with pay type 2,
        // so it becomes the newest row in the order list.
        CreateNormalOrderPostBean unpaid = new CreateNormalOrderPostBean();
        CreateNormalOrderPostBean.ListBean cups = new CreateNormalOrderPostBean.ListBean();
        cups.setId("302");
        cups.setCount(1);
        unpaid.setList(List.of(cups));
        unpaid.setPayType(2);
        ApiUtil.getService().createNormalOrder(unpaid).blockingFirst();

        Activity order = openNewestOrder();
        assertEquals(GoodConfirmActivity.class, order.getClass());
        assertTrue(AppRun.texts(order).containsAll(List.of("需付款： 9.90", "一次性纸杯 100只", "x1", "李四    13930000000")));
        // No payment row is tapped here, yet the test expects the success screen and a 990-cent
        // wallet deduction.
        Activity done = pay(order, 0);
        assertEquals(PaySuccessActivity.class, done.getClass());
        assertEquals(2, newestOrder().getStatus());
        assertEquals(balance - 990, payInfo().getBalance());
    }

    @Test
    public void anOrderPaidByWechatStaysUnpaidAlsoFromTheOrderList() {
        MallRun.signInAsBuyer();
        int balance = payInfo().getBalance();
        // Buying with no row tapped starts no screen and leaves the order at status 1. Retrying
        // from the order list does the same, and the balance is untouched.
        assertNull(pay(buyNow("302"), 0));
        assertEquals(1, newestOrder().getStatus());

        Activity order = openNewestOrder();
        assertEquals(GoodConfirmActivity.class, order.getClass());
        assertNull(pay(order, 0));
        assertEquals(1, newestOrder().getStatus());
        assertEquals(balance, payInfo().getBalance());
    }

    @Test
    public void myPayRoutesEachPayType() {
        MallRun.signInAsBuyer();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The calls differ only in params and pay type. Type 2 with empty params fails with a
        // toast, type 1 with '{}' starts nothing, and type 0 without the alipay package asks for
        // it to be installed.
        new MyPay().pay(caller, "", "1", 2, "￥1.00", 1);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        new MyPay().pay(caller, "{}", "1", 1, "￥1.00", 1);
        assertNull(AppRun.follow(caller));
        new MyPay().pay(caller, "out_trade_no=1", "1", 0, "￥1.00", 1);
        assertEquals("请安装手机支付宝后使用", ShadowToast.getTextOfLatestToast());

        // Type 4 goes straight to the success screen, showing the given text, and leaves the
        // caller running.
        new MyPay().pay(caller, "success", "1", 4, "100.0积分 + 1张水票", 4);
        Activity done = AppRun.follow(caller);
        assertTrue(AppRun.texts(done).containsAll(List.of("100.0积分 + 1张水票", "积分+水票抵扣")));
        assertFalse(caller.isFinishing());

        // Once alipay is installed, type 0 opens the failure screen and passes the order number as
        // 'orderNum'. It then finishes the caller, unlike the type 4 branch.
        installAlipay();
        new MyPay().pay(caller, "out_trade_no=1", "1", 0, "￥1.00", 1);
        AppRun.wait(300);
        Activity lose = AppRun.follow(caller);
        assertEquals(PayLoseActivity.class, lose.getClass());
        assertEquals("1", lose.getIntent().getStringExtra("orderNum"));
        assertTrue(caller.isFinishing());
    }

    @Test
    public void ticketsShownAreTheOnesEachGoodCanTake() {
        MallRun.signInAsBuyer();
        int had103 = tickets("103");
        // Good 103 is asked for in one more unit than the buyer holds 103 tickets. The screen and
        // the dialog both show that count plus one, with ￥16.00 still to pay.
        Activity confirm = checkOut("101", 1, "103", had103 + 1);
        assertTrue(AppRun.texts(confirm).containsAll(List.of((had103 + 1) + "张", "￥16.00")));
        click(confirm, R.id.layout_total_tv_submit);
        assertEquals("确定抵扣" + (had103 + 1) + "张水票进行支付", MallRun.dialogTitle());
    }

    @Test
    public void goodsLeftUncheckedAreNotOrdered() {
        MallRun.signInAsBuyer();
        int balance = payInfo().getBalance();
        // The cart beans are built by hand, with sale prices in cents (990 shows as ￥9.90), and
        // passed as the intent's list; only the cups are marked checked.
        CarPayListBean.ListBean cups = new CarPayListBean.ListBean();
        cups.setId("302");
        cups.setCount(1);
        cups.setType(1);
        cups.setSalePrice(990);
        cups.isCheck = true;
        CarPayListBean.ListBean tea = new CarPayListBean.ListBean();
        tea.setId("301");
        tea.setCount(1);
        tea.setType(1);
        tea.setSalePrice(2990);
        Activity confirm = AppRun.open(CartConfirmActivity.class,
                new Intent().putExtra("list", new ArrayList<>(List.of(cups, tea))).putExtra("ShopCar", 0));
        // Only the checked cups are paid: the success screen shows ￥9.90 and 990 cents leave the
        // balance, so the ￥29.90 tea is not ordered.
        assertTrue(AppRun.texts(pay(confirm, R.id.layout_payment_cl_wallet)).contains("￥9.90"));
        assertEquals(balance - 990, payInfo().getBalance());
    }
}
