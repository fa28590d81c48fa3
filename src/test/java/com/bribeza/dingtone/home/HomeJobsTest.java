/*
 * Drives the home tab and the screens it opens through Robolectric. Each test signs in through
 * AppRun, acts on views with the HomeRun helpers and follows each activity that gets started with
 * AppRun.follow. Several tests then read state back from ApiUtil.getService() with
 * blockingFirst(), such as cart counts, bound devices, after-sale requests, orders and wallet
 * balance, to confirm that the UI action reached the backend. Static state such as
 * LittleUtils.adcode is set at the start of the tests that depend on it.
 */
package com.bribeza.dingtone.home;

import static com.bribeza.dingtone.home.HomeRun.bannerPage;
import static com.bribeza.dingtone.home.HomeRun.click;
import static com.bribeza.dingtone.home.HomeRun.clickRow;
import static com.bribeza.dingtone.home.HomeRun.clickText;
import static com.bribeza.dingtone.home.HomeRun.dialogClick;
import static com.bribeza.dingtone.home.HomeRun.owner;
import static com.bribeza.dingtone.home.HomeRun.pick;
import static com.bribeza.dingtone.home.HomeRun.resume;
import static com.bribeza.dingtone.home.HomeRun.returnResult;
import static com.bribeza.dingtone.home.HomeRun.rows;
import static com.bribeza.dingtone.home.HomeRun.text;
import static com.bribeza.dingtone.home.HomeRun.toast;
import static com.bribeza.dingtone.home.HomeRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bribeza.dingtone.AppRun;
import com.bribeza.dingtone.R;
import com.bribeza.dingtone.home.apply.DeviceListActivity;
import com.bribeza.dingtone.home.apply.order.address.AddressActivity;
import com.bribeza.dingtone.home.boundDevice.BoundDeviceActivity;
import com.bribeza.dingtone.home.news.detail.NewsDetailActivity;
import com.bribeza.dingtone.home.scan.BindResult.BindResultActivity;
import com.bribeza.dingtone.home.scan.ScanActivity;
import com.bribeza.dingtone.home.scan.bound.DeviceServiceSuccessActivity;
import com.bribeza.dingtone.home.scan.unbind.BindDeviceActivity;
import com.bribeza.dingtone.index.IndexActivity;
import com.bribeza.dingtone.mall.detail.GoodDetailActivity;
import com.bribeza.dingtone.mine.orderDeposit.DepositOrderActivity;
import com.bribeza.dingtone.mine.orderWarn.WarnOrderActivity;
import com.bribeza.dingtone.pay.PaySuccessActivity;
import com.bribeza.dingtone.util.ApiUtil;
import com.bribeza.dingtone.util.Bean.AfterSaleListBean;
import com.bribeza.dingtone.util.Bean.AfterSaleshowBean;
import com.bribeza.dingtone.util.Bean.BindFacilityListBean;
import com.bribeza.dingtone.util.Bean.CarPayListBean;
import com.bribeza.dingtone.util.Bean.OrderBean;
import com.bribeza.dingtone.util.LittleUtils;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

