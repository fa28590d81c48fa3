/*
 * Walks the device-management list and the after-sale order screens under Robolectric. Each test
 * seeds a user and devices through Mine2Run, opens DeviceManageActivity into the screen field, and
 * taps a row's action through tap, which settles and returns the screen that action started. row
 * reads from the current screen, so the field is reassigned whenever the list is opened again to
 * see changed states. The remark, repair, recycle and move flows are checked by the state text
 * each row shows afterwards. The after-sale test instead creates repair and recycle requests
 * straight through the API and reads them back tab by tab.
 */
package com.bribeza.dingtone.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bribeza.dingtone.AppRun;
import com.bribeza.dingtone.R;
import com.bribeza.dingtone.home.scan.ScanActivity;
import com.bribeza.dingtone.mine.deviceManage.DeviceManageActivity;
import com.bribeza.dingtone.mine.deviceManage.move.result.DeviceMoveResultActivity;
import com.bribeza.dingtone.mine.orderSale.SaleOrderActivity;
import com.bribeza.dingtone.util.ApiUtil;
import com.bribeza.dingtone.util.Bean.FacilityMaintenancePostBean;
import com.bribeza.dingtone.util.Bean.RecycleFacilityPostBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import server.Mine2Run;

/** Job 36: device management (remark, move, repair, recycle, scan); job 32: the after-sale orders it makes. */
@RunWith(RobolectricTestRunner.class)
public class DeviceManageTest {
    private Activity screen;

    private View row(int position) {
        return Mine2Run.row(screen.findViewById(R.id.act_device_manage_rv_data), position);
    }

    /**
     * The click is settled before follow, so the activity it started has been recorded.
     */
    private Activity tap(int position, int action) {
        row(position).findViewById(action).performClick();
        AppRun.settle();
        return AppRun.follow(screen);
    }


