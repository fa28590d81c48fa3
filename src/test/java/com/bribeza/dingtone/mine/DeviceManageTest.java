package com.bribeza.dingtone.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bribeza.dingtone.AppRun;
import com.bribeza.dingtone.R;
import com.bribeza.dingtone.home.scan.ScanActivity;
import com.bribeza.dingtone.mine.deviceManage.DeviceManageActivity;
import com.bribeza.dingtone.mine.deviceManage.maintain.DeviceMaintainActivity;
import com.bribeza.dingtone.mine.deviceManage.move.DeviceMoveActivity;
import com.bribeza.dingtone.mine.deviceManage.move.result.DeviceMoveResultActivity;
import com.bribeza.dingtone.mine.deviceManage.remark.DeviceRemarkActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import server.Mine2Run;

import static org.robolectric.Shadows.shadowOf;

/** Job 36: device management: remark, move, repair, recycle and scan. */
@RunWith(RobolectricTestRunner.class)
public class DeviceManageTest {
    private DeviceManageActivity screen;

    private View row(int position) {
        return Mine2Run.row(screen.findViewById(R.id.act_device_manage_rv_data), position);
    }

    private Activity tap(int position, int action) {
        row(position).findViewById(action).performClick();
        AppRun.settle();
        return AppRun.follow(screen);
    }

    /** The shown view with this text (a button the layout gives no id). */
    private static View byText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            View found = byText(((android.view.ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    @Test
    public void aDeviceIsRemarkedAndTheScannerOpens() {
        Mine2Run.newUser("13950360001", 0);
        Mine2Run.device("13950360001", "DT1395036A");
        screen = AppRun.open(DeviceManageActivity.class);
        assertEquals("DT1395036A", Mine2Run.text(row(0), R.id.item_device_manage_tv_deposit));

        Activity remark = tap(0, R.id.item_device_manage_tv_modifyRemark);
        assertEquals(DeviceRemarkActivity.class, remark.getClass());
        assertEquals("办公室饮水机", ((TextView) remark.findViewById(R.id.act_device_remark_et_content)).getText().toString());
        remark.findViewById(R.id.act_device_remark_img_clear).performClick();
        AppRun.settle();
        remark.findViewById(R.id.helper_toolbar_rightText).performClick();
        assertEquals("请输入备注内容", Mine2Run.toast());
        type(remark, R.id.act_device_remark_et_content, "茶水间饮水机");
        remark.findViewById(R.id.helper_toolbar_rightText).performClick();
        AppRun.settle();
        assertEquals("修改成功", Mine2Run.toast());
        assertTrue(remark.isFinishing());
        screen = AppRun.open(DeviceManageActivity.class);
        assertEquals("茶水间饮水机", Mine2Run.text(row(0), R.id.item_device_manage_tv_remark));

        screen.findViewById(R.id.helper_toolbar_rightIcon).performClick();
        assertEquals(ScanActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void oneDeviceGoesForRepairWithAPhotoAndAnotherForRecycling() {
        Mine2Run.newUser("13950360002", 0);
        Mine2Run.device("13950360002", "DT1395036B");
        Mine2Run.device("13950360002", "DT1395036C");
        screen = AppRun.open(DeviceManageActivity.class);

        Activity repair = tap(0, R.id.item_device_manage_tv_maintain);
        assertEquals(DeviceMaintainActivity.class, repair.getClass());
        assertEquals("DT1395036B", ((TextView) repair.findViewById(R.id.act_device_maintain_tv_deposit)).getText().toString());
        type(repair, R.id.act_device_maintain_et_error, "漏水");
        Mine2Run.pickPhoto(repair, repair.findViewById(R.id.act_device_maintain_rv_pic));
        assertEquals("1/6", ((TextView) repair.findViewById(R.id.act_device_maintain_tv_picCount)).getText().toString());
        byText(repair.getWindow().getDecorView(), "提交申请").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_arc_button_tv_right).performClick();
        AppRun.settle();
        assertTrue(repair.isFinishing());
        Mine2Run.returnResult(repair, screen);
        assertEquals("提交成功", Mine2Run.toast());

        row(1).findViewById(R.id.item_device_manage_tv_recycle).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ((TextView) ask.findViewById(R.id.aty_et_code)).setText("R20240601");
        ask.findViewById(R.id.dialog_arc_button_tv_right).performClick();
        AppRun.settle();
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
        assertEquals(DeviceMoveActivity.class, move.getClass());
        AppRun.wait(200);
        List<String> texts = AppRun.texts(move);
        assertTrue(texts.toString(), texts.contains("广东省深圳市南山区") && texts.contains("海岸花园海岸花园5栋0003"));

        move.findViewById(R.id.act_device_move_view_address).performClick();
        AppRun.settle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRun.settle();
        assertEquals("广东省  深圳市  南山区", ((TextView) move.findViewById(R.id.act_device_move_tv_address)).getText().toString());
        move.findViewById(R.id.act_device_move_view_unit).performClick();
        AppRun.settle();
        Activity estates = AppRun.follow(move);
        Mine2Run.row(estates.findViewById(R.id.act_choice_area_rv_data), 1).performClick();
        Mine2Run.returnResult(estates, move);
        assertEquals("科技园公寓", ((TextView) move.findViewById(R.id.act_device_move_tv_unit)).getText().toString());
        type(move, R.id.act_device_move_et_newDetailAddress, "2栋808");
        move.findViewById(R.id.act_device_move_tv_apply).performClick();
        AppRun.settle();
        assertEquals(DeviceMoveResultActivity.class, AppRun.follow(move).getClass());

        screen = AppRun.open(DeviceManageActivity.class);
        assertEquals("设备移机申请中", Mine2Run.text(row(0), R.id.item_device_manage_tv_error));
    }
}