/** Jobs 9-17: the home tab and the screens it leads to, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    /**
     * Account used only by the wallet purchase test, signed in with the demo password.
     */
    private static final String HOME_USER = "13920000000";

    /**
     * Scans the API's cart list for a goods id and returns that row's count, or 0 when the goods
     * is not in the cart. This lets a test compare before and after counts even when the goods
     * starts out absent.
     */
    private static int inCart(String goodsId) {
        for (CarPayListBean.ListBean row : ApiUtil.getService().getCarPayList().blockingFirst().getData().getList()) {
            if (row.getId().equals(goodsId)) {
                return row.getCount();
            }
        }
        return 0;
    }

    /**
     * Returns the first entry of page 1 of the bound-device list. The tests that call it bind or
     * own exactly one device, so that entry is the device under test.
     */
    private static BindFacilityListBean.ListBean myDevice() {
        return ApiUtil.getService().getBindFacilityList(1).blockingFirst().getData().getList().get(0);
    }

    /**
     * Types a device code on a fresh scan screen, confirms it and returns the activity that this
     * starts. Which screen that is depends on the device: a free code leads to the binding screen,
     * and a code the user already owns leads to the service screen.
     */
    private static Activity scan(String code) {
        Activity scan = AppRun.open(ScanActivity.class);
        type(scan, R.id.act_scan_et_code, code);
        click(scan, R.id.act_scan_tv_sure);
        return AppRun.follow(scan);
    }

    @Test
    public void job09_dashboardWithoutAndWithDevices() {
        // An empty city code makes the apply button ask for a city first, which the toast and the
        // wheel checks below rely on.
        LittleUtils.adcode = "";
        // A new user has no devices, so the dashboard shows the banner, hides the device panel and
        // shows no cart badge.
        AppRun.loginAsNewUser("13920090001");
        Activity index = AppRun.open(IndexActivity.class);
        assertEquals(View.VISIBLE, index.findViewById(R.id.fg_banner).getVisibility());
        assertEquals(View.GONE, index.findViewById(R.id.fg_devive).getVisibility());
        assertEquals(View.GONE, index.findViewById(R.id.shopping_car_num).getVisibility());
        bannerPage(index, R.id.frag_none_device_banner, 0).performClick();
        assertTrue(AppRun.texts(AppRun.follow(index)).contains("清泉山泉水 18.9L"));
        click(index, R.id.frag_none_device_tv_apply);
        assertEquals("请先选择城市后再申领设备", toast());
        // The wheel offers one province and one city, so pick(0, 0) picks 深圳市, and the location
        // label then shows that city.
        assertEquals(List.of("广东省", "深圳市"), HomeRun.wheelTexts());
        pick(0, 0);
        assertEquals("深圳市", text(index, R.id.frag_home_tv_location));
        click(index, R.id.frag_none_device_tv_apply);
        Activity devices = AppRun.follow(index);
        assertTrue(AppRun.texts(devices).containsAll(List.of("台式温热饮水机", "立式冷热饮水机")));
        assertFalse(AppRun.texts(devices).contains("智能管线机"));

        // The demo account has bound devices, so the dashboard switches to the device view.
        // Balance and cart are read from the API first, so the expected texts follow whatever the
        // account holds.
        AppRun.loginAs(AppRun.DEMO_PHONE, AppRun.DEMO_PASSWORD);
        int balance = ApiUtil.getService().getMyInfo().blockingFirst().getData().getBalance();
        // The badge shows the sum of counts over all rows rather than the number of rows; for
        // example, rows with counts 2 and 3 give "5".
        int cart = ApiUtil.getService().getCarPayList().blockingFirst().getData().getList().stream()
                .mapToInt(CarPayListBean.ListBean::getCount).sum();
        index = AppRun.open(IndexActivity.class);
        assertEquals(View.GONE, index.findViewById(R.id.fg_banner).getVisibility());
        // The balance is shown by passing it through centsTOyuan and adding the 元 suffix.
        assertTrue(AppRun.texts(index).containsAll(List.of("客厅饮水机", "1.5升", "98.0升", "5张",
                LittleUtils.centsTOyuan(balance) + "元", "每天喝多少水才健康")));
        assertEquals(3, rows(index, R.id.frag_home_rv_brand));
        assertEquals(5, rows(index, R.id.frag_home_rv_news));
        assertEquals(String.valueOf(cart), text(index, R.id.shopping_car_num));
    }

    @Test
    public void job10_typedCodeOfAFreeDeviceOpensBinding() {
        AppRun.loginAsNewUser("13920100001");
        Activity scan = AppRun.open(ScanActivity.class);
        // The confirm button starts hidden while the code field is empty.
        assertEquals(View.GONE, scan.findViewById(R.id.act_scan_tv_sure).getVisibility());
        type(scan, R.id.act_scan_et_code, "DT20001");
        click(scan, R.id.act_scan_tv_sure);
        Activity bind = AppRun.follow(scan);
        assertEquals(BindDeviceActivity.class, bind.getClass());
        assertEquals("DT20001", text(bind, R.id.act_bind_device_tv_num));
        assertEquals("台式温热饮水机", text(bind, R.id.act_bind_device_tv_name));
        // After routing to the binding screen the scan screen finishes itself.
        assertTrue(scan.isFinishing());
    }

    @Test
    public void job10_backFromTheAddressPageOpensItOnlyOnATap() {
        AppRun.loginAsNewUser("13920100002");
        Activity bind = scan("DT20001");
        // A new user has no address, so the binding screen opens the address page as soon as it
        // starts.
        assertEquals(AddressActivity.class, AppRun.follow(bind).getClass());
        // Coming back to the binding screen must not open the address page again; only tapping the
        // address row does.
        resume(bind);
        assertNull(AppRun.follow(bind));
        click(bind, R.id.act_bind_device_addressLayout);
        assertEquals(AddressActivity.class, AppRun.follow(bind).getClass());
    }

    @Test
    public void job11_bindADeviceAfterAddingAnAddress() {
        AppRun.loginAsNewUser("13920110001");
        Activity bind = scan("DT20002");
        Activity address = AppRun.follow(bind);
        type(address, R.id.act_address_et_name, "李四");
        type(address, R.id.act_address_et_phone, "13920110001");
        click(address, R.id.act_address_cl_chooseAddress);
        // pick(0, 0, 0) chooses province, city and district, and the label joins all three into
        // one string.
        pick(0, 0, 0);
        assertEquals("广东省深圳市南山区", text(address, R.id.act_address_tv_address));
        click(address, R.id.act_address_cl_chooseArea);
        Activity estates = AppRun.follow(address);
        // The estate screen's texts are its back label and title followed by the estates of the
        // chosen district. Row 1 is 科技园公寓, which later appears in the binding screen's address.
        assertEquals(List.of("返回", "选择小区", "海岸花园", "科技园公寓", "其他小区"), AppRun.texts(estates));
        clickRow(estates, R.id.act_choice_area_rv_data, 1, 0);
        // Hands the estate screen's result back to the address page, as the system would on
        // return.
        returnResult(address, estates);
        type(address, R.id.act_address_et_detailAddress, "5栋101");
        click(address, R.id.act_address_tv_confirm);
        assertTrue(address.isFinishing());

        // Resuming the binding screen makes it pick up the new address, built as region + estate +
        // detail.
        resume(bind);
        assertEquals("广东省深圳市南山区科技园公寓5栋101", text(bind, R.id.act_bind_device_tv_address));
        type(bind, R.id.act_bind_device_et_info, "厨房");
        click(bind, R.id.act_bind_device_tv_bind);
        Activity result = AppRun.follow(bind);
        assertEquals(BindResultActivity.class, result.getClass());
        click(result, R.id.act_bind_success_tv_sure);
        Activity index = AppRun.follow(result);
        // The device note typed on the binding screen becomes the device's label on the dashboard.
        assertTrue(AppRun.texts(index).contains("厨房"));
        assertEquals("DT20002", myDevice().getDeviceId());
    }

    @Test
    public void job12_recycleOneDeviceAndRepairAnotherWithAPhoto() throws IOException {
        // Sets up a user holding both codes, so each scan below routes to the service screen.
        owner("13920120001", "DT20003", "DT20004");
        Activity service = scan("DT20003");
        // Recycling asks for an order code in a dialog; confirming that dialog submits the
        // request.
        click(service, R.id.act_device_service_ll_recycle);
        ((android.widget.EditText) ShadowDialog.getLatestDialog().findViewById(R.id.aty_et_code)).setText("SO20240501");
        dialogClick(R.id.dialog_arc_button_tv_right);
        assertEquals("提交成功", toast());

        service = scan("DT20004");
        click(service, R.id.act_device_service_ll_maintain);
        Activity repair = AppRun.follow(service);
        // Tapping the first photo slot starts a picker for a result. The photo file is written
        // before that result is delivered, so the URI handed back points at a real PNG.
        clickRow(repair, R.id.act_device_maintain_rv_pic, 0, 0);
        java.io.File photo = new java.io.File(repair.getCacheDir(), "leak.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Takes the picker intent the screen started and answers it with the file URI, standing in
        // for the user's choice.
        Intent picker = shadowOf(repair).getNextStartedActivityForResult().intent;
        shadowOf(repair).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The counter updates only after the photo is handled, so the test waits for "1/6" before
        // asserting.
        HomeRun.until(() -> text(repair, R.id.act_device_maintain_tv_picCount).equals("1/6"));
        assertEquals("1/6", text(repair, R.id.act_device_maintain_tv_picCount));
        type(repair, R.id.act_device_maintain_et_error, "底部漏水");
        clickText(repair.getWindow().getDecorView(), "提交申请");
        dialogClick(R.id.dialog_arc_button_tv_right);
        assertEquals(DeviceServiceSuccessActivity.class, AppRun.follow(repair).getClass());

        // The after-sale list comes back newest first: the repair of DT20004, with type 0, is
        // ahead of the earlier recycle of DT20003, with type 1.
        List<AfterSaleListBean.ListBean> requests = ApiUtil.getService().afterSaleList(0, 1).blockingFirst().getData().getList();
        assertEquals(List.of("DT20004", "DT20003"), requests.stream().map(AfterSaleListBean.ListBean::getDeviceId).toList());
        assertEquals(List.of(0, 1), requests.stream().map(AfterSaleListBean.ListBean::getType).toList());
        AfterSaleshowBean repairShown = ApiUtil.getService().AfterSaleshow(requests.get(0).getId()).blockingFirst().getData();
        assertEquals("底部漏水", repairShown.getContent());
        assertEquals(1, repairShown.getImgs().size());
    }

    @Test
    public void job13_switchABoundDeviceOnItsPageAndOnTheHomePage() {
        owner("13920130001", "DT20005");
        Activity list = AppRun.open(BoundDeviceActivity.class);
        assertTrue(AppRun.texts(list).contains("剩余水量：18.9L"));
        clickRow(list, R.id.act_bound_device_rv_data, 0, R.id.item);
        Activity detail = AppRun.follow(list);
        // The device starts switched off. Its icon is identified by resource id, because the state
        // shows only as an image.
        assertEquals(R.drawable.ic_device_switch_off, switchIcon(detail));
        detail.findViewById(R.id.banner_home_device_tv_state).performClick();
        HomeRun.until(() -> switchIcon(detail) == R.drawable.ic_device_switch_on);
        assertEquals(R.drawable.ic_device_switch_on, switchIcon(detail));
        // The backend records the switch as "1" for on and "0" for off.
        assertEquals("1", myDevice().getState());

        // Pressing the same switch on the dashboard toggles the same device back, showing that
        // both pages act on the backend state.
        Activity index = AppRun.open(IndexActivity.class);
        index.findViewById(R.id.banner_home_device_tv_state).performClick();
        HomeRun.until(() -> switchIcon(index) == R.drawable.ic_device_switch_off);
        assertEquals(R.drawable.ic_device_switch_off, switchIcon(index));
        assertEquals("0", myDevice().getState());
    }

    /**
     * Compares icons by the resource id Robolectric records for the ImageView's drawable, since
     * two drawable objects cannot be compared directly.
     */
    private static int switchIcon(Activity a) {
        return shadowOf(((ImageView) a.findViewById(R.id.banner_home_device_tv_state)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void job14_applyForADispenserAndPayFromTheWallet() {
        AppRun.loginAs(HOME_USER, AppRun.DEMO_PASSWORD);
        int balance = ApiUtil.getService().getMyInfo().blockingFirst().getData().getBalance();
        // Sets the city code directly instead of picking a city on the wheel.
        LittleUtils.adcode = "440300";
        Activity devices = AppRun.open(DeviceListActivity.class);
        clickRow(devices, R.id.act_device_list_rv_data, 0, 0);
        // Pressing the quantity control's second child moves the cart price to ￥400.00, and
        // choosing type row 1 then gives ￥380.00.
        Activity apply = AppRun.follow(devices);
        ((ViewGroup) apply.findViewById(R.id.frag_apply_cartNumberControl)).getChildAt(1).performClick();
        AppRun.settle();
        assertEquals("￥400.00", text(apply, R.id.frag_apply_tv_cartPrice));
        clickRow(apply, R.id.frag_apply_rv_type, 1, R.id.item_product_type_tv_content);
        assertEquals("￥380.00", text(apply, R.id.frag_apply_tv_cartPrice));
        click(apply, R.id.frag_apply_tv_cartApply);
        Activity order = AppRun.follow(apply);
        assertEquals("广东省深圳市福田区中心公寓2栋801", text(order, R.id.act_device_order_tv_address));
        assertEquals("￥380.00", text(order, R.id.act_device_order_tv_needPay));
        // The typed 4 fills the people-count field the form requires before paying; it is not a
        // goods quantity, and the paid order still carries a goods count of 1.
        type(order, R.id.act_device_order_et_number, "4");
        click(order, R.id.layout_payment_cl_wallet);
        click(order, R.id.act_device_order_tv_gotoPay);
        dialogClick(R.id.dialog_arc_button_tv_right);
        assertEquals(PaySuccessActivity.class, AppRun.follow(order).getClass());

        OrderBean.ListBean paid = ApiUtil.getService().getOrderslist(-1, 1).blockingFirst().getData().getList().get(0);
        assertEquals(2, paid.getStatus());
        assertEquals(1, paid.getOrderRecordItems().get(0).getGoodsCount());
        // The wallet drops by exactly the price shown: ￥380.00 is 38000 in the balance's units,
        // the same units centsTOyuan turns into yuan.
        assertEquals(balance - 38000, ApiUtil.getService().getMyInfo().blockingFirst().getData().getBalance());
    }

    @Test
    public void job15_aBrandsGoodsIntoTheCart() {
        AppRun.loginAs(AppRun.DEMO_PHONE, AppRun.DEMO_PASSWORD);
        // Counted before the tap so the check holds whatever the demo cart already contains.
        int before = inCart("101");
        Activity index = AppRun.open(IndexActivity.class);
        clickRow(index, R.id.frag_home_rv_brand, 0, 0);
        Activity brand = AppRun.follow(index);
        assertTrue(AppRun.texts(brand).containsAll(List.of("清泉山泉水", "清泉山泉水 18.9L", "清泉山泉水 11.3L")));
        clickRow(brand, R.id.act_device_list_rv_data, 0, R.id.item_good_img_joinCart);
        assertEquals("添加成功", toast());
        assertEquals(before + 1, inCart("101"));
    }

    @Test
    public void job16_newsTabsBannerPagingDetailGoodsAndShare() {
        AppRun.loginAs(AppRun.DEMO_PHONE, AppRun.DEMO_PASSWORD);
        Activity index = AppRun.open(IndexActivity.class);
        click(index, R.id.frag_home_tv_newsMore);
        Activity news = AppRun.follow(index);
        assertTrue(AppRun.texts(news).containsAll(List.of("推荐", "行业资讯", "健康饮水", "公司公告")));
        // Page 0 is captured now so its list can be counted after the banner taps have opened
        // other screens.
        View recommended = page(news, 0);
        // The first banner page opens a news detail and the second opens a goods detail, so banner
        // entries can lead to either kind of screen.
        bannerPage(news, R.id.frag_news_vs_banner, 0).performClick();
        assertEquals(NewsDetailActivity.class, AppRun.follow(news).getClass());
        bannerPage(news, R.id.frag_news_vs_banner, 1).performClick();
        Activity goods = AppRun.follow(news);
        assertEquals(GoodDetailActivity.class, goods.getClass());
        assertTrue(AppRun.texts(goods).contains("清泉山泉水 18.9L"));
        assertEquals(3, ((RecyclerView) recommended.findViewById(R.id.frag_news_rv_data)).getAdapter().getItemCount());

        ((TabLayout) news.findViewById(R.id.act_news_tabLayout)).getTabAt(1).select();
        // Settling lets the newly selected tab create its page before page(news, 1) looks it up.
        AppRun.settle();
        RecyclerView industry = page(news, 1).findViewById(R.id.frag_news_rv_data);
        assertEquals(View.GONE, page(news, 1).findViewById(R.id.frag_news_vs_banner).getVisibility());
        assertEquals(10, industry.getAdapter().getItemCount());
        // The first load of this tab holds 10 items. Scrolling far past the end makes the list
        // load its next page, which brings it to 12.
        industry.scrollBy(0, 100000);
        AppRun.settle();
        assertEquals(12, industry.getAdapter().getItemCount());

        // The list is scrolled back and settled first so a view holder exists at position 0 to be
        // clicked.
        industry.scrollToPosition(0);
        AppRun.settle();
        industry.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppRun.settle();
        Activity detail = AppRun.follow(news);
        assertTrue(AppRun.texts(detail).containsAll(List.of("桶装水的正确储存方法", "清泉山泉水 11.3L")));
        // The news detail lists goods with a cart button, and tapping it adds one of goods 102.
        int before = inCart("102");
        clickRow(detail, R.id.act_news_detail_rv_data, 0, R.id.item_good_img_joinCart);
        assertEquals(before + 1, inCart("102"));
        click(detail, R.id.helper_toolbar_rightIcon);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Choosing the WeChat target closes the share dialog.
        dialogClick(R.id.dialog_share_ll_wechat);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Finds a view pager page through the tag FragmentPagerAdapter gives its fragments,
     * "android:switcher:" + pager id + ":" + position. The page must already have been created, or
     * findFragmentByTag returns null.
     */
    private static View page(Activity news, int position) {
        Fragment f = ((FragmentActivity) news).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.act_news_viewPager + ":" + position);
        return f.getView();
    }

    @Test
    public void job16_newsSearchWithItsHistory() {
        AppRun.loginAs(AppRun.DEMO_PHONE, AppRun.DEMO_PASSWORD);
        Activity news = AppRun.open(com.bribeza.dingtone.home.news.NewsActivity.class);
        click(news, R.id.act_news_searchView);
        Activity search = AppRun.follow(news);
        // Clears the stored history first so the only entry afterwards is the keyword typed here.
        click(search, R.id.act_search_ll_clear);
        type(search, R.id.layout_search_view_et_keyword, "周报");
        click(search, R.id.layout_search_view_tv_search);
        Activity result = AppRun.follow(search);
        assertEquals(10, rows(result, R.id.act_search_result_rv_data));
        assertTrue(AppRun.texts(result).contains("行业周报第一期"));

        // Resuming the search screen reloads its history from the store.
        resume(search);
        assertEquals(List.of("周报"), historyOf(search));
        // Tapping a history entry starts the result screen with that keyword in the "keyword"
        // extra.
        clickRow(search, R.id.act_search_rv_history, 0, 0);
        assertEquals("周报", AppRun.follow(search).getIntent().getStringExtra("keyword"));
        // The mall search keeps its own history type, so the news keyword must not appear there.
        Activity mallSearch = AppRun.open(com.bribeza.dingtone.mall.search.SearchActivity.class);
        assertFalse(historyOf(mallSearch).contains("周报"));
    }

    /**
     * Takes every text after the 搜索历史 heading and drops the 清空 label; for example, [..., "搜索历史",
     * "周报", "清空"] gives ["周报"]. This relies on the history block being the last text on the
     * screen.
     */
    private static List<String> historyOf(Activity search) {
        List<String> texts = AppRun.texts(search);
        return texts.subList(texts.indexOf("搜索历史") + 1, texts.size()).stream().filter(t -> !t.equals("清空")).toList();
    }

    @Test
    public void job17_pushedNoticesLeadToWarningAndDepositOrders() {
        AppRun.loginAs(AppRun.DEMO_PHONE, AppRun.DEMO_PASSWORD);
        // Custom message type "1" leads to a notice whose button opens the warning orders.
        Activity notice = push("1", "饮水机即将缺水，已为您生成智能订单");
        assertTrue(AppRun.texts(notice).containsAll(List.of("饮水机即将缺水，已为您生成智能订单", "去查看")));
        click(notice, R.id.tv_notice_message_sure);
        assertEquals(WarnOrderActivity.class, AppRun.follow(notice).getClass());

        // Type "2" leads to the deposit orders instead.
        notice = push("2", "您有一笔水桶押金待支付");
        assertTrue(AppRun.texts(notice).contains("去支付"));
        click(notice, R.id.tv_notice_message_sure);
        assertEquals(DepositOrderActivity.class, AppRun.follow(notice).getClass());
    }

    /** The push service delivers a custom message; the app shows the notice it starts. */
    private static Activity push(String type, String message) {
        Context app = RuntimeEnvironment.getApplication();
        // Sends the same broadcast action the push library uses, restricted to the app's package.
        // The message text goes in EXTRA_MESSAGE and the type goes in a JSON EXTRA_EXTRA.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_MESSAGE, message)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":\"" + type + "\"}"));
        AppRun.settle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The notice is started from a non-activity context, so the intent must carry exactly
        // FLAG_ACTIVITY_NEW_TASK and no other flags.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags());
        return AppRun.open(com.bribeza.dingtone.notice.NoticeActivity.class, started);
    }
}