    /** The view showing this text (a button the layout gives no id). */
    private static View byText(View view, String text) {
        // Depth-first search: the view itself is tested first, then each child in index order, and
        // the first match wins. contentEquals compares text content, so styled text still matches.
        // When nothing matches it returns null, and a caller that clicks the result fails with a
        // NullPointerException.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        // The instanceof test sits in the loop condition, so a plain View ends the loop before any
        // cast is made.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = byText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void aDeviceIsRemarkedAndTheScannerOpens() {
        Mine2Run.newUser("13950360001", 0);
        Mine2Run.device("13950360001", "DT1395036A");
        screen = AppRun.open(DeviceManageActivity.class);
        // On this list, the view with the deposit id holds the device code.
        assertEquals("DT1395036A", Mine2Run.text(row(0), R.id.item_device_manage_tv_deposit));

        // The remark screen opens filled with the current remark. Clearing it and saving gives the
        // empty-remark toast, while a new remark saves, toasts and finishes the screen.
        Activity remark = tap(0, R.id.item_device_manage_tv_modifyRemark);
        assertEquals("办公室饮水机", Mine2Run.text(remark, R.id.act_device_remark_et_content));
        remark.findViewById(R.id.act_device_remark_img_clear).performClick();
        AppRun.settle();
        remark.findViewById(R.id.helper_toolbar_rightText).performClick();
        assertEquals("请输入备注内容", Mine2Run.toast());
        Mine2Run.type(remark, R.id.act_device_remark_et_content, "茶水间饮水机");
        remark.findViewById(R.id.helper_toolbar_rightText).performClick();
        AppRun.settle();
        assertEquals("修改成功", Mine2Run.toast());
        assertTrue(remark.isFinishing());
        // The list is reopened into screen so that row reads the new remark.
        screen = AppRun.open(DeviceManageActivity.class);
        assertEquals("茶水间饮水机", Mine2Run.text(row(0), R.id.item_device_manage_tv_remark));

        // The toolbar's right icon starts ScanActivity, checked through the next started intent.
        screen.findViewById(R.id.helper_toolbar_rightIcon).performClick();
        assertEquals(ScanActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void oneDeviceGoesForRepairWithAPhotoAndAnotherForRecycling() {
        Mine2Run.newUser("13950360002", 0);
        Mine2Run.device("13950360002", "DT1395036B");
        Mine2Run.device("13950360002", "DT1395036C");
        screen = AppRun.open(DeviceManageActivity.class);

        // The repair screen shows the chosen device's code, and one picked photo makes the counter
        // read 1/6.
        Activity repair = tap(0, R.id.item_device_manage_tv_maintain);
        assertEquals("DT1395036B", Mine2Run.text(repair, R.id.act_device_maintain_tv_deposit));
        Mine2Run.type(repair, R.id.act_device_maintain_et_error, "漏水");
        Mine2Run.pickPhoto(repair, repair.findViewById(R.id.act_device_maintain_rv_pic));
        assertEquals("1/6", Mine2Run.text(repair, R.id.act_device_maintain_tv_picCount));
        // The submit button has no id, so it is found by its text, and the dialog's right button
        // confirms. returnResult then hands the repair screen's result back to the list.
        byText(repair.getWindow().getDecorView(), "提交申请").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_arc_button_tv_right).performClick();
        AppRun.settle();
        Mine2Run.returnResult(repair, screen);
        assertEquals("提交成功", Mine2Run.toast());

        // Recycling asks for a code in an alert dialog, and its right button sends the request.
        row(1).findViewById(R.id.item_device_manage_tv_recycle).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ((TextView) ask.findViewById(R.id.aty_et_code)).setText("R20240601");
        ask.findViewById(R.id.dialog_arc_button_tv_right).performClick();
        AppRun.settle();
        // Each row's error text now shows its pending request, and the recycled row hides its
        // normal action group.
        assertEquals("设备维修申请中", Mine2Run.text(row(0), R.id.item_device_manage_tv_error));
        assertEquals("回收设备申请中", Mine2Run.text(row(1), R.id.item_device_manage_tv_error));
        assertEquals(View.GONE, row(1).findViewById(R.id.item_device_manage_gp_normal).getVisibility());
    }

    @Test
    public void devicesAreMovedToANewAddress() {
        Mine2Run.newUser("13950360003", 0);
        Mine2Run.device("13950360003", "DT1395036D");
        screen = AppRun.open(DeviceManageActivity.class);
        Activity move = tap(0, R.id.item_device_manage_tv_move);
        // The wait gives the move screen time to show the current address that the next check
        // reads.
        AppRun.wait(200);
        assertTrue(AppRun.texts(move).containsAll(List.of("广东省深圳市南山区", "海岸花园海岸花园5栋0003")));

        move.findViewById(R.id.act_device_move_view_address).performClick();
        AppRun.settle();
        // Accepting the region picker unchanged fills in the default province, city and district.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRun.settle();
        assertEquals("广东省  深圳市  南山区", Mine2Run.text(move, R.id.act_device_move_tv_address));
        move.findViewById(R.id.act_device_move_view_unit).performClick();
        AppRun.settle();
        // The estate list opens from the unit row; picking row 1 and returning the result sets the
        // estate name.
        Activity estates = AppRun.follow(move);
        Mine2Run.row(estates.findViewById(R.id.act_choice_area_rv_data), 1).performClick();
        Mine2Run.returnResult(estates, move);
        assertEquals("科技园公寓", Mine2Run.text(move, R.id.act_device_move_tv_unit));
        move.findViewById(R.id.act_device_move_view_address).performClick();
        AppRun.settle();
        AlertDialog regions = ShadowAlertDialog.getLatestAlertDialog();
        ((NumberPicker) ((ViewGroup) shadowOf(regions).getView()).getChildAt(2)).setValue(1);
        regions.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRun.settle();
        assertEquals("广东省  深圳市  福田区", Mine2Run.text(move, R.id.act_device_move_tv_address));
        assertEquals("请选择小区", Mine2Run.text(move, R.id.act_device_move_tv_unit));
        Mine2Run.type(move, R.id.act_device_move_et_newDetailAddress, "2栋808");
        // Apply opens the result screen, and the reopened list shows the move request as pending.
        move.findViewById(R.id.act_device_move_tv_apply).performClick();
        AppRun.settle();
        assertEquals(DeviceMoveResultActivity.class, AppRun.follow(move).getClass());

        screen = AppRun.open(DeviceManageActivity.class);
        assertEquals("设备移机申请中", Mine2Run.text(row(0), R.id.item_device_manage_tv_error));
    }

    @Test
    public void afterSaleOrdersShowByStateWithTheirDetail() {
        String phone = "13950320001";
        Mine2Run.newUser(phone, 0);
        Mine2Run.device(phone, "DT1395032A");
        Mine2Run.device(phone, "DT1395032B");
        // The repair request, with one image served from the test server, and the recycle request
        // are sent straight through the API rather than through the screens.
        FacilityMaintenancePostBean repair = new FacilityMaintenancePostBean();
        repair.setFcode("DT1395032A");
        repair.setBuyerMessage("不出热水");
        repair.setImages(List.of("http://127.0.0.1:" + AppRun.SERVER.port() + "/files/seed/goods-101a.png"));
        ApiUtil.getService().facilityMaintenance(repair).blockingFirst();
        RecycleFacilityPostBean recycle = new RecycleFacilityPostBean();
        recycle.setDeviceId("DT1395032B");
        ApiUtil.getService().recycleFacility(recycle).blockingFirst();

        SaleOrderActivity sales = AppRun.open(SaleOrderActivity.class);
        RecyclerView applying = Mine2Run.tab(sales, sales.findViewById(R.id.act_sale_order_tabLayout), 0).getView()
                .findViewById(R.id.frag_sale_order_rv_data);
        // Both requests sit in the first tab, recycle in row 0 and repair in row 1. The repair's
        // detail shows its message, the device code, the default remark and one image for the one
        // URL sent.
        assertEquals(2, applying.getAdapter().getItemCount());
        assertEquals("回收申请中", Mine2Run.text(Mine2Run.row(applying, 0), R.id.item_order_sale_tv_state));
        View repairRow = Mine2Run.row(applying, 1);
        assertEquals("维修申请中", Mine2Run.text(repairRow, R.id.item_order_sale_tv_state));
        assertEquals("DT1395032A", Mine2Run.text(repairRow, R.id.item_order_sale_tv_num));
        repairRow.performClick();
        Activity detail = AppRun.follow(sales);
        assertTrue(AppRun.texts(detail).containsAll(List.of("不出热水", "DT1395032A", "办公室饮水机")));
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.act_sale_order_detail_rv_img)).getAdapter().getItemCount());

        // After Mine2Run handles the user's after-sale requests, the third tab shows the recycle
        // as done. Its detail adds the contact, the address and a visible processing-time row.
        Mine2Run.handleAfterSales(phone, 2);
        RecyclerView done = Mine2Run.tab(sales, sales.findViewById(R.id.act_sale_order_tabLayout), 2).getView()
                .findViewById(R.id.frag_sale_order_rv_data);
        assertEquals("回收已完成", Mine2Run.text(Mine2Run.row(done, 0), R.id.item_order_sale_tv_state));
        Mine2Run.row(done, 0).performClick();
        detail = AppRun.follow(sales);
        assertTrue(AppRun.texts(detail).containsAll(List.of("李四", phone, "海岸花园5栋0001")));
        assertTrue(detail.findViewById(R.id.aty_rl_disposetime).isShown());
    }
}
