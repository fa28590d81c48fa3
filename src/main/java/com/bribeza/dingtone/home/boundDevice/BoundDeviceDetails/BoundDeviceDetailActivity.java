/*
 * Shows one bound device's detail page: its banner card, usage and account figures, a brand grid
 * and a news list, all filled from the home-page endpoint. getData reloads everything on each
 * resume, on load-more, and whenever the device-switch callback reports success. From the returned
 * device list it keeps only entries whose fcode matches the id passed in. Each reload builds a new
 * banner adapter, and banerEvent then attaches the switch handler that hands the device's
 * credentials to DeviceUtil.connectDevice. The switch listener sits in a static DeviceUtil field
 * while the screen lives.
 */
package com.bribeza.dingtone.home.boundDevice.BoundDeviceDetails;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.BaseActivity;
import com.bribeza.dingtone.base.http.Response;
import com.bribeza.dingtone.base.http.ResponseTransform;
import com.bribeza.dingtone.base.util.DensityUtil;
import com.bribeza.dingtone.base.util.SpanUtils;
import com.bribeza.dingtone.base.widget.DividerItemDecoration;
import com.bribeza.dingtone.base.widget.GridDividerItemDecoration;
import com.bribeza.dingtone.base.widget.SimpleToolBar;
import com.bribeza.dingtone.home.BrandAdapter;
import com.bribeza.dingtone.home.HomeBannerDeviceAdapter;
import com.bribeza.dingtone.home.HomeIndicator;
import com.bribeza.dingtone.home.HomePageNewsAdapter;
import com.bribeza.dingtone.home.brand.BrandActivity;
import com.bribeza.dingtone.home.news.NewsActivity;
import com.bribeza.dingtone.home.news.detail.NewsDetailActivity;
import com.bribeza.dingtone.index.IndexActivity;
import com.bribeza.dingtone.util.ApiUtil;
import com.bribeza.dingtone.util.Bean.HomepageBean;
import com.bribeza.dingtone.util.DeviceSwitchListener;
import com.bribeza.dingtone.util.DeviceUtil;
import com.bribeza.dingtone.util.LittleUtils;
import com.bribeza.dingtone.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class BoundDeviceDetailActivity extends BaseActivity {

    @BindView(R.id.aty_toolbar)
    SimpleToolBar toolBar;

    @BindView(R.id.fg_refreshLayout)
    SmartRefreshLayout refreshLayout;
    //水箱连接设备
    @BindView(R.id.frag_bound_device_banner)
    Banner<String, HomeBannerDeviceAdapter> device_banner;

    @BindView(R.id.frag_home_rv_news)
    RecyclerView rvNews;
    @BindView(R.id.frag_home_rv_brand)
    RecyclerView rvBrand;

    @BindView(R.id.frag_bound_device_tv_use)
    TextView tvUse;
    @BindView(R.id.frag_bound_device_tv_inventory)
    TextView tvInventory;
    @BindView(R.id.frag_bound_device_tv_balance)
    TextView tvBalance;
    @BindView(R.id.frag_bound_device_tv_deposit)
    TextView tvDeposit;

    @BindView(R.id.frag_bound_device_tv_vote)
    TextView tvVote;
    @BindView(R.id.frag_bound_device_tv_history)
    TextView tvHistory;

    private HomePageNewsAdapter newsAdapter;
    private BrandAdapter brandAdapter;
    private List<HomepageBean.NewsItemVOListBean> mNewsList;
    private List<HomepageBean.GoodsTypeItemVOListBean> mBrandList;


    /**
     * Device code taken from the list screen's "id" extra; getData compares it with each entry's
     * fcode. getStringExtra gives null when the extra is absent, which replaces this empty
     * default.
     */
    private String id="";
    private String title="";
    /** The listener this screen put into DeviceUtil; dropped again when the screen is destroyed. */
    private DeviceSwitchListener switchListener;
    @Override
    protected int getLayoutResource() {
        return R.layout.act_bound_device_detail;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        id=getIntent().getStringExtra("id");

        title=getIntent().getStringExtra("title");

        // An absent or empty "title" extra falls back to the fixed detail title.
        if (TextUtils.isEmpty(title)){
            toolBar.setTitle("设备详情");
        }else {
            toolBar.setTitle(title);
        }

        initAdapter();
        // Load-more refetches the whole home page rather than a next page. The callback only uses
        // the indicator to finish it.
        refreshLayout.setOnLoadMoreListener(layout -> {

            getData();
        });



        // Kept in both the static field and switchListener so onDestroy can compare by identity. A
        // successful switch reloads the data so the new state appears; the error and init
        // callbacks only log.
        DeviceUtil.deviceSwitchListener = switchListener = new DeviceSwitchListener() {
            @Override
            public void success(int type) {
                Log.e("TAG", "success: 设备状态"+type);

                getData();
            }

            @Override
            public void error(String jsonStr, String connectId, String trpic) {
                Log.e("TAG", "error: 回调数据 connectId = " + connectId);
                Log.e("TAG", "error: 回调数据 topic = " + trpic);
                Log.e("TAG", "error: 回调数据 jsonStr = " + jsonStr);
            }

            @Override
            public void initDeviceSuccess() {
                Log.e("TAG", "initDeviceSuccess:" + "设备建联 link sdk 初始化成功");
            }

            @Override
            public void initDeviceError(int code, String msg) {
                Log.e("TAG", "设备建联 initDeviceError: code = " + code);
                Log.e("TAG", "设备建联 initDeviceError: msg = " + msg);
            }
        };
    }

    /**
     * Devices from the response that match id. The list is refilled in place on each load but
     * handed to a new banner adapter every time.
     */
    List<HomepageBean.HomeFacilityInfoDetailVOBean.ListBean>mList;
    /**
     * Null until the first successful getData, so banerEvent must not run before then.
     */
    HomeBannerDeviceAdapter homeBannerDeviceAdapter;
    private void initAdapter() {
        mList=new ArrayList<>();
        device_banner.setIndicator(new HomeIndicator(mContext));

        // Brand grid of four columns with offsets of 20dp and 28dp. Nested scrolling is turned off
        // here and on the news list.
        mBrandList = new ArrayList<>();
        brandAdapter = new BrandAdapter(mBrandList);
        rvBrand.setNestedScrollingEnabled(false);
        rvBrand.setLayoutManager(new GridLayoutManager(mContext, 4));
        final int brandItemOffset = DensityUtil.dp2px(20);
        final int brandBlockOffset = DensityUtil.dp2px(28);
        GridDividerItemDecoration brandDivider = new GridDividerItemDecoration(brandItemOffset, brandBlockOffset);
        rvBrand.addItemDecoration(brandDivider);
        rvBrand.setAdapter(brandAdapter);
        // Passes the tapped brand's name and id to BrandActivity.
        brandAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                startActivity(new Intent(mContext,BrandActivity.class)
                .putExtra("name", mBrandList.get(position).getName())
                .putExtra("id", mBrandList.get(position).getId())
                );
            }
        });


        // The news divider uses the divider_vertical drawable, inset by 16dp on each side.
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
        newsAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mContext, NewsDetailActivity.class);
            intent.putExtra("id", mNewsList.get(position).getId());
            startActivity(intent);
        });
    }

    /**
     * Must run after homeBannerDeviceAdapter is created; getData does this right before calling
     * it. A device with an empty product key gets a "device does not exist" toast and no
     * connection attempt. Otherwise its product key, fcode, secret and version go to
     * DeviceUtil.connectDevice along with current.
     */
    public void banerEvent(){
        homeBannerDeviceAdapter.setStepSwitchClickListener((fcode, current, bean) -> {
            if (TextUtils.isEmpty(bean.getProductKey())) {
                ToastUtil.showIconToast(BoundDeviceDetailActivity.this, "该设备不存在");
                return;
            }
            DeviceUtil.connectDevice(BoundDeviceDetailActivity.this, bean.getProductKey(), bean.getFcode(), bean.getDeviceSecret(), bean.getVersion(), current);
        });
    }

    /**
     * The hydrating button opens IndexActivity with type 1 and closes this screen. The news link
     * opens the full news list.
     */
    @OnClick({R.id.frag_bound_device_tv_hydrating,R.id.frag_home_tv_newsMore})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.frag_bound_device_tv_hydrating:
                startActivity(new Intent(mContext, IndexActivity.class)
                        .putExtra("type",1));
                finish();
                break;
            case R.id.frag_home_tv_newsMore:
                startActivity(new Intent(mContext, NewsActivity.class));
                break;
        }
    }


    /**
     * Reloads every time the screen comes to the front, so figures changed elsewhere show on
     * return.
     */
    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    @Override
    protected void onDestroy() {
        // The static field would otherwise keep this screen; a listener set since by another screen stays.
        if (DeviceUtil.deviceSwitchListener == switchListener) {
            DeviceUtil.deviceSwitchListener = null;
        }
        super.onDestroy();
    }

    /**
     * Only a successful response changes the views; otherwise the screen keeps what it showed. The
     * load-more indicator is finished before that check, so it stops either way.
     */
    private void getData() {

        Disposable disposable = ApiUtil.getService().getHomePage()
                .compose(ResponseTransform.transformer())
                .subscribe(new Consumer<Response<HomepageBean>>() {
                    @Override
                    public void accept(Response<HomepageBean> response) throws Exception {

                        refreshLayout.finishLoadMore();

                        if (response.isSuccess()) {

                            //品牌数据
                            mBrandList.clear();
                            mBrandList.addAll(response.getData().getGoodsTypeItemVOList());
                            brandAdapter.notifyDataSetChanged();

                            //新闻数据
                            mNewsList.clear();
                            mNewsList.addAll(response.getData().getNewsItemVOList());
                            newsAdapter.notifyDataSetChanged();

                            // The value is drawn at size 18 and its unit at 12, matched by index
                            // with str. The same pairing is used for inventory.
                            int[] size = new int[]{18, 12};
                            String[] str = new String[]{
                                    response.getData().getHomeFacilityInfoDetailVO().getTodayUseWaterCount(),
                                    getString(R.string.water_user_unit)};
                            SpanUtils.sizeSpan(tvUse, size, str);

                            size = new int[]{18, 12};
                            str = new String[]{
                                    response.getData().getHomeFacilityInfoDetailVO().getCurrentBucketOrder(),
                                    getString(R.string.bucket)};
                            SpanUtils.sizeSpan(tvInventory, size, str);

                            // One color pair (primary for the value, black text for the unit) is
                            // reused for votes, balance, deposit and history.
                            int[] color = new int[]{
                                    getResources().getColor(R.color.colorPrimary),
                                    getResources().getColor(R.color.colorBlackText)};
                            str = new String[]{
                                    response.getData().getHomeFacilityInfoDetailVO().getTicketCount(),
                                    getString(R.string.piece)};
                            SpanUtils.colorSpan(tvVote, color, str);

                            // Balance and deposit pass through LittleUtils.centsTOyuanLong before
                            // being paired with the yuan unit.
                            str = new String[]{
                                    LittleUtils.centsTOyuanLong(response.getData().getHomeFacilityInfoDetailVO().getBalance()),
                                    getString(R.string.yuan)};

                            SpanUtils.colorSpan(tvBalance, color, str);

                            str = new String[]{
                                    LittleUtils.centsTOyuanLong(response.getData().getHomeFacilityInfoDetailVO().getCashPledge()),
                                    getString(R.string.yuan)};
                            SpanUtils.colorSpan(tvDeposit, color, str);

                            str = new String[]{
                                    response.getData().getHomeFacilityInfoDetailVO().getHisUseWaterCount(),
                                    getString(R.string.water_user_unit)};
                            SpanUtils.colorSpan(tvHistory, color, str);

                            // Keeps only entries whose fcode equals id, so the banner shows this
                            // device alone. If none match, the banner gets an empty list; a null
                            // fcode throws here.
                            mList.clear();
                            for (int x=0;x<response.getData().getHomeFacilityInfoDetailVO().getList().size();x++){

                                if (response.getData().getHomeFacilityInfoDetailVO().getList().get(x).getFcode().equals(id)){

                                    mList.add(response.getData().getHomeFacilityInfoDetailVO().getList().get(x));
                                }
                            }


                            // A new adapter on each load replaces the banner's data. banerEvent
                            // then sets the switch handler again, because the listener belongs to
                            // the adapter instance.
                            homeBannerDeviceAdapter=new HomeBannerDeviceAdapter(mList, 2);
                            device_banner.setAdapter(homeBannerDeviceAdapter);
                            banerEvent();

                        }
                    }
                });
        mDisposables.add(disposable);
    }
}
