/*
 * Checks the rules the home flows rest on, one screen at a time: how a scanned code is routed, the
 * order of the address checks, the device order form's family and company fields, failed loads and
 * number formatting under another locale. The form tests press save or pay through save() and
 * pay() and return the toast that results. This lets a test fill the form field by field and watch
 * the next missing field get reported. Where a rule has an effect on the backend, it is confirmed
 * through ApiUtil.getService().
 */
package com.bribeza.dingtone.home;

import static com.bribeza.dingtone.home.HomeRun.click;
import static com.bribeza.dingtone.home.HomeRun.clickRow;
import static com.bribeza.dingtone.home.HomeRun.dialogClick;
import static com.bribeza.dingtone.home.HomeRun.owner;
import static com.bribeza.dingtone.home.HomeRun.pick;
import static com.bribeza.dingtone.home.HomeRun.returnResult;
import static com.bribeza.dingtone.home.HomeRun.text;
import static com.bribeza.dingtone.home.HomeRun.toast;
import static com.bribeza.dingtone.home.HomeRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import com.bribeza.dingtone.AppRun;
import com.bribeza.dingtone.R;
import com.bribeza.dingtone.home.apply.ApplyDetails.ApplyActivity;
import com.bribeza.dingtone.home.apply.order.DeviceOrderActivity;
import com.bribeza.dingtone.home.apply.order.address.AddressActivity;
import com.bribeza.dingtone.home.boundDevice.BoundDeviceActivity;
import com.bribeza.dingtone.home.news.detail.NewsDetailActivity;
import com.bribeza.dingtone.home.scan.ScanActivity;
import com.bribeza.dingtone.home.scan.bound.DeviceServiceActivity;
import com.bribeza.dingtone.index.IndexActivity;
import com.bribeza.dingtone.util.ApiUtil;
import com.bribeza.dingtone.util.Bean.DeviceOrderDetailBean;
import com.bribeza.dingtone.util.Bean.OrderBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Locale;

/** The rules the home jobs rest on: scan routing by state, the address checks, the device order form. */
@RunWith(RobolectricTestRunner.class)
public class HomeRulesTest {

    @Test
    public void scanRoutesByTheDevicesState() {
        AppRun.loginAs(AppRun.DEMO_PHONE, AppRun.DEMO_PASSWORD);
        Activity scan = AppRun.open(ScanActivity.class);
        // DT10006 gets the bound-or-missing message, while an unknown code gets the not-found
        // message, so the two failures are told apart and neither starts a screen.
        type(scan, R.id.act_scan_et_code, "DT10006");
        click(scan, R.id.act_scan_tv_sure);
        assertEquals("该设备已被绑定或不存在", toast());
        assertNull(AppRun.follow(scan));
        type(scan, R.id.act_scan_et_code, "NO-SUCH");
        click(scan, R.id.act_scan_tv_sure);
        assertEquals("设备不存在", toast());
        type(scan, R.id.act_scan_et_code, "DT10001");
        click(scan, R.id.act_scan_tv_sure);
        assertEquals(DeviceServiceActivity.class, AppRun.follow(scan).getClass());
        // Unlike the route to binding, routing to the service screen leaves the scan screen open.
        assertFalse(scan.isFinishing());
    }

