/*
 * Drives the invoice screens under Robolectric. The flow covers picking paid orders on the bill
 * list, filling the invoice form until its checks pass and confirming in a dialog, then reading
 * the request back from the history and detail screens. Each test first creates a user and orders
 * through Mine2Run and then opens BillActivity. pickAndGoOn ticks a row and moves on to the form,
 * and submit taps the form's submit button and returns the toast it left. The form reports the
 * first empty required field on each submit, so the tests fill fields one at a time and check
 * every message in turn.
 */
package com.bribeza.dingtone.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.bribeza.dingtone.AppRun;
import com.bribeza.dingtone.R;
import com.bribeza.dingtone.mine.bill.BillActivity;
import com.bribeza.dingtone.mine.bill.history.BillHistoryActivity;
import com.bribeza.dingtone.mine.deviceManage.move.result.DeviceMoveResultActivity;
import com.bribeza.dingtone.util.ApiUtil;
import com.bribeza.dingtone.util.Bean.TicketPayPostBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import server.Mine2Run;

/** Job 35: invoices: picking orders, the form and its checks, submitting, history and detail. */
@RunWith(RobolectricTestRunner.class)
public class BillTest {
    /**
     * Returns the latest toast once the tap has settled, so a failed check reads as its message.
     * When every field is filled, the submit opens a confirm dialog instead, and the returned text
     * is ignored.
     */
    private static String submit(Activity edit) {
        edit.findViewById(R.id.act_bill_edit_tv_submit).performClick();
        AppRun.settle();
        return Mine2Run.toast();
    }

    /**
     * The tick goes on the row's item_bill_view child, not on the row itself, before the next
     * button carries the picked orders to the form.
     */
    private static Activity pickAndGoOn(BillActivity bills, int row) {
        Mine2Run.row(bills.findViewById(R.id.act_bill_rv_data), row).findViewById(R.id.item_bill_view).performClick();
        bills.findViewById(R.id.act_bill_tv_next).performClick();
        return AppRun.follow(bills);
    }

    @Test
    public void anInvoiceIsAskedForAnOrderAndShowsInTheHistory() {
        Mine2Run.newUser("13950350001", 0);
        Mine2Run.order("13950350001", 5, "302");
        BillActivity bills = AppRun.open(BillActivity.class);
        Activity edit = pickAndGoOn(bills, 0);
        // The form opens with the picked order's amount, 9.90 for one pack of cups.
        assertEquals("9.90", Mine2Run.text(edit, R.id.act_bill_edit_tv_price));

        // Empty fields are reported in the order header, email, tax number, and each submit names
        // only the first one still missing.
        assertEquals("请输入您的发票抬头", submit(edit));
        Mine2Run.type(edit, R.id.act_bill_edit_et_head, "深圳某某科技有限公司");
        assertEquals("请输入您的邮箱地址", submit(edit));
        Mine2Run.type(edit, R.id.act_bill_edit_et_mail, "bill@example.com");
        assertEquals("请输入您的税号", submit(edit));
        Mine2Run.type(edit, R.id.act_bill_edit_et_num, "91440300MA5F000000");
        submit(edit);
        View confirm = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The dialog repeats the invoice type and header type; its submit sends the request, opens
        // the result screen and finishes the form.
        assertEquals("普通发票 企业单位", Mine2Run.text(confirm, R.id.dialog_bill_tv_type) + " " + Mine2Run.text(confirm, R.id.dialog_bill_tv_headType));
        confirm.findViewById(R.id.dialog_bill_tv_submit).performClick();
        AppRun.settle();
        assertEquals(DeviceMoveResultActivity.class, AppRun.follow(edit).getClass());
        assertTrue(edit.isFinishing());

        // The toolbar's right text on the bill list opens the history, which now holds this one
        // request with its amount and submitted state.
        bills.findViewById(R.id.helper_toolbar_rightText).performClick();
        Activity history = AppRun.follow(bills);
        RecyclerView rows = history.findViewById(R.id.act_bill_history_rv_data);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("9.90", Mine2Run.text(Mine2Run.row(rows, 0), R.id.item_bill_history_tv_price));
        assertEquals("已提交", Mine2Run.text(Mine2Run.row(rows, 0), R.id.item_bill_history_tv_state));
        Mine2Run.row(rows, 0).performClick();
        Activity detail = AppRun.follow(history);
        assertTrue(AppRun.texts(detail).containsAll(List.of("普通发票", "企业单位", "深圳某某科技有限公司", "91440300MA5F000000", "9.90", "bill@example.com")));
    }

