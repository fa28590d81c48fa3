/*
 * Walks the mall tab, the goods search and the goods detail screen as a user would. Each screen is
 * checked against the seeded goods, and each change against what the server then holds. Most tests
 * sign in as the seeded buyer. MallRun.signInAsBuyer also sets the shared flag that lets a user
 * buy, which the rule resets after each test. The two helpers read the text of every row in a list
 * and run one search from a screen.
 */
package com.bribeza.dingtone.mall;

import static com.bribeza.dingtone.mall.MallRun.cart;
import static com.bribeza.dingtone.mall.MallRun.row;
import static com.bribeza.dingtone.mall.MallRun.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bribeza.dingtone.AppRun;
import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.util.AppConfig;
import com.bribeza.dingtone.cart.confirm.CartConfirmActivity;
import com.bribeza.dingtone.index.IndexActivity;
import com.bribeza.dingtone.login.LoginActivity;
import com.bribeza.dingtone.mall.detail.GoodDetailActivity;
import com.bribeza.dingtone.mall.search.MallSearchResultActivity;
import com.bribeza.dingtone.mall.search.SearchActivity;
import com.bribeza.dingtone.util.LittleUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Jobs 18-20: the mall tab, goods search with its history, and the goods detail screen. */
@RunWith(RobolectricTestRunner.class)
public class MallTest {
    @Rule
    public final TestRule run = MallRun.rule();