    @Test
    public void addressChecksRunInOrderAndANewRegionDropsTheEstate() {
        AppRun.loginAsNewUser("13920202001");
        Activity address = AppRun.open(AddressActivity.class);
        // The checks run in a fixed order: name, phone, phone format, region, estate, detail. Each
        // save reports only the first field still missing, so a seven-digit phone is reported as a
        // wrong format.
        assertEquals("请输入姓名", save(address));
        type(address, R.id.act_address_et_name, "孙七");
        assertEquals("请输入手机号", save(address));
        type(address, R.id.act_address_et_phone, "1392020");
        assertEquals("请输入正确的手机号", save(address));
        type(address, R.id.act_address_et_phone, "13920202001");
        assertEquals("请选择地址", save(address));
        // The estate list cannot open before a region is chosen.
        click(address, R.id.act_address_cl_chooseArea);
        assertEquals("请选择地址", toast());
        click(address, R.id.act_address_cl_chooseAddress);
        pick(0, 0, 0);
        assertEquals("请选择小区", save(address));
        estate(address, 0);
        assertEquals("海岸花园", text(address, R.id.act_address_tv_area));
        assertEquals("请输入详细地址", save(address));

        type(address, R.id.act_address_et_detailAddress, "3栋");
        click(address, R.id.act_address_cl_chooseAddress);
        // Picking another district clears the chosen estate, so the estate check fires again.
        pick(0, 0, 1);
        assertEquals("", text(address, R.id.act_address_tv_area));
        assertEquals("请选择小区", save(address));
        estate(address, 0);
        save(address);
        assertTrue(address.isFinishing());
        // The saved address joins region, estate and detail. pick(0, 0, 1) gave 广东省深圳市福田区, estate
        // row 0 there is 中心公寓, and the detail is 3栋.
        assertEquals("广东省深圳市福田区中心公寓3栋", ApiUtil.getService().showAddress().blockingFirst().getData().getAddress());
    }

    /**
     * Presses confirm and returns the toast it raised, or the latest toast if confirm raised none.
     */
    private static String save(Activity address) {
        click(address, R.id.act_address_tv_confirm);
        return toast();
    }

    /**
     * Opens the estate list, picks a row and hands the result back to the address page.
     */
    private static void estate(Activity address, int row) {
        click(address, R.id.act_address_cl_chooseArea);
        Activity estates = AppRun.follow(address);
        clickRow(estates, R.id.act_choice_area_rv_data, row, 0);
        returnResult(address, estates);
    }

    /**
     * Builds the order screen's input bean directly, with the package id, a number of 1 and the
     * given devMoney, and passes it in the "bean" extra. This lets a test open the form without
     * going through the apply screen.
     */
    private static Activity orderForm(String packageItem, int devMoney) {
        DeviceOrderDetailBean bean = new DeviceOrderDetailBean();
        bean.setId(packageItem);
        bean.setNumber(1);
        bean.setDevMoney(devMoney);
        return AppRun.open(DeviceOrderActivity.class, new Intent().putExtra("bean", bean));
    }