    @Test
    public void orderPickingTotalsWhatIsTicked() {
        Mine2Run.newUser("13950350002", 20000);
        Mine2Run.order("13950350002", 2, "101");
        TicketPayPostBean ticket = new TicketPayPostBean();
        // A water-ticket purchase paid through the API adds a second paid order beside the 101
        // order, which gives the list its two rows.
        ticket.setTicketId(3);
        ticket.setPayType(2);
        ApiUtil.getService().ticketPay(ticket).blockingFirst();
        ActivityController<BillActivity> screen = MineRun.start(BillActivity.class);
        BillActivity bills = screen.get();
        RecyclerView rows = bills.findViewById(R.id.act_bill_rv_data);
        assertEquals(2, rows.getAdapter().getItemCount());

        // Select-all totals both rows to ￥164.00. Unticking row 0 leaves ￥144.00, so row 0 was
        // worth ￥20.00, and the select-all box clears.
        bills.findViewById(R.id.act_bill_cb_all).performClick();
        assertEquals("￥164.00", Mine2Run.text(bills, R.id.act_bill_tv_total));
        Mine2Run.row(rows, 0).findViewById(R.id.item_bill_view).performClick();
        assertEquals("￥144.00", Mine2Run.text(bills, R.id.act_bill_tv_total));
        assertFalse(((CheckBox) bills.findViewById(R.id.act_bill_cb_all)).isChecked());

        bills.findViewById(R.id.act_bill_tv_next).performClick();
        Activity edit = AppRun.follow(bills);
        // The form receives the type through the 'type' extra, expected to be 1 here, and shows
        // the ticked amount without the currency sign.
        assertEquals(1, edit.getIntent().getIntExtra("type", -1));
        assertEquals("144.00", Mine2Run.text(edit, R.id.act_bill_edit_tv_price));
        // Coming back to the list resets the total to ￥0.00, so no earlier picks remain selected.
        MineRun.back(screen);
        assertEquals("￥0.00", Mine2Run.text(bills, R.id.act_bill_tv_total));
    }

    @Test
    public void aValueAddedInvoiceAsksForEveryCompanyFieldInTurn() {
        Mine2Run.newUser("13950350003", 0);
        Mine2Run.order("13950350003", 6, "102", "302");
        Activity edit = pickAndGoOn(AppRun.open(BillActivity.class), 0);
        // Choosing the value-added type hides the personal header option and brings five company
        // fields into the checks.
        edit.findViewById(R.id.act_bill_edit_rb_valueAdd).performClick();
        assertTrue(!edit.findViewById(R.id.act_bill_edit_rb_personal).isShown());
        Mine2Run.type(edit, R.id.act_bill_edit_et_head, "某某餐饮有限公司");
        Mine2Run.type(edit, R.id.act_bill_edit_et_mail, "fp@example.com");
        // fields and ids are paired by index. Each pass submits, expects that field's missing
        // message, then types its value, so the five checks must come in exactly this order.
        String[][] fields = {
                {"请输入您的税号", "91440300MA5F111111"}, {"请输入您的地址", "深圳市南山区科技园"},
                {"请输入您的电话", "0755-88880000"}, {"请输入您的开户行", "某某银行科技园支行"}, {"请输入您的账号", "6222000011112222"}};
        int[] ids = {R.id.act_bill_edit_et_num, R.id.act_bill_edit_et_address, R.id.act_bill_edit_et_phone,
                R.id.act_bill_edit_et_bank, R.id.act_bill_edit_et_bankNum};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(fields[i][0], submit(edit));
            Mine2Run.type(edit, ids[i], fields[i][1]);
        }
        submit(edit);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_bill_tv_submit).performClick();
        AppRun.settle();
        assertTrue(edit.isFinishing());

        // The newest history row's detail shows the company fields and 24.90, the two goods of the
        // order together.
        Activity history = AppRun.open(BillHistoryActivity.class);
        Mine2Run.row(history.findViewById(R.id.act_bill_history_rv_data), 0).performClick();
        assertTrue(AppRun.texts(AppRun.follow(history)).containsAll(List.of("某某餐饮有限公司", "24.90", "深圳市南山区科技园", "0755-88880000", "6222000011112222")));
    }
}
