/*
 * Builds the home tab from one home-page request. getData fills the brand grid and the news list,
 * then shows either the advert banner or the device panel, depending on whether any devices come
 * back. It also publishes the device count and a deposit flag to LittleUtils, which MallFragment
 * reads to decide whether goods can be added to the cart. onResume reinstalls the static
 * device-switch listener and reloads both the page and the cart badge, and a successful switch
 * reloads the page as well. The lists and adapters are made in onViewCreated, before any response
 * handler can use them.
 */
package com.bribeza.dingtone.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.BaseFragment;
import com.bribeza.dingtone.base.http.ResponseTransform;
import com.bribeza.dingtone.base.util.DensityUtil;
import com.bribeza.dingtone.base.util.SpanUtils;
import com.bribeza.dingtone.base.widget.DividerItemDecoration;
import com.bribeza.dingtone.base.widget.GridDividerItemDecoration;
import com.bribeza.dingtone.home.apply.DeviceListActivity;
import com.bribeza.dingtone.home.brand.BrandActivity;
import com.bribeza.dingtone.home.news.NewsActivity;
import com.bribeza.dingtone.home.news.detail.NewsDetailActivity;
import com.bribeza.dingtone.home.scan.ScanActivity;
import com.bribeza.dingtone.index.IndexActivity;
import com.bribeza.dingtone.mine.balance.BalanceActivity;
import com.bribeza.dingtone.mine.deposit.DepositActivity;
import com.bribeza.dingtone.mine.waterVote.MyVoteActivity;
import com.bribeza.dingtone.util.ApiUtil;
import com.bribeza.dingtone.util.Bean.CarPayListBean;
import com.bribeza.dingtone.util.Bean.HomepageBean;
import com.bribeza.dingtone.util.CarNumCallBack;
import com.bribeza.dingtone.util.DeviceSwitchListener;
import com.bribeza.dingtone.util.DeviceUtil;
import com.bribeza.dingtone.util.LittleUtils;
import com.bribeza.dingtone.util.ToastUtil;
import com.bribeza.dingtone.util.area.AreaDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页: the advert banner for a user without devices, otherwise the device banner with the six
 * figures; then the brands and the news. Views and clicks are bound by HomeFragment_ViewBinding.
 */
public class HomeFragment extends BaseFragment {

    TextView tvTitle;
    TextView tvLocation;
    SmartRefreshLayout refreshLayout;
    //无设备: 广告轮播和申领入口
    ConstraintLayout fg_banner;
    Banner<HomepageBean.BannerItemVOListBean, HomepageBannerAdapter> banner;
    //有设备: 设备轮播和数据
    ConstraintLayout fg_devive;
    TextView tvUse;
    TextView tvInventory;
    TextView tvVote;
    TextView tvBalance;
    TextView tvDeposit;
    TextView tvHistory;
    Banner<HomepageBean.HomeFacilityInfoDetailVOBean.ListBean, HomeBannerDeviceAdapter> device_banner;
    RecyclerView rvBrand;
    RecyclerView rvNews;

    /**
     * The chosen city's name outlives this fragment, like LittleUtils.adcode that it goes with.
     */
    private static String sCityName;
    /**
     * The empty-water notice is shown at most once per app run, not on every reload.
     */
    private static boolean sWaterNoticeShown;