    @Test
    public void orderFormChecksFamilyThenCompanyFields() {
        AppRun.loginAsNewUser("13920203001");
        Activity order = orderForm("11", 20000);
        // A new user has no address, so the address hint shows and tapping the row opens the
        // address page.
        assertEquals(View.VISIBLE, order.findViewById(R.id.act_device_order_tv_chooseAddressHint).getVisibility());
        click(order, R.id.act_device_order_cl_address);
        assertEquals(AddressActivity.class, AppRun.follow(order).getClass());

        // The family form first asks for the people count. Choosing company reveals the company
        // fields, which are checked in turn: name, type, then count.
        assertEquals("请输入家庭人数", pay(order));
        click(order, R.id.act_device_order_rb_company);
        assertEquals(View.VISIBLE, order.findViewById(R.id.act_device_order_et_companyName).getVisibility());
        assertEquals("请输入企业名称", pay(order));
        type(order, R.id.act_device_order_et_companyName, "清泉科技");
        assertEquals("请选择企业类型", pay(order));
        // Row 2 of the company type dialog is 医疗卫生.
        companyType(order, 2);
        assertEquals("医疗卫生", text(order, R.id.act_device_order_tv_companyType));
        assertEquals("请输入企业人数", pay(order));
        type(order, R.id.act_device_order_et_number, "30");
        click(order, R.id.act_device_order_tv_gotoPay);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    private static String pay(Activity order) {
        click(order, R.id.act_device_order_tv_gotoPay);
        return toast();
    }

    /**
     * Opens the company type dialog, clicks a row of its list, then submits the dialog.
     */
    private static void companyType(Activity order, int row) {
        click(order, R.id.act_device_order_tv_companyType);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((androidx.recyclerview.widget.RecyclerView) dialog.findViewById(R.id.dialog_company_type_rv_data))
                .findViewHolderForAdapterPosition(row).itemView.performClick();
        dialogClick(R.id.dialog_company_type_tv_submit);
    }

    @Test
    public void weChatAndAlipayLeaveTheOrderUnpaidAndTheFormKeepsTheCompany() {
        owner("13920204001");
        Activity order = orderForm("21", 30000);
        click(order, R.id.act_device_order_rb_company);
        type(order, R.id.act_device_order_et_companyName, "山溪餐饮");
        companyType(order, 3);
        type(order, R.id.act_device_order_et_number, "12");
        click(order, R.id.act_device_order_tv_gotoPay);
        // Confirming WeChat pay starts no next screen, and the order stays unpaid.
        dialogClick(R.id.dialog_arc_button_tv_right);
        assertNull(AppRun.follow(order));

        // Reopening the form brings back the company choice and its fields, and the family option
        // is disabled.
        order = orderForm("21", 30000);
        assertTrue(((RadioButton) order.findViewById(R.id.act_device_order_rb_company)).isChecked());
        assertFalse(order.findViewById(R.id.act_device_order_rb_family).isEnabled());
        assertEquals(List.of("山溪餐饮", "餐饮服务", "12"), List.of(text(order, R.id.act_device_order_et_companyName),
                text(order, R.id.act_device_order_tv_companyType), text(order, R.id.act_device_order_et_number)));
        click(order, R.id.layout_payment_cl_alipay);
        click(order, R.id.act_device_order_tv_gotoPay);
        dialogClick(R.id.dialog_arc_button_tv_right);
        // Alipay cannot start without the Alipay app, so a toast asks the user to install it.
        assertEquals("请安装手机支付宝后使用", toast());

        List<OrderBean.ListBean> unpaid = ApiUtil.getService().getOrderslist(1, 1).blockingFirst().getData().getList();
        // Both attempts left an unpaid order each, and neither touched the wallet, which is still
        // 0.
        assertEquals(2, unpaid.size());
        assertEquals(0, ApiUtil.getService().getMyInfo().blockingFirst().getData().getBalance());
    }

    @Test
    public void refusedLoadsShowTheFailureAndApplyNeedsAPackage() {
        AppRun.loginAs(AppRun.DEMO_PHONE, AppRun.DEMO_PASSWORD);
        // Package 999 does not exist, so the page shows the failure toast and the reload text, and
        // its apply button starts nothing.
        Activity apply = AppRun.open(ApplyActivity.class, new Intent().putExtra("id", "999"));
        assertEquals("套餐不存在", toast());
        click(apply, R.id.frag_apply_tv_cartApply);
        assertNull(AppRun.follow(apply));
        assertTrue(AppRun.texts(apply).contains("加载失败，点击重新加载"));
        Activity news = AppRun.open(NewsDetailActivity.class, new Intent().putExtra("id", "999"));
        assertEquals("资讯不存在", toast());
        assertTrue(AppRun.texts(news).contains("加载失败，点击重新加载"));
    }

    @Test
    public void devicesShowUnderACommaDecimalLocale() {
        Locale before = Locale.getDefault();
        // Under a locale that writes decimals with a comma, the device values must still show with
        // a point, as in 12.5L. The default locale is restored in finally so other tests are not
        // affected.
        Locale.setDefault(Locale.GERMANY);
        try {
            AppRun.loginAs(AppRun.DEMO_PHONE, AppRun.DEMO_PASSWORD);
            assertTrue(AppRun.texts(AppRun.open(IndexActivity.class)).contains("客厅饮水机"));
            assertTrue(AppRun.texts(AppRun.open(BoundDeviceActivity.class)).contains("剩余水量：12.5L"));
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void addingABrandsGoodsToTheCartNeedsADevice() {
        AppRun.loginAsNewUser("13920205001");
        Activity index = AppRun.open(IndexActivity.class);
        // A new user has no device, so adding a brand's goods is refused with a prompt to apply
        // for one, and the cart stays empty.
        clickRow(index, R.id.frag_home_rv_brand, 1, 0);
        Activity brand = AppRun.follow(index);
        clickRow(brand, R.id.act_device_list_rv_data, 0, R.id.item_good_img_joinCart);
        assertEquals("请先申领设备", toast());
        assertTrue(ApiUtil.getService().getCarPayList().blockingFirst().getData().getList().isEmpty());
    }
}