    /**
     * Reads one text view of every row in adapter order. Each row is scrolled into view first,
     * since a RecyclerView row off screen has no view holder to read.
     */
    private static List<String> names(RecyclerView list, int textId) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(((TextView) row(list, i).findViewById(textId)).getText().toString());
        }
        return out;
    }

    /**
     * Types the keyword, taps search and returns the screen that the search started. The tests
     * expect null when nothing was started, as with an empty keyword.
     */
    private static Activity search(Activity screen, String keyword) {
        ((EditText) screen.findViewById(R.id.layout_search_view_et_keyword)).setText(keyword);
        screen.findViewById(R.id.layout_search_view_tv_search).performClick();
        AppRun.settle();
        return AppRun.follow(screen);
    }

    @Test
    public void mallTabShowsTypesAndTheirGoodsAddsToTheCartAndOpensTheSearch() {
        AppRun.loginAs(MallRun.BUYER, AppRun.DEMO_PASSWORD);
        IndexActivity index = AppRun.open(IndexActivity.class);
        index.findViewById(R.id.malls).performClick();
        AppRun.settle();
        RecyclerView types = index.findViewById(R.id.frag_mall_rv_type);
        RecyclerView goods = index.findViewById(R.id.frag_mall_rv_goods);
        // The first type is the all-goods entry, so the goods list starts with all 7 goods.
        assertEquals(List.of("全部", "桶装水", "饮水设备", "生活用品"), names(types, R.id.item_product_type_tv_content));
        assertEquals(7, goods.getAdapter().getItemCount());

        // Type 3 is the last entry of the list above, and it narrows the goods to two.
        tap(types, 3, R.id.item_product_type_tv_content);
        assertEquals(List.of("绿茶茶包 50包", "一次性纸杯 100只"), names(goods, R.id.item_good_tv_name));

        TextView badge = index.findViewById(R.id.shopping_car_num);
        // The badge may be hidden, so a hidden badge counts as 0. One tap adds one item and must
        // raise the badge by one, e.g. 4 to 5.
        int before = badge.isShown() ? Integer.parseInt(badge.getText().toString()) : 0;
        tap(goods, 1, R.id.item_good_img_joinCart);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals(String.valueOf(before + 1), badge.getText().toString());
        // The second row is goods 302, as the server's cart shows afterwards.
        assertTrue(cart().stream().anyMatch(r -> r.startsWith("302x")));

        index.findViewById(R.id.frag_mall_searchView).performClick();
        Activity search = AppRun.follow(index);
        assertEquals(SearchActivity.class, search.getClass());
        // The search opened from the mall is of type 0, the same type the search test opens
        // directly.
        assertEquals(0, search.getIntent().getIntExtra("type", -1));
    }

    @Test
    public void searchGoodsPagesAddsToCartAndKeepsItsHistoryNewestFirst() {
        MallRun.signInAsBuyer();
        Activity screen = AppRun.open(SearchActivity.class, new Intent().putExtra("type", 0));
        // Clearing the history first makes the order checked below independent of any searches
        // made before.
        screen.findViewById(R.id.act_search_ll_clear).performClick();
        AppRun.settle();
        assertNull(search(screen, ""));
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());

        // A search with a keyword opens the result screen, which lists the five goods that match
        // 水.
        Activity result = search(screen, "水");
        assertEquals(MallSearchResultActivity.class, result.getClass());
        RecyclerView list = result.findViewById(R.id.act_search_result_rv_data);
        List<String> water = List.of("清泉山泉水 18.9L", "清泉山泉水 11.3L", "山溪纯净水 18.9L", "雪源天然矿泉水 15L", "家用立式冷热饮水机");
        assertEquals(water, names(list, R.id.item_good_tv_name));
        // Dragging up by 600 pixels asks for more goods, and the same five must remain, with none
        // added or repeated.
        MallRun.drag(result.findViewById(R.id.frag_news_refreshLayout), -600);
        assertEquals(water, names(list, R.id.item_good_tv_name));

        List<String> cartBefore = cart();
        tap(list, 3, R.id.item_good_img_joinCart);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // Exactly one new cart row is expected, so the goods in row 3 must not already be in the
        // buyer's cart.
        assertEquals(cartBefore.size() + 1, cart().size());

        search(screen, "纸杯");
        // Reopening the search screen reloads the history, which lists the newest keyword first.
        screen = AppRun.open(SearchActivity.class, new Intent().putExtra("type", 0));
        RecyclerView history = screen.findViewById(R.id.act_search_rv_history);
        assertEquals(List.of("纸杯", "水"), names(history, R.id.item_product_type_tv_content));

        // Tapping the older entry 水 reruns that search and puts its keyword in the result screen's
        // box. The reopened history then has 水 first, so a reused keyword moves to the front
        // rather than being added twice.
        row(history, 1).performClick();
        AppRun.settle();
        result = AppRun.follow(screen);
        assertEquals("水", ((EditText) result.findViewById(R.id.layout_search_view_et_keyword)).getText().toString());
        screen = AppRun.open(SearchActivity.class, new Intent().putExtra("type", 0));
        history = screen.findViewById(R.id.act_search_rv_history);
        assertEquals(List.of("水", "纸杯"), names(history, R.id.item_product_type_tv_content));

        // Clear empties the list on screen at once, without the screen being reopened.
        screen.findViewById(R.id.act_search_ll_clear).performClick();
        AppRun.settle();
        assertEquals(0, history.getAdapter().getItemCount());
    }

    @Test
    public void goodsDetailCountsThePriceAddsToCartBuysNowAndShares() {
        MallRun.signInAsBuyer();
        // Goods 101 costs 20.00 a barrel, as the price text shows, and the screen starts at a
        // count of 1.
        GoodDetailActivity detail = AppRun.open(GoodDetailActivity.class, new Intent().putExtra("id", "101"));
        List<String> texts = AppRun.texts(detail);
        assertTrue(texts.containsAll(List.of("￥20.00/桶", "清泉山泉水 18.9L", "10桶水票", "20桶水票送2桶", "￥20.00")));

        // Each step waits a second, as the stepper needs. Two steps take the count from 1 to 3, so
        // the price reads 3 x 20.00 = 60.00.
        MallRun.step(detail.findViewById(R.id.act_good_detail_tv_numController), true);
        MallRun.step(detail.findViewById(R.id.act_good_detail_tv_numController), true);
        TextView total = detail.findViewById(R.id.act_good_detail_tv_price);
        assertEquals("￥60.00", total.getText().toString());

        List<String> before = cart();
        detail.findViewById(R.id.act_good_detail_tv_addShoppingCart).performClick();
        AppRun.settle();
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // Adds up the counts already in the cart rows for 101, read after the 4-character prefix
        // 101x. For example, 101x2 gives 2, and adding 3 must then leave 101x5.
        int had = before.stream().filter(r -> r.startsWith("101x")).mapToInt(r -> Integer.parseInt(r.substring(4))).sum();
        assertTrue(cart().contains("101x" + (had + 3)));

        // Buy now opens the confirm screen with the same count of 3 and the total of 60.00.
        detail.findViewById(R.id.act_good_detail_tv_purchaseNow).performClick();
        Activity confirm = AppRun.follow(detail);
        assertEquals(CartConfirmActivity.class, confirm.getClass());
        assertTrue(AppRun.texts(confirm).containsAll(List.of("清泉山泉水 18.9L", "x3", "60.00")));

        // The share icon opens a choice of three targets, read from the alert dialog's items.
        detail.findViewById(R.id.helper_toolbar_rightIcon).performClick();
        AppRun.settle();
        ShadowAlertDialog board = org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(List.of("WEIXIN", "QQ", "WEIXIN_CIRCLE"), List.of(board.getItems()).stream().map(String::valueOf).toList());
    }

    @Test
    public void goodsDetailAsksForALoginAndThenForADevice() {
        // While logged out, adding to the cart opens the login screen instead.
        AppConfig.logout();
        GoodDetailActivity detail = AppRun.open(GoodDetailActivity.class, new Intent().putExtra("id", "302"));
        detail.findViewById(R.id.act_good_detail_tv_addShoppingCart).performClick();
        AppRun.settle();
        assertEquals(LoginActivity.class.getName(), org.robolectric.Shadows.shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        AppRun.loginAsNewUser("13930000101");
        // Opening the main screen as a new user must clear the flag set here. Buying then stops at
        // a toast asking for a device, and nothing reaches the cart.
        LittleUtils.FACILITY_BUY_GOODS_FLAG = true;
        IndexActivity index = AppRun.open(IndexActivity.class);
        assertFalse(LittleUtils.FACILITY_BUY_GOODS_FLAG);
        detail.findViewById(R.id.act_good_detail_tv_purchaseNow).performClick();
        AppRun.settle();
        assertEquals("请先申领设备", ShadowToast.getTextOfLatestToast());
        assertTrue(cart().isEmpty());
        index.finish();
    }

    @Test
    public void goodsDetailThatCannotLoadStopsLoading() {
        MallRun.signInAsBuyer();
        // Goods 999 does not load, so the screen must end on the retry text and no longer show the
        // loading text.
        GoodDetailActivity detail = AppRun.open(GoodDetailActivity.class, new Intent().putExtra("id", "999"));
        List<String> texts = AppRun.texts(detail);
        assertTrue(texts.contains("加载失败，点击重新加载"));
        assertFalse(texts.contains("加载中…"));
    }
}
