/*
 * Drives the main screen's cart tab as a user would. Each test starts from a new user whose cart
 * is filled through the server calls before the screen opens. The totals checked follow from two
 * cups at 9.90 each and one water at 15.00. Each change the screen makes is read back from the
 * server with cart(). The MallRun rule lets leftover work finish and resets the shared flags after
 * every test.
 */
package com.bribeza.dingtone.mall;

import static com.bribeza.dingtone.mall.MallRun.cart;
import static com.bribeza.dingtone.mall.MallRun.row;
import static com.bribeza.dingtone.mall.MallRun.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bribeza.dingtone.AppRun;
import com.bribeza.dingtone.R;
import com.bribeza.dingtone.cart.confirm.CartConfirmActivity;
import com.bribeza.dingtone.index.IndexActivity;
import com.bribeza.dingtone.util.ApiUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Job 22: the cart tab (CartFragment, CartAdapter), and the select-all rule it rests on. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {
    /**
     * Kept so a test can pause and resume the main screen, as when the user comes back from
     * checkout.
     */
    private ActivityController<IndexActivity> main;
    private IndexActivity index;
    private RecyclerView rows;

    @Rule
    public final TestRule run = MallRun.rule();

    /** A new user with 2 paper cups (9.90) and 1 small water (15.00) in the cart, on the cart tab. */
    private void openCart(String phone) {
        AppRun.loginAsNewUser(phone);
        MallRun.putInCart("302", 2);
        MallRun.putInCart("102", 1);
        // The cart is filled before the screen is built, so the tab's first load already has both
        // rows.
        main = Robolectric.buildActivity(IndexActivity.class).setup();
        index = main.get();
        AppRun.settle();
        // Switches to the cart tab before the list is looked up.
        index.findViewById(R.id.shopping_car_layout).performClick();
        AppRun.settle();
        rows = index.findViewById(R.id.frag_cart_rv_data);
    }

    private void click(int id) {
        index.findViewById(id).performClick();
        AppRun.settle();
    }

    /**
     * Reads the money shown at the bottom, which counts only the rows that are checked.
     */
    private String total() {
        return ((TextView) index.findViewById(R.id.frag_cart_tv_money)).getText().toString();
    }

    @Test
    public void cartListsStepsSelectsDeletesAndChecksOut() {
        openCart("13930000201");
        assertTrue(AppRun.texts(index).containsAll(List.of("一次性纸杯 100只", "清泉山泉水 11.3L")));
        // The badge adds up the counts, 2 + 1 = 3, not the number of rows.
        assertEquals("3", ((TextView) index.findViewById(R.id.shopping_car_num)).getText().toString());
        click(R.id.frag_cart_tv_bottomRight);
        // Nothing is checked yet, so checkout is refused with a toast.
        assertEquals("请选择需要结算的商品", ShadowToast.getTextOfLatestToast());

        tap(rows, 0, R.id.item_shopping_cart_check);
        // Only the cups row is checked: 2 x 9.90 = 19.80.
        assertEquals("19.80", total());
        // Plus on the cups row raises the count to 3 on the server too: 3 x 9.90 = 29.70.
        MallRun.step(row(rows, 0).findViewById(R.id.item_shopping_cart_numController), true);
        assertEquals("29.70", total());
        assertEquals(List.of("302x3", "102x1"), cart());
        MallRun.step(row(rows, 0).findViewById(R.id.item_shopping_cart_numController), false);
        assertEquals("19.80", total());
        assertEquals(List.of("302x2", "102x1"), cart());

        // Select all adds the water: 19.80 + 15.00 = 34.80.
        click(R.id.frag_cart_cb_selectAll);
        assertEquals("34.80", total());
        click(R.id.frag_cart_tv_bottomRight);
        Activity confirm = AppRun.follow(index);
        assertEquals(CartConfirmActivity.class, confirm.getClass());
        // The confirm screen is told through the ShopCar extra that it comes from the cart.
        assertEquals(1, confirm.getIntent().getIntExtra("ShopCar", 0));
        assertTrue(AppRun.texts(confirm).containsAll(List.of("一次性纸杯 100只", "x2", "清泉山泉水 11.3L", "¥ 34.80")));

        // After the toolbar's right text is tapped, the bottom-right button deletes instead of
        // checking out. Tapping select all again clears every check, so the delete is refused.
        click(R.id.helper_toolbar_rightText);
        click(R.id.frag_cart_cb_selectAll);
        click(R.id.frag_cart_tv_bottomRight);
        assertEquals("请选择需要删除的商品", ShadowToast.getTextOfLatestToast());
        tap(rows, 1, R.id.item_shopping_cart_check);
        click(R.id.frag_cart_tv_bottomRight);
        // Deleting asks first. Only after the confirm button does the server lose the water row
        // and the badge drop to 2.
        assertEquals("确定删除选中的商品吗？", MallRun.dialogTitle());
        MallRun.confirmDialog();
        assertEquals(List.of("302x2"), cart());
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("2", ((TextView) index.findViewById(R.id.shopping_car_num)).getText().toString());
    }

    @Test
    public void selectAllAfterComingBackFromCheckoutSelectsEveryRow() {
        openCart("13930000202");
        click(R.id.frag_cart_cb_selectAll);
        click(R.id.frag_cart_tv_bottomRight);
        AppRun.follow(index);
        // Coming back from checkout clears the checks, so the total reads 0.00. Select all must
        // then check every row again rather than act on the state from before.
        main.pause().resume();
        AppRun.settle();
        assertEquals("0.00", total());

        click(R.id.frag_cart_cb_selectAll);
        assertEquals("34.80", total());
        assertTrue(((CheckBox) index.findViewById(R.id.frag_cart_cb_selectAll)).isChecked());
    }

    @Test
    public void aStepTheServerRefusesReloadsTheCartAndSaysWhy() {
        openCart("13930000203");
        // the cups are taken out of the cart meanwhile, on another phone
        ApiUtil.getService().CarPayRemove(new String[]{"302"}).blockingFirst();
        // The server no longer has the cups, so the minus is refused. The toast gives the reason
        // and the list reloads to the single water row.
        MallRun.step(row(rows, 0).findViewById(R.id.item_shopping_cart_numController), false);
        assertEquals("购物车中没有该商品", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rows.getAdapter().getItemCount());
    }
}
