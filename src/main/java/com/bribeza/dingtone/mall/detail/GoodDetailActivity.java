/*
 * Shows one product's detail page and lets the user share it, add it to the cart or buy it at
 * once. The product id arrives as the intent extra "id". onCreate runs init and then starts two
 * independent requests: one loads the product and one loads its gift tickets. The product response
 * fills the banner, texts, web detail and share object, and sets the unit price `money`. The
 * quantity controller keeps `number` current and redraws the total as money × number. The three
 * buttons first require a login and then either call the cart-add request or open another screen
 * with the loaded data.
 */
package com.bribeza.dingtone.mall.detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.BaseActivity;
import com.bribeza.dingtone.base.http.ResponseTransform;
import com.bribeza.dingtone.base.widget.SimpleToolBar;
import com.bribeza.dingtone.cart.confirm.CartConfirmActivity;
import com.bribeza.dingtone.mall.waterVote.WaterVoteActivity;
import com.bribeza.dingtone.util.ApiUtil;
import com.bribeza.dingtone.util.Bean.CarPayListBean;
import com.bribeza.dingtone.util.Bean.GoodsDetailsBean;
import com.bribeza.dingtone.util.Bean.TicketListBean;
import com.bribeza.dingtone.util.LittleUtils;
import com.bribeza.dingtone.util.LsfbWebview;
import com.bribeza.dingtone.util.ToastUtil;
import com.bribeza.dingtone.util.banner.DefaultBannerAdapter;
import com.bribeza.dingtone.util.image.ImageUtil;
import com.bribeza.dingtone.util.widget.NumberController;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GoodDetailActivity extends BaseActivity {
    @BindView(R.id.act_good_detail_toolbar)
    SimpleToolBar toolBar;
    @BindView(R.id.act_good_detail_tv_addShoppingCart)
    TextView tvAddShoppingCart;
    @BindView(R.id.act_good_detail_banner)
    Banner<String, DefaultBannerAdapter<String>> banner;
    @BindView(R.id.act_good_detail_tv_name)
    TextView tv_name;//标题
    @BindView(R.id.act_good_detail_tv_brief)
    TextView tv_brief;//简介
    @BindView(R.id.act_good_detail_tv_unitPrice)
    TextView tv_unitPrice;//金额
    @BindView(R.id.aty_rl_activity)
    RelativeLayout rl_activity;//满赠活动
    @BindView(R.id.aty_goods_rc_ticket)
    RecyclerView rc_ticket;//满赠活动
    @BindView(R.id.act_webView)
    LsfbWebview webView;
    @BindView(R.id.act_good_detail_tv_price)
    TextView tv_price;//总金额
    @BindView(R.id.act_good_detail_tv_numController)
    NumberController numberController;//数量
    /**
     * Product id read in init; it is used as is for the detail, ticket and cart requests, and
     * String.valueOf turns a missing extra into the text "null".
     */
    private String id;
    /**
     * Stays null until getData succeeds; the purchase-now branch reads its fields and its first
     * main image directly.
     */
    private GoodsDetailsBean goodsDetailsBean;

    private int type = 0;
    /**
     * Unit price in cents from the detail response; it stays 0 until that response arrives, so a
     * quantity change before then shows a total of 0.
     */
    private int money = 0;//单价（分）
    /**
     * Mirrors the quantity controller and starts at 1 to match setCount(1); it is sent as the
     * count for both the cart request and the confirm screen.
     */
    private int number = 1;
    private GoodsTicketAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so getTicket refills it in place and only
     * has to notify the adapter.
     */
    private List<TicketListBean.ListBean> ticketList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init has to run before the requests, because it reads the id they send and creates the
        // list and adapter that the ticket callback fills.
        init();
        getData();
        getTicket();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.act_good_detail;
    }

    public void init() {
        id = getIntent().getStringExtra("id");
        // Banner pages change every 5000 ms.
        banner.setDelayTime(5000);
        banner.isAutoLoop(true);//自动轮播
        banner.setIndicator(new CircleIndicator(mContext));

        //分享
        toolBar.setRightIconListener(v -> {
            // Without a login the share tap just returns; otherwise the panel offers three share
            // targets and shares the page object built in getData.
            if(!LittleUtils.isLogin(mContext)){
                return;
            }
            new ShareAction(GoodDetailActivity.this)
                    .withMedia(web)
                    .setDisplayList(
                            SHARE_MEDIA.WEIXIN,
                            SHARE_MEDIA.QQ,
                            SHARE_MEDIA.WEIXIN_CIRCLE)
                    .setCallback(shareListener)
                    .open();
        });
        ticketList = new ArrayList<>();
        adapter = new GoodsTicketAdapter(ticketList);
        rc_ticket.setLayoutManager(new LinearLayoutManager(mContext));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mContext,DividerItemDecoration.VERTICAL);
        // Puts the divider drawable between the ticket rows.
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider_vertical_10));
        rc_ticket.addItemDecoration(itemDecoration);
        rc_ticket.setAdapter(adapter);

        numberController.setCount(1);
        numberController.setCallback(new NumberController.ControlCallback() {
            @Override
            public void add(int count) {
                number = count;
                // Total = unit price × count in cents, then converted for display; for example, a
                // unit price of 1250 with a count of 3 passes 3750 to centsTOyuan.
                tv_price.setText("￥" + LittleUtils.centsTOyuan(money * count));
            }

            @Override
            public void subtract(int count) {
                number = count;
                tv_price.setText("￥" + LittleUtils.centsTOyuan(money * count));
            }
        });
    }

    @OnClick({R.id.act_good_detail_tv_addShoppingCart, R.id.aty_rl_activity, R.id.act_good_detail_tv_purchaseNow})
    public void onClick(View view) {
        // One login check guards all three buttons before the switch.
        if(!LittleUtils.isLogin(mContext)){
            return;
        }
        switch (view.getId()) {
            case R.id.act_good_detail_tv_addShoppingCart:
                // The tap is blocked only when both the flag is false and the device count is 0;
                // either a true flag or a nonzero count lets it through.
                if(!LittleUtils.FACILITY_BUY_GOODS_FLAG && LittleUtils.FACILITY_NUMBER == 0){
                    LittleUtils.T(mContext,"请先申领设备");
                    return;
                }
                CarPayAdd();
                break;
            case R.id.aty_rl_activity:
                if(!LittleUtils.FACILITY_BUY_GOODS_FLAG && LittleUtils.FACILITY_NUMBER == 0){
                    LittleUtils.T(mContext,"请先申领设备");
                    return;
                }
                // The whole ticket list goes to the next screen under "list"; the cast is needed
                // because putExtra takes a Serializable, and the list is an ArrayList.
                startActivity(new Intent(mContext, WaterVoteActivity.class)
                        .putExtra("list",(Serializable)ticketList)
                );
                break;
            case R.id.act_good_detail_tv_purchaseNow:
                //跳转购买界面
                if(!LittleUtils.FACILITY_BUY_GOODS_FLAG && LittleUtils.FACILITY_NUMBER == 0){
                    LittleUtils.T(mContext,"请先申领设备");
                    return;
                }
                // Builds a one-item cart line from the loaded product and the chosen quantity,
                // pre-checked, so the confirm screen receives the same "list" shape it gets from
                // the cart.
                CarPayListBean.ListBean listBean = new CarPayListBean.ListBean();
                listBean.setCount(number);
                listBean.setId(goodsDetailsBean.getId());
                listBean.setMainImg(goodsDetailsBean.getMainImgs().get(0));
                listBean.setName(goodsDetailsBean.getName());
                listBean.setSalePrice(goodsDetailsBean.getSalePrice());
                listBean.setTicket(goodsDetailsBean.getTicketNum());
                listBean.setType(goodsDetailsBean.getType());
                listBean.setUnit(goodsDetailsBean.getUnit());
                listBean.isCheck = true;
                List<CarPayListBean.ListBean> shopList = new ArrayList<>();
                shopList.clear();
                shopList.add(listBean);
                startActivity(new Intent(mContext, CartConfirmActivity.class)
                        .putExtra("list",(Serializable)shopList)
                        .putExtra("ShopCar",0)
                );
                break;
        }
    }

    UMWeb web;

    //获取商品
    public void getData() {
        // The loading state ends through loadComplete on success or loadError on a failed
        // response.
        loading();
        Disposable disposable = ApiUtil.getService().getGoodsDetails(String.valueOf(id))
                .compose(ResponseTransform.transformer())
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        loadComplete();
                        goodsDetailsBean = response.getData();
                        // Share link: an empty url falls back to a fixed address; otherwise "?id="
                        // plus the id is appended, so id "42" adds "?id=42".
                        String url = goodsDetailsBean.getUrl();
                        if(TextUtils.isEmpty(url)){
                            web = new UMWeb("http://www.baidu.com");
                        }else {
                            web = new UMWeb(url + "?id="+ id);
                        }
                        web.setTitle(goodsDetailsBean.getName());//标题
                        web.setThumb(new UMImage(this, goodsDetailsBean.getMainImgs().get(0)));  //缩略图
                        web.setDescription(goodsDetailsBean.getDescription());//描述

                        // Every main image becomes a banner page, drawn with a corner radius of 6.
                        banner.setAdapter(new DefaultBannerAdapter<String>(response.getData().getMainImgs()) {
                            @Override
                            public void loadImage(ImageView imageView, String imageUrl) {
                                ImageUtil.loadRoundCornerImage(imageUrl, 6,imageView);
                            }
                        });
                        banner.start();
                        tv_name.setText(response.getData().getName());
                        tv_brief.setText(response.getData().getDescription());
                        // The price stored here is what the quantity callbacks multiply later; if
                        // a unit is present it is shown after a slash, as "/unit".
                        money = response.getData().getSalePrice();
                        if(TextUtils.isEmpty(response.getData().getUnit())){
                            tv_unitPrice.setText("￥" + LittleUtils.centsTOyuan(money));
                        }else {
                            tv_unitPrice.setText("￥" + LittleUtils.centsTOyuan(money)+"/"+response.getData().getUnit());
                        }

                        // The detail is an HTML string, handed over as is (not URL-encoded) and read
                        // as UTF-8.
                        webView.loadDataWithBaseURL(null,response.getData().getDetail(),"text/html","utf-8",null);

                        // The total starts as the price of one unit, matching the controller's
                        // initial count.
                        tv_price.setText("￥" + LittleUtils.centsTOyuan(money));

                        type = response.getData().getType();
                    } else {
                        loadError();
                        ToastUtil.showIconToast(this, response.getMsg());
                    }
                });
        // The subscription is kept in the base activity's mDisposables container with the other
        // requests.
        mDisposables.add(disposable);
    }

    //获取礼券集合
    public void getTicket(){
        Disposable disposable = ApiUtil.getService().getGoodsTicketList(String.valueOf(id))
                .compose(ResponseTransform.transformer())
                .subscribe(response -> {
                    if(response.isSuccess()){
                        // The list is cleared first, so a repeat response replaces the tickets
                        // rather than appending; a null or empty list, or a failed response, hides
                        // the gift-activity row.
                        ticketList.clear();
                        if (response.getData().getList() == null ||
                                response.getData().getList().size() == 0){
                            rl_activity.setVisibility(View.GONE);
                        }else {
                            ticketList.addAll(response.getData().getList());
                        }
                        adapter.notifyDataSetChanged();
                    }else {
                        rl_activity.setVisibility(View.GONE);
                    }
                });
        mDisposables.add(disposable);

    }

    //加入购物车
    public void CarPayAdd(){
        // The quantity is sent as text together with the product id.
        Disposable disposable = ApiUtil.getService().CarPayAddCount(id,String.valueOf(number))
                .compose(ResponseTransform.transformer())
                .subscribe(response -> {
                    if(response.isSuccess()){
                        showToastShort("添加成功");
                        // Sets a shared static flag that other code can read to know the cart has
                        // changed.
                        LittleUtils.CarIsRefresh = true;
                    }else {
                        showToastShort(response.getMsg());
                    }
                });
        mDisposables.add(disposable);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to the share SDK so it can finish shares that went through other apps.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }

    /**
     * All four callbacks are empty, so a share's start, success, error or cancel changes nothing
     * here.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }
        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {

        }
        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }
        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {}
    };
}
