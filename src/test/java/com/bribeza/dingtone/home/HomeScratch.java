package com.bribeza.dingtone.home;

import static com.bribeza.dingtone.home.HomeRun.*;

import android.app.Activity;
import com.bribeza.dingtone.AppRun;
import com.bribeza.dingtone.R;
import com.bribeza.dingtone.home.scan.ScanActivity;
import com.bribeza.dingtone.index.IndexActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeScratch {
    @Test
    public void bind() {
        AppRun.loginAsNewUser("13920000002");
        Activity scan = AppRun.open(ScanActivity.class);
        type(scan, R.id.act_scan_et_code, "DT10002");
        click(scan, R.id.act_scan_tv_sure);
        Activity bind = AppRun.follow(scan);
        System.out.println("BIND: " + bind + " " + (bind == null ? toast() : AppRun.texts(bind)));
        Activity address = AppRun.follow(bind);
        System.out.println("ADDR: " + address + " " + AppRun.texts(address));
        type(address, R.id.act_address_et_name, "李四");
        type(address, R.id.act_address_et_phone, "13920000002");
        click(address, R.id.act_address_cl_chooseAddress);
        pick(0, 0, 0);
        System.out.println("ADDR2: " + AppRun.texts(address));
        click(address, R.id.act_address_cl_chooseArea);
        Activity estates = AppRun.follow(address);
        System.out.println("EST: " + AppRun.texts(estates));
        clickRow(estates, R.id.act_choice_area_rv_data, 1, 0);
        returnResult(address, estates);
        type(address, R.id.act_address_et_detailAddress, "5栋101");
        click(address, R.id.act_address_tv_confirm);
        System.out.println("ADDR3: " + address.isFinishing() + " " + toast());
        click(bind, R.id.act_bind_device_addressLayout);
        type(bind, R.id.act_bind_device_et_info, "厨房");
        click(bind, R.id.act_bind_device_tv_bind);
        Activity result = AppRun.follow(bind);
        System.out.println("RES: " + result + " " + toast());
        Activity home = AppRun.open(IndexActivity.class);
        System.out.println("HOME: " + AppRun.texts(home));
    }
}