    /**
     * The banners use these lists, and every response clears and refills them in place.
     */
    private List<HomepageBean.BannerItemVOListBean> mBannerList;
    private List<HomepageBean.HomeFacilityInfoDetailVOBean.ListBean> mDeviceList;
    private List<HomepageBean.GoodsTypeItemVOListBean> mBrandList;
    private List<HomepageBean.NewsItemVOListBean> mNewsList;
    private BrandAdapter brandAdapter;
    private HomePageNewsAdapter newsAdapter;
    private AreaDialog areaDialog;
    private CarNumCallBack callBack;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.frag_home;
    }

    public void setCallBack(CarNumCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The saved city name shows only when both the area code and the name are set; if either
        // is missing, the choose-city prompt shows instead.
        tvLocation.setText(TextUtils.isEmpty(LittleUtils.adcode) || TextUtils.isEmpty(sCityName)
                ? getString(R.string.choose_city) : sCityName);

        banner.setIndicator(new CircleIndicator(mContext));
        device_banner.setIndicator(new HomeIndicator(mContext));
        mBannerList = new ArrayList<>();
        mDeviceList = new ArrayList<>();
        // Must run before any getData response, because the handler clears mBrandList and
        // mNewsList and notifies their adapters.
        initAdapter();

        // The whole page comes in one request, so there is nothing to load more.
        refreshLayout.setEnableLoadMore(false);
        // Pull-to-refresh re-requests the whole page; the response handler ends the refresh.
        refreshLayout.setOnRefreshListener(layout -> getData());
    }

    private void initAdapter() {
        mBrandList = new ArrayList<>();
        brandAdapter = new BrandAdapter(mBrandList);
        rvBrand.setNestedScrollingEnabled(false);
        // Four brands per row, with gaps of 20dp and 28dp given to the grid decoration.
        rvBrand.setLayoutManager(new GridLayoutManager(mContext, 4));
        rvBrand.addItemDecoration(new GridDividerItemDecoration(DensityUtil.dp2px(20), DensityUtil.dp2px(28)));
        rvBrand.setAdapter(brandAdapter);
        // The tapped brand's name and id go to BrandActivity as the "name" and "id" extras;
        // position indexes mBrandList, the same list the adapter shows.
        brandAdapter.setOnItemClickListener((adapter, view, position) -> startActivity(new Intent(mContext, BrandActivity.class)
                .putExtra("name", mBrandList.get(position).getName())
                .putExtra("id", mBrandList.get(position).getId())));

        final int newsItemOffset = DensityUtil.dp2px(16);
        mNewsList = new ArrayList<>();
        newsAdapter = new HomePageNewsAdapter(mNewsList);
        rvNews.setNestedScrollingEnabled(false);
        rvNews.setLayoutManager(new LinearLayoutManager(mContext));
        DividerItemDecoration newsDivider = new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL);
        newsDivider.setDrawable(getResources().getDrawable(R.drawable.divider_vertical));
        newsDivider.setMargin(newsItemOffset, newsItemOffset);
        newsDivider.setFooterNum(1);
        rvNews.addItemDecoration(newsDivider);
        rvNews.setAdapter(newsAdapter);
        // The tapped news item's id is passed to the detail screen under "id".
        newsAdapter.setOnItemClickListener((adapter, view, position) -> startActivity(new Intent(mContext, NewsDetailActivity.class)
                .putExtra("id", mNewsList.get(position).getId())));
    }

    @Override
    public void onResume() {
        super.onResume();
        // BoundDeviceDetailActivity replaces this static listener, so it is set again each time
        // the home page comes back.
        DeviceUtil.deviceSwitchListener = new DeviceSwitchListener() {
            @Override
            public void success(int type) {
                // A successful switch of any device reloads the page, so the figures and device
                // states follow the change.
                getData();
            }

            @Override
            public void error(String jsonStr, String connectId, String topic) {
                // Errors are only logged, and the page is left as it was.
                Log.e("HomeFragment", "device switch error: " + connectId + " " + topic + " " + jsonStr);
            }

            @Override
            public void initDeviceSuccess() {
            }

            @Override
            public void initDeviceError(int code, String msg) {
                Log.e("HomeFragment", "device init error: " + code + " " + msg);
            }
        };
        // Reloading on every resume picks up changes made on other screens, such as a newly bound
        // device or cart edits.
        getData();
        getCarNumData();
    }

    /**
     * Each case that checks LittleUtils.isLogin goes no further here when it returns false.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.frag_home_tv_location:
                showAreaDialog();
                break;
            case R.id.frag_home_img_scan:
                if (LittleUtils.isLogin(mContext)) {
                    startActivity(new Intent(mContext, ScanActivity.class));
                }
                break;
            case R.id.frag_none_device_tv_apply:
                if (!LittleUtils.isLogin(mContext)) {
                    return;
                }
                // Devices are listed by city, so a city must be chosen first.
                if (TextUtils.isEmpty(LittleUtils.adcode)) {
                    LittleUtils.T(mContext, "请先选择城市后再申领设备");
                    showAreaDialog();
                } else {
                    startActivity(new Intent(mContext, DeviceListActivity.class));
                }
                break;
            case R.id.frag_bound_device_tv_hydrating:
                // IndexActivity is singleTask: this lands in its onNewIntent and shows the mall tab.
                startActivity(new Intent(mContext, IndexActivity.class).putExtra("type", 1));
                break;
            case R.id.fg_home_piao:
                if (LittleUtils.isLogin(mContext)) {
                    startActivity(new Intent(mContext, MyVoteActivity.class));
                }
                break;
            case R.id.fg_home_balance:
                if (LittleUtils.isLogin(mContext)) {
                    startActivity(new Intent(mContext, BalanceActivity.class));
                }
                break;
            case R.id.fg_home_yajin:
                if (LittleUtils.isLogin(mContext)) {
                    startActivity(new Intent(mContext, DepositActivity.class));
                }
                break;
            case R.id.frag_home_tv_newsMore:
                startActivity(new Intent(mContext, NewsActivity.class));
                break;
        }
    }

    /**
     * Two-level picker (province, city); the city's id becomes LittleUtils.adcode.
     */
    private void showAreaDialog() {
        // The dialog is built once and reused; its callback writes the shared area code and city
        // name on each pick.
        if (areaDialog == null) {
            areaDialog = new AreaDialog(mContext, 2, R.string.choose_city, (province, city, area) -> {
                // A result without a city keeps the previously chosen city and label.
                if (city == null) {
                    return;
                }
                LittleUtils.adcode = city.getId();
                sCityName = city.getExt_name();
                tvLocation.setText(sCityName);
            });
        }
        areaDialog.show();
    }

    private void getData() {
        Disposable disposable = ApiUtil.getService().getHomePage()
                .compose(ResponseTransform.transformer())
                .subscribe(response -> {
                    // The refresh indicator stops before the success check, so a failed response
                    // still ends the pull.
                    refreshLayout.finishRefresh();
                    if (!response.isSuccess()) {
                        LittleUtils.T(mContext, response.getMsg());
                        return;
                    }
                    HomepageBean data = response.getData();

                    //品牌数据
                    mBrandList.clear();
                    // Each list is cleared first, so a null section in the response empties that
                    // section instead of keeping stale rows.
                    if (data.getGoodsTypeItemVOList() != null) {
                        mBrandList.addAll(data.getGoodsTypeItemVOList());
                    }
                    brandAdapter.notifyDataSetChanged();

                    //新闻数据
                    mNewsList.clear();
                    if (data.getNewsItemVOList() != null) {
                        mNewsList.addAll(data.getNewsItemVOList());
                    }
                    newsAdapter.notifyDataSetChanged();

                    HomepageBean.HomeFacilityInfoDetailVOBean info = data.getHomeFacilityInfoDetailVO();
                    mDeviceList.clear();
                    if (info != null && info.getList() != null) {
                        mDeviceList.addAll(info.getList());
                    }
                    // Buying goods needs a device, or a device deposit already paid.
                    LittleUtils.FACILITY_NUMBER = mDeviceList.size();
                    // True only when a deposit above zero was paid. MallFragment allows adding to
                    // the cart when this flag is set or the device count is non-zero, so zero
                    // devices with a deposit of 0 blocks it.
                    LittleUtils.FACILITY_BUY_GOODS_FLAG = info != null && info.getCashPledge() > 0;

                    // The two panels exclude each other. With no devices the advert banner is
                    // refilled and restarted; otherwise the device panel shows. Each load sets a
                    // new adapter rather than updating the old one.
                    if (mDeviceList.isEmpty()) {
                        fg_devive.setVisibility(View.GONE);
                        fg_banner.setVisibility(View.VISIBLE);
                        mBannerList.clear();
                        if (data.getBannerItemVOList() != null) {
                            mBannerList.addAll(data.getBannerItemVOList());
                        }
                        banner.setAdapter(new HomepageBannerAdapter(mBannerList));
                        banner.start();
                    } else {
                        fg_banner.setVisibility(View.GONE);
                        fg_devive.setVisibility(View.VISIBLE);
                        showFigures(info);
                        HomeBannerDeviceAdapter deviceAdapter = new HomeBannerDeviceAdapter(mDeviceList, 1);
                        deviceAdapter.setStepSwitchClickListener((fcode, current, bean) -> {
                            // A device without a product key cannot be connected.
                            if (TextUtils.isEmpty(bean.getProductKey())) {
                                ToastUtil.showIconToast(getActivity(), "该设备不存在");
                                return;
                            }
                            // The device's key, code, secret, version and current state go to
                            // DeviceUtil. The outcome returns through the listener set in
                            // onResume, whose success reloads the page.
                            DeviceUtil.connectDevice(getActivity(), bean.getProductKey(), bean.getFcode(), bean.getDeviceSecret(), bean.getVersion(), current);
                        });
                        device_banner.setAdapter(deviceAdapter);
                        // Runs after every device load, but sWaterNoticeShown limits it to one
                        // dialog per run.
                        showWaterNotice();
                    }
                });
        mDisposables.add(disposable);
    }

    /**
     * Same figures, sizes and colours as BoundDeviceDetailActivity: value then unit.
     */
    private void showFigures(HomepageBean.HomeFacilityInfoDetailVOBean info) {
        // Value at size 18, then unit at 12; for example, a use count of 3 shows a large "3"
        // followed by a small unit string.
        int[] size = new int[]{18, 12};
        SpanUtils.sizeSpan(tvUse, size, new String[]{info.getTodayUseWaterCount(), getString(R.string.water_user_unit)});
        SpanUtils.sizeSpan(tvInventory, size, new String[]{info.getCurrentBucketOrder(), getString(R.string.bucket)});

        // Index 0 colours the value in the primary colour and index 1 colours the unit in the
        // black text colour.
        int[] color = new int[]{
                getResources().getColor(R.color.colorPrimary),
                getResources().getColor(R.color.colorBlackText)};
        SpanUtils.colorSpan(tvVote, color, new String[]{info.getTicketCount(), getString(R.string.piece)});
        // Balance and deposit arrive in cents and are shown in yuan, so a balance of 1500 shows as
        // 15 yuan.
        SpanUtils.colorSpan(tvBalance, color, new String[]{LittleUtils.centsTOyuanLong(info.getBalance()), getString(R.string.yuan)});
        SpanUtils.colorSpan(tvDeposit, color, new String[]{LittleUtils.centsTOyuanLong(info.getCashPledge()), getString(R.string.yuan)});
        SpanUtils.colorSpan(tvHistory, color, new String[]{info.getHisUseWaterCount(), getString(R.string.water_user_unit)});
    }

    /**
     * Tells the user once when a bound device's bucket is empty.
     */
    private void showWaterNotice() {
        if (sWaterNoticeShown) {
            return;
        }
        for (HomepageBean.HomeFacilityInfoDetailVOBean.ListBean device : mDeviceList) {
            // Water is a numeric string: an empty value is skipped, and 0 or below counts as
            // empty, so "0" or "-1" triggers the notice.
            if (!TextUtils.isEmpty(device.getWater()) && Float.parseFloat(device.getWater()) <= 0) {
                // Set before the dialog shows, so later reloads in this run skip the scan
                // entirely.
                sWaterNoticeShown = true;
                // The device's note names it when present; otherwise its fcode does.
                String name = TextUtils.isEmpty(device.getNote()) ? device.getFcode() : device.getNote();
                new WaterNoticeDialog(mContext, "设备“" + name + "”已无水，请及时订水").show();
                // Only the first empty device is named, because the scan stops there.
                return;
            }
        }
    }

    /**
     * Cart badge: the sum of the counts of all cart rows, as MineFragment reports it.
     */
    private void getCarNumData() {
        Disposable disposable = ApiUtil.getService().getCarPayList()
                .compose(ResponseTransform.transformer())
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        // The badge counts units, not rows: two rows with counts 2 and 3 give 5.
                        int carNum = 0;
                        List<CarPayListBean.ListBean> listData = response.getData().getList();
                        if (listData != null) {
                            for (CarPayListBean.ListBean bean : listData) {
                                carNum += bean.getCount();
                            }
                        }
                        // callBack stays null until setCallBack is called, and a failed request
                        // sends nothing, leaving the badge as it was.
                        if (callBack != null) {
                            callBack.CarNumBack(carNum);
                        }
                    }
                });
        mDisposables.add(disposable);
    }
}
