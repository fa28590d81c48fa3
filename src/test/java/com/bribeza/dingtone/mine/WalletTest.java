/*
 * Robolectric tests cover the wallet screens: balance and recharge, balance records by month,
 * moving the deposit to the balance, points with their three tabs, and water tickets. The READER
 * account comes with seeded data, so amounts and row counts such as 90.00 and 115 points are fixed
 * values. The deposit test uses the demo account and checks differences from the values it reads
 * first. A screen is opened as an ActivityController through MineRun.start when the test must
 * return to it with MineRun.back. The tab helper finds a points page by the type argument of its
 * fragment.
 */
package com.bribeza.dingtone.mine;

import static com.bribeza.dingtone.mine.MineRun.click;
import static com.bribeza.dingtone.mine.MineRun.pickMonth;
import static com.bribeza.dingtone.mine.MineRun.pullDown;
import static com.bribeza.dingtone.mine.MineRun.rows;
import static com.bribeza.dingtone.mine.MineRun.scrollToEnd;
import static com.bribeza.dingtone.mine.MineRun.started;
import static com.bribeza.dingtone.mine.MineRun.tapRow;
import static com.bribeza.dingtone.mine.MineRun.text;
import static com.bribeza.dingtone.mine.MineRun.toast;
import static com.bribeza.dingtone.mine.MineRun.type;
import static com.bribeza.dingtone.mine.MineTest.READER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bribeza.dingtone.AppRun;
import com.bribeza.dingtone.R;
import com.bribeza.dingtone.index.IndexActivity;
import com.bribeza.dingtone.mine.balance.BalanceActivity;
import com.bribeza.dingtone.mine.balance.BalanceRechargeActivity;
import com.bribeza.dingtone.mine.deposit.DepositActivity;
import com.bribeza.dingtone.mine.integral.IntegralActivity;
import com.bribeza.dingtone.mine.waterVote.MyVoteActivity;
import com.bribeza.dingtone.util.Bean.PointRecordBean;
import com.bribeza.dingtone.util.Bean.RechargePromotionListBean;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.math.BigDecimal;
import java.util.List;

/** Jobs 27 to 30: balance, deposit, points and water tickets. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /**
     * None of the recharge routes changes the balance of 90.00. A tier without a chosen payment
     * starts nothing. Alipay first needs its app installed and then reports a failure. The wallet
     * route is refused.
     */
    @Test
    public void balanceRechargeByWeChatAlipayOrWalletLeavesItUnpaid() {
        AppRun.loginAs(READER, AppRun.DEMO_PASSWORD);
        // The screen is started as a controller so that the test can come back to it with
        // MineRun.back at the end.
        ActivityController<BalanceActivity> balance = MineRun.start(BalanceActivity.class);
        Activity screen = balance.get();
        assertEquals("90.00", text(screen, R.id.act_balance_tv_balance));
        assertEquals("90.00", text(screen, R.id.act_balance_tv_canWithdraw));
        assertEquals("0.00", text(screen, R.id.act_balance_tv_cannotWithdraw));

        click(screen, R.id.act_balance_tv_recharge);
        Activity recharge = AppRun.follow(screen);
        // The tier list shows each amount in yuan, plus a gift line for a tier that has a bonus.
        assertTrue(AppRun.texts(recharge).containsAll(List.of("100.00元", "赠送5.00元", "500.00元")));
        tapRow(recharge.findViewById(R.id.act_balance_recharge_rv_data), 0);
        click(recharge, R.id.act_balance_recharge_tv_recharge);
        // Before any payment method is clicked, the recharge button starts no activity.
        assertNull(started(recharge));

        type(recharge, R.id.act_balance_recharge_et_money, "12.5");
        click(recharge, R.id.layout_payment_cl_alipay);
        click(recharge, R.id.act_balance_recharge_tv_recharge);
        assertEquals("请安装手机支付宝后使用", toast());
        // Installing a package under the Alipay package name in the shadow package manager passes
        // the install check, so the next attempt reaches the payment call, which reports failure.
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        shadowOf(recharge.getPackageManager()).installPackage(alipay);
        click(recharge, R.id.act_balance_recharge_tv_recharge);
        // The wait gives the payment call time to answer before the toast is read.
        AppRun.wait(300);
        assertEquals("支付失败", toast());
        // The typed amount reaches the request unchanged: a log line under the shown tag must
        // contain total_amount=2.10 followed by a further parameter.
        type(recharge, R.id.act_balance_recharge_et_money, "2.10");
        click(recharge, R.id.act_balance_recharge_tv_recharge);
        AppRun.wait(300);
        assertTrue(ShadowLog.getLogsForTag("~~~~~~~").stream().anyMatch(log -> log.msg.contains("total_amount=2.10&")));

        click(recharge, R.id.layout_payment_cl_wallet);
        click(recharge, R.id.act_balance_recharge_tv_recharge);
        assertEquals("不支持的支付方式", toast());
        // Back on the balance screen, the balance is still 90.00 because none of the recharges was
        // paid.
        MineRun.back(balance);
        assertEquals("90.00", text(screen, R.id.act_balance_tv_balance));
    }

    /** The amount is a picked tier or a typed amount: typing unpicks the tier, picking clears the typed amount. */
    @Test
    public void rechargeAmountIsThePickedTierOrTheTypedAmount() {
        AppRun.loginAs(READER, AppRun.DEMO_PASSWORD);
        Activity recharge = AppRun.open(BalanceRechargeActivity.class);
        RecyclerView tiers = recharge.findViewById(R.id.act_balance_recharge_rv_data);
        click(recharge, R.id.layout_payment_cl_alipay);
        // With neither a tier picked nor an amount typed, the screen asks for one.
        click(recharge, R.id.act_balance_recharge_tv_recharge);
        assertEquals("请输入或选择充值金额", toast());

        tapRow(tiers, 0);
        // Typing, even 0, unticks tier 0, and an amount of 0 then fails the amount check.
        type(recharge, R.id.act_balance_recharge_et_money, "0");
        assertFalse(((RechargePromotionListBean.ListBean) rows(tiers).get(0)).ischeck);
        click(recharge, R.id.act_balance_recharge_tv_recharge);
        assertEquals("充值金额不正确", toast());

        // Picking tier 2 empties the field and ticks that tier, so a valid amount reaches the
        // Alipay install check, which fails because no such package is installed here.
        tapRow(tiers, 2);
        assertEquals("", text(recharge, R.id.act_balance_recharge_et_money));
        assertTrue(((RechargePromotionListBean.ListBean) rows(tiers).get(2)).ischeck);
        click(recharge, R.id.act_balance_recharge_tv_recharge);
        assertEquals("请安装手机支付宝后使用", toast());
    }

    @Test
    public void balanceRecordsByMonthPageByPage() {
        AppRun.loginAs(READER, AppRun.DEMO_PASSWORD);
        Activity balance = AppRun.open(BalanceActivity.class);
        click(balance, R.id.act_balance_tv_detail);
        Activity detail = AppRun.follow(balance);
        RecyclerView list = detail.findViewById(R.id.act_balance_detail_rv_data);
        // The first page holds 10 rows. Scrolling to the end loads an 11th, and a second scroll
        // adds none, so loading stops once the records run out.
        assertEquals(10, rows(list).size());
        scrollToEnd(list);
        assertEquals(11, rows(list).size());
        scrollToEnd(list);
        assertEquals(11, rows(list).size());

        click(detail, R.id.act_balance_detail_ll_time);
        // Picking May 2024 reloads the list for that month, which holds a single recharge row. A
        // pull-down refresh keeps that month and so the same row.
        pickMonth(2024, 5);
        assertEquals(1, rows(list).size());
        pullDown(detail.findViewById(R.id.SmartRefreshLayout));
        assertEquals(1, rows(list).size());
        assertTrue(AppRun.texts(detail).containsAll(List.of("2024.05", "余额充值", "+ ￥200.00")));

        // The right text of the recharge screen's toolbar opens the records screen titled for
        // recharges, and its list is empty for this account.
        Activity recharge = AppRun.open(BalanceRechargeActivity.class);
        click(recharge, R.id.helper_toolbar_rightText);
        Activity records = AppRun.follow(recharge);
        assertTrue(AppRun.texts(records).contains("充值记录"));
        assertEquals(0, rows(records.findViewById(R.id.act_balance_detail_rv_data)).size());
    }

    @Test
    public void depositMovesToTheBalanceAndShowsInTheTransferRecords() {
        // The demo account's balance and deposit total are read first, so the checks below compare
        // differences rather than fixed values. The one fixed value is the withdrawable 50.00.
        AppRun.loginAs(AppRun.DEMO_PHONE, AppRun.DEMO_PASSWORD);
        BigDecimal balanceBefore = new BigDecimal(text(AppRun.open(BalanceActivity.class), R.id.act_balance_tv_balance));
        ActivityController<DepositActivity> deposit = MineRun.start(DepositActivity.class);
        Activity screen = deposit.get();
        BigDecimal total = new BigDecimal(text(screen, R.id.act_deposit_tv_totalMoney));
        assertEquals("50.00", text(screen, R.id.act_deposit_tv_canWithdraw));

        // The transfer opens a result screen naming the 50.00 moved, and confirming it finishes
        // that screen.
        click(screen, R.id.act_deposit_tv_toBalance);
        Activity result = AppRun.follow(screen);
        assertEquals("成功转出金额50.00", text(result, R.id.show_money));
        MineRun.clickText(result, "确定");
        assertTrue(result.isFinishing());
        // Back on the deposit screen, withdrawable is 0.00 and the total drops by 50.00.
        // BigDecimal keeps two decimals, so a total of 150.00 gives the string 100.00, matching
        // the screen. A minus 50.00 record line also appears.
        MineRun.back(deposit);
        assertEquals("0.00", text(screen, R.id.act_deposit_tv_canWithdraw));
        assertEquals(total.subtract(new BigDecimal("50.00")).toString(), text(screen, R.id.act_deposit_tv_totalMoney));
        assertTrue(AppRun.texts(screen).containsAll(List.of("押金转入余额", "- ￥50.00")));
        // A second transfer finds nothing left and only raises a toast.
        click(screen, R.id.act_deposit_tv_toBalance);
        assertEquals("暂无可转入余额的押金", toast());
        // The balance screen now shows the balance read at the start plus 50.00, in the same
        // two-decimal form.
        assertEquals(balanceBefore.add(new BigDecimal("50.00")).toString(),
                text(AppRun.open(BalanceActivity.class), R.id.act_balance_tv_balance));

        click(screen, R.id.helper_toolbar_rightText);
        Activity transfers = AppRun.follow(screen);
        RecyclerView list = transfers.findViewById(R.id.act_deposit_transfer_record_rv_data);
        assertTrue(AppRun.texts(transfers).containsAll(List.of("押金转入余额", "￥50.00")));
        ((View) transfers.findViewById(R.id.act_deposit_transfer_record_tv_time).getParent()).performClick();
        // The month filter is opened through the parent of the time label. For May 2024 the
        // transfer list is empty, and it stays empty after a refresh.
        pickMonth(2024, 5);
        assertEquals(0, rows(list).size());
        pullDown(transfers.findViewById(R.id.SmartRefreshLayout));
        assertEquals(0, rows(list).size());
    }

    @Test
    public void pointsShowTheTotalThreeTabsAndTheMonthsInAndOut() {
        AppRun.loginAs(READER, AppRun.DEMO_PASSWORD);
        IntegralActivity points = AppRun.open(IntegralActivity.class);
        // READER holds 115 points. Tab 0 is the page of type -1, which lists all records.
        assertEquals("115", text(points, R.id.act_integral_tv_integral));
        View all = tab(points, 0, -1);
        assertEquals(2, rows(all.findViewById(R.id.frag_integral_rv_data)).size());
        // The header sums the month shown: 5 paid and 20 earned over the two records.
        assertEquals("5", text(all, R.id.header_integral_tv_paid));
        assertEquals("20", text(all, R.id.header_integral_tv_income));
        // Tab 1 maps to type 0 and lists only the deduction, and tab 2 maps to type 1 and lists
        // only the earned record.
        List<?> used = rows(tab(points, 1, 0).findViewById(R.id.frag_integral_rv_data));
        assertEquals("积分抵扣", ((PointRecordBean.ListBean) used.get(0)).getName());
        assertEquals(1, used.size());
        List<?> gained = rows(tab(points, 2, 1).findViewById(R.id.frag_integral_rv_data));
        assertEquals("消费获得积分", ((PointRecordBean.ListBean) gained.get(0)).getName());
        assertEquals(1, gained.size());

        // The view of tab 0 is looked up again after switching back, before it is filtered by
        // month.
        all = tab(points, 0, -1);
        all.findViewById(R.id.header_integral_ll_time).performClick();
        pickMonth(2024, 5);
        // For May 2024 the single record is the registration gift, giving income 100 and paid 0,
        // and a refresh reloads the same month.
        assertEquals(1, rows(all.findViewById(R.id.frag_integral_rv_data)).size());
        assertEquals("100", text(all, R.id.header_integral_tv_income));
        pullDown(all.findViewById(R.id.SmartRefreshLayout));
        List<?> may = rows(all.findViewById(R.id.frag_integral_rv_data));
        assertEquals("注册赠送", ((PointRecordBean.ListBean) may.get(0)).getName());
        assertEquals(1, may.size());
        assertEquals("0", text(all, R.id.header_integral_tv_paid));
        assertEquals("100", text(all, R.id.header_integral_tv_income));
    }

    /** Selects a tab and gives the page of the fragment for that record type. */
    private static View tab(IntegralActivity points, int index, int type) {
        ((TabLayout) points.findViewById(R.id.act_integral_tabLayout)).getTabAt(index).select();
        // settle lets the selected page create its fragment and load before the fragments are
        // searched.
        AppRun.settle();
        for (Fragment page : points.getSupportFragmentManager().getFragments()) {
            // Pages are matched by their int type argument, not by position. Each fragment in the
            // manager is expected to carry arguments.
            if (page.getArguments().getInt("type") == type) {
                return page.getView();
            }
        }
        // If no fragment of the type is found, the tab never built its page and the test fails.
        throw new AssertionError("no page of type " + type);
    }

    @Test
    public void myTicketsAndTheirRecordsAndBuyOpensTheMall() {
        AppRun.loginAs(READER, AppRun.DEMO_PASSWORD);
        Activity tickets = AppRun.open(MyVoteActivity.class);
        List<?> list = rows(tickets.findViewById(R.id.act_my_vote_rv_data));
        assertEquals(2, list.size());
        // Two ticket kinds are listed, each with its count.
        assertTrue(AppRun.texts(tickets).containsAll(List.of("清泉山泉水 18.9L 水票", "3张", "山溪纯净水 18.9L 水票", "2张")));

        click(tickets, R.id.helper_toolbar_rightText);
        Activity records = AppRun.follow(tickets);
        // The records screen lists a purchase with its goods, price and time.
        assertTrue(AppRun.texts(records).containsAll(List.of("10桶水票", "清泉山泉水 18.9L", "180.00", "2024-05-06 10:00:00")));

        // Buy finishes the tickets screen. Its intent, handed to a running index screen as a new
        // intent, moves the pager to page 1.
        click(tickets, R.id.act_my_vote_tv_buy);
        Intent buy = started(tickets);
        assertTrue(tickets.isFinishing());
        ActivityController<IndexActivity> index = MineRun.start(IndexActivity.class);
        index.newIntent(buy);
        AppRun.settle();
        assertEquals(1, ((ViewPager2) index.get().findViewById(R.id.act_index_viewPager)).getCurrentItem());
    }
}
