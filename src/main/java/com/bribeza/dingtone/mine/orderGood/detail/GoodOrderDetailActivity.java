/*
 * Shows one goods order. The "state" extra picks a map-topped layout for orders that are
 * IN_DISTRIBUTION or IN_BOUND, and a plain layout with a state banner and bottom buttons for every
 * other state. Once the views are set up, getData loads the order by orderid and fills the text
 * rows and the item list, and setGoods inflates one row per item and sums their counts and prices.
 * Row taps open a mall detail or, through getTao, an apply screen. The bottom buttons reorder or
 * open the evaluate screen, whose result switches the page to the finished look in place.
 */
package com.bribeza.dingtone.mine.orderGood.detail;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.BaseActivity;
import com.bribeza.dingtone.base.http.ResponseTransform;
import com.bribeza.dingtone.base.util.DensityUtil;
import com.bribeza.dingtone.base.util.StatusBarUtil;
import com.bribeza.dingtone.base.widget.ShapeTextView;
import com.bribeza.dingtone.base.widget.SimpleToolBar;
import com.bribeza.dingtone.home.apply.ApplyDetails.ApplyActivity;
import com.bribeza.dingtone.mall.detail.GoodDetailActivity;
import com.bribeza.dingtone.mine.orderGood.GoodOrderState;
import com.bribeza.dingtone.mine.orderGood.OrderRecordItemsBean;
import com.bribeza.dingtone.mine.orderGood.evaluate.GoodEvaluateActivity;
import com.bribeza.dingtone.util.ApiUtil;
import com.bribeza.dingtone.util.BarUtils;
import com.bribeza.dingtone.util.Bean.OrderDetailBean;
import com.bribeza.dingtone.util.Bean.ShowByFIdBean;
import com.bribeza.dingtone.util.LittleUtils;
import com.bribeza.dingtone.util.image.ImageUtil;
import com.bribeza.dingtone.util.widget.BMapView;
import com.bribeza.dingtone.util.widget.GoodAmountView;

import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GoodOrderDetailActivity extends BaseActivity {

    @BindView(R.id.act_good_order_detail_tv_namePhone)
    TextView tvNamePhone;

    ImageView imgState;
    TextView tvState, tvStateHint;
    ConstraintLayout clBottom;
    ShapeTextView tvAgain, tvEvaluate;
    @BindView(R.id.act_good_order_detail_tv_address)
    TextView tvAddress;
    @BindView(R.id.act_good_order_detail_tv_remark)
    TextView tvRemark;
    @BindView(R.id.act_good_order_detail_tv_num)
    TextView tvNum;
    @BindView(R.id.aty_ll)
    LinearLayout aty_ll;
    @BindView(R.id.act_good_order_detail_tv_totalNum)
    TextView tvTotalNum;
    @BindView(R.id.act_good_order_detail_tv_total)
    TextView tvTotal;
    @BindView(R.id.act_good_order_detail_tv_orderTime)
    TextView tvTime;
    @BindView(R.id.act_good_order_detail_tv_payment)
    TextView tvPayment;

    @BindView(R.id.act_good_order_detail_cl_money)
    ConstraintLayout cl_money;

    @BindView(R.id.act_good_order_detail_goodAmountView)
    GoodAmountView goodAmountView;
    @BindView(R.id.act_good_order_detail_tv_payMoney)
    TextView tvPayMoney;
    @BindView(R.id.act_good_order_detail_tv_distributionTimeHint)
    TextView tvDistributionTimeHint;
    @BindView(R.id.act_good_order_detail_tv_distributionTime)
    TextView tvDistributionTime;
    @BindView(R.id.act_good_order_detail_tv_distributionFinishTimeHint)
    TextView tvDistributionFinishTimeHint;
    @BindView(R.id.act_good_order_detail_tv_distributionFinishTime)
    TextView tvDistributionFinishTime;
    @BindView(R.id.act_good_order_detail_tv_evaluateTimeHint)
    TextView tvEvaluateTimeHint;
    @BindView(R.id.act_good_order_detail_tv_evaluateTime)
    TextView tvEvaluateTime;

    /**
     * Found and registered as a lifecycle observer only in initInDistributionView, so it stays
     * null in the other layout.
     */
    private BMapView mMapView;
    /**
     * Set in getLayoutResource, from the "state" extra, default 0; onActivityResult moves it to 6
     * once the order is evaluated here.
     */
    int state;
    /**
     * Created in onCreate before getData runs; refilled from each response and sent whole to the
     * evaluate screen, relying on the ArrayList being Serializable.
     */
    private List<OrderRecordItemsBean> list;
    String orderid;
    /**
     * Defaults to -1 when the extra is absent; only the value 0 changes behaviour, by hiding the
     * reorder button in FINISH and FOR_EVALUATE.
     */
    private int type;

    @Override
    protected int getLayoutResource() {
        // The layout choice depends on state, so the extras are read here, before the layout id is
        // returned; later code only reads these fields.
        state = getIntent().getIntExtra("state", 0);
        orderid = getIntent().getStringExtra("orderid");
        type = getIntent().getIntExtra("type", -1);

        if (state == GoodOrderState.IN_DISTRIBUTION || state == GoodOrderState.IN_BOUND) {
            return R.layout.act_good_order_detail_in_distribution;
        } else {
            return R.layout.act_good_order_detail;
        }
    }

    @Override
    protected void initStatus() {
        // Uses the same state test as getLayoutResource so the status bar matches the chosen
        // layout: a translucent light bar over the map layout, and a primary-coloured dark bar
        // otherwise.
        if (state == GoodOrderState.IN_DISTRIBUTION || state == GoodOrderState.IN_BOUND) {
            StatusBarUtil.setLightMode(this);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.addFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        } else {
            StatusBarUtil.setDarkMode(this);
            StatusBarUtil.setColor(this, getResources().getColor(R.color.colorPrimary));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must use the same test as getLayoutResource, because each init method looks up views
        // that exist only in its own layout.
        if (state == GoodOrderState.IN_DISTRIBUTION || state == GoodOrderState.IN_BOUND) {
            initInDistributionView();
        } else {
            initOtherStateView();
        }
        // Runs after the layout branch so the time rows reflect the starting state;
        // onActivityResult later shows the evaluate row itself.
        initTimeView();
        list = new ArrayList<>();

        goodAmountView.setData(234.123, 32.2, 1);
        // Called last, so the list and all views exist when the response arrives.
        getData();
    }

    /**
     * For FOR_EVALUATE the switch enters at the second case and falls through, showing the
     * delivery-finish and delivery rows but not the evaluate row; FOR_DISTRIBUTION and CLOSE match
     * no case and keep the visibility set in the layout XML.
     */
    private void initTimeView() {
        // Later states also show the time rows of the earlier ones
        switch (state) {
            case GoodOrderState.FINISH:
                tvEvaluateTimeHint.setVisibility(View.VISIBLE);
                tvEvaluateTime.setVisibility(View.VISIBLE);
            case GoodOrderState.FOR_EVALUATE:
                tvDistributionFinishTimeHint.setVisibility(View.VISIBLE);
                tvDistributionFinishTime.setVisibility(View.VISIBLE);
            case GoodOrderState.IN_DISTRIBUTION:
            case GoodOrderState.IN_BOUND:
                tvDistributionTime.setVisibility(View.VISIBLE);
                tvDistributionTimeHint.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void initInDistributionView() {
        // With the translucent status flag from initStatus, content draws under the status bar;
        // this spacer view is sized to the bar height so the toolbar sits below it.
        SimpleToolBar toolBar = findViewById(R.id.act_good_order_detail_toolbar);
        AppBarLayout appBarLayout = findViewById(R.id.act_good_order_detail_appBarLayout);
        View statusBar = findViewById(R.id.act_good_order_detail_statusBar);
        CollapsingToolbarLayout.LayoutParams params = (CollapsingToolbarLayout.LayoutParams) statusBar.getLayoutParams();
        params.height = BarUtils.getStatusBarHeight();
        statusBar.setLayoutParams(params);

        NestedScrollView nestedScrollView = findViewById(R.id.act_good_order_detail_scrollView);
        // Negative, so while the app bar is expanded the scroll view is pulled 50dp up over the
        // bottom of the header.
        int offset = DensityUtil.dp2px(-50);

        // Maps how far the app bar is collapsed to a 0..1 fraction; e.g. total range 200 and
        // verticalOffset -100 give fraction 0.5, alpha 127 for the white toolbar and status bar,
        // and a translation of half the offset.
        appBarLayout.addOnOffsetChangedListener((appBarLayout1, verticalOffset) -> {
            float fraction = 0;
            if (verticalOffset != 0) {
                // Clamps at 1 when the offset reaches or exceeds the scroll range, so alpha never
                // passes 255 and the translation ends at 0.
                if (Math.abs(verticalOffset) >= appBarLayout1.getTotalScrollRange()) {
                    fraction = 1;
                } else {
                    fraction += (float) Math.abs(verticalOffset) / appBarLayout1.getTotalScrollRange();
                }
            }
            int alpha = (int) (255 * fraction);
            int argb = Color.argb(alpha, 255, 255, 255);
            toolBar.setBackgroundColor(argb);
            statusBar.setBackgroundColor(argb);

            nestedScrollView.setTranslationY(offset * (1 - fraction));
        });

        mMapView = findViewById(R.id.act_good_order_detail_mapView);
        // Registering the map as an observer lets it follow this activity's lifecycle without
        // explicit calls.
        getLifecycle().addObserver(mMapView);

        //设置跳动的地址点
        mMapView.setCenterAndMarker(103.998627, 30.722283);
    }

    private void initOtherStateView() {
        imgState = findViewById(R.id.act_good_order_detail_img_state);
        tvState = findViewById(R.id.act_good_order_detail_tv_state);
        tvStateHint = findViewById(R.id.act_good_order_detail_tv_stateHint);
        clBottom = findViewById(R.id.act_good_order_detail_cl_bottom);
        tvAgain = findViewById(R.id.act_good_order_detail_tv_again);
        tvEvaluate = findViewById(R.id.act_good_order_detail_tv_evaluate);

        // FOR_DISTRIBUTION and CLOSE hide the whole bottom bar, so neither button can be pressed;
        // CLOSE also hides the money section.
        switch (state) {
            case GoodOrderState.FINISH:
                imgState.setImageResource(R.drawable.img_order_finished);
                tvState.setText(R.string.deal_finish);
                tvStateHint.setText(R.string.your_evaluation_make_us_better);
                clBottom.setVisibility(View.VISIBLE);

                tvAgain.setVisibility(View.GONE);

                // In FINISH with type 0 the bottom bar stays visible but both of its buttons are
                // gone.
                if (type == 0) {
                    tvEvaluate.setVisibility(View.GONE);
                } else {
                    tvEvaluate.setVisibility(View.VISIBLE);
                    tvEvaluate.setText("再来一单");
                }

                break;
            case GoodOrderState.FOR_EVALUATE:
                imgState.setImageResource(R.drawable.img_order_finished);
                tvState.setText(R.string.distribution_finish);
                tvStateHint.setText(R.string.your_evaluation_make_us_better);
                clBottom.setVisibility(View.VISIBLE);

                tvEvaluate.setVisibility(View.VISIBLE);

                if (type == 0) {
                    tvAgain.setVisibility(View.GONE);
                } else {
                    tvAgain.setVisibility(View.VISIBLE);
                    tvAgain.setText("再来一单");
                }
                tvEvaluate.setText("立即评价");
                break;
            case GoodOrderState.FOR_DISTRIBUTION:
                imgState.setImageResource(R.drawable.img_for_distribution);
                tvState.setText(R.string.good_order_for_distribution_state);
                tvStateHint.setText(R.string.good_order_for_distribution_state_hint);

                clBottom.setVisibility(View.GONE);
                break;
            case GoodOrderState.CLOSE:
                imgState.setImageResource(R.drawable.ic_order_close);
                tvState.setText(R.string.deal_close);
                tvStateHint.setText(R.string.your_evaluation_close);

                clBottom.setVisibility(View.GONE);
                cl_money.setVisibility(View.GONE);
                break;
        }
        // The listeners are set for every state, but they only work where clBottom is visible.
        tvAgain.setOnClickListener(v -> againOneMoreOrder());
        // State is read at click time, so after onActivityResult switches state to FINISH the same
        // button reorders instead of opening the evaluate screen again.
        tvEvaluate.setOnClickListener(v -> {
            switch (state) {
                case GoodOrderState.FINISH://再来一单
                    againOneMoreOrder();
                    break;
                case GoodOrderState.FOR_EVALUATE://去评价
                    // Sends the current item list and order id; the result comes back to
                    // onActivityResult under REQUEST_CODE.
                    startActivityForResult(new Intent(mContext, GoodEvaluateActivity.class).putExtra("bean", (Serializable) list).putExtra("orderid", orderid), REQUEST_CODE);

                    break;
            }
        });

    }

    /**
     * onActivityResult accepts only this result code, so the evaluate screen must finish with it
     * to trigger the in-place switch.
     */
    final int RESULT_CODE = 101;
    /**
     * Passed when starting GoodEvaluateActivity.
     */
    final int REQUEST_CODE = 1;

    @OnClick(R.id.act_good_order_detail_img_copy)
    public void copy(View view) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("QSDD", tvNum.getText().toString()));
        showToastShort("复制成功");
    }

    /**
     * Shows the loading view, then on success fills every order field and calls loadComplete, or
     * calls loadError when the response reports failure; the Disposable is kept in mDisposables.
     */
    public void getData() {
        loading();
        Disposable disposable = ApiUtil.getService().getOrderShow(orderid).compose(ResponseTransform.transformer()).subscribe(responses -> {
            if (responses.isSuccess()) {
                loadComplete();
                // Name and phone are joined with four spaces into one row.
                tvNamePhone.setText(responses.getData().getUserName() + "    " + responses.getData().getPhone());

                tvAddress.setText(responses.getData().getAddress());
                // An empty or null buyer message shows a fixed placeholder instead of an empty
                // row.
                if (TextUtils.isEmpty(responses.getData().getBuyerMessage())) {
                    tvRemark.setText("无");
                } else {
                    tvRemark.setText(responses.getData().getBuyerMessage());
                }
                tvNum.setText(responses.getData().getOrderId());
                // Cleared before adding so a repeated load does not duplicate items; setGoods then
                // rebuilds the rows from this list.
                list.clear();
                list.addAll(responses.getData().getOrderRecordItems());
                setGoods();
                tvTime.setText(responses.getData().getCreateTime());
                // Only pay types 0, 1 and 2 have labels; any other value leaves the payment row as
                // it was.
                if (responses.getData().getPayType() == 1) {
                    tvPayment.setText("微信支付");
                } else if (responses.getData().getPayType() == 0) {
                    tvPayment.setText("支付宝支付");
                } else if (responses.getData().getPayType() == 2) {
                    tvPayment.setText("钱包支付");
                }
                // Money amounts come as integers and go through LittleUtils.centsTOyuan, then are
                // parsed back into doubles for the amount view.
                goodAmountView.setData(Double.valueOf(LittleUtils.centsTOyuan(responses.getData().getTotalMoney())),
                        Double.valueOf(LittleUtils.centsTOyuan(responses.getData().getDeductMoney())),
                        responses.getData().getTicketNum());
                tvPayMoney.setText("￥ " + LittleUtils.centsTOyuan(responses.getData().getPayMoney()));
                tvDistributionTime.setText(responses.getData().getDeliveryTime());
                tvDistributionFinishTime.setText(responses.getData().getReceiveTime());
                tvEvaluateTime.setText(responses.getData().getRateTime());

            } else {
                loadError();
            }
        });
        mDisposables.add(disposable);
    }


    /**
     * Rebuilds the item rows from list and totals them; e.g. items 2 x 150 and 1 x 300 give amount
     * 3 and totle 600, which is shown through LittleUtils.centsTOyuan. An empty list leaves no
     * rows and shows zero totals.
     */
    public void setGoods() {

        // Without clearing first, a second call would append a second copy of every row.
        aty_ll.removeAllViews();

        int amount = 0;
        int totle = 0;
        for (int i = 0; i < list.size(); i++) {
            amount = amount + list.get(i).getGoodsCount();
            // Count times unit price in the same integer unit as getGoodsMoney; the int sum can
            // overflow on very large orders.
            totle = totle + list.get(i).getGoodsCount() * list.get(i).getGoodsMoney();

            // Inflated with no parent, so the item's root layout params are not applied until
            // addView.
            View item = LayoutInflater.from(this).inflate(R.layout.item_order_item, null);
            ConstraintLayout cl = item.findViewById(R.id.item);
            ImageView img = item.findViewById(R.id.item_good_order_img_pic);
            TextView txt_name = item.findViewById(R.id.item_good_order_tv_name);
            TextView txt_price = item.findViewById(R.id.item_good_order_tv_price);
            TextView txt_num = item.findViewById(R.id.item_text_number);

            ImageUtil.loadImage(list.get(i).getGoodsImg(), img);
            txt_name.setText(list.get(i).getGoodsName());
            if (TextUtils.isEmpty(list.get(i).getUnit())) {
                txt_price.setText("￥" + LittleUtils.centsTOyuan(list.get(i).getGoodsMoney()));
            } else {
                txt_price.setText("￥" + LittleUtils.centsTOyuan(list.get(i).getGoodsMoney()) + "/" + list.get(i).getUnit());
            }
            txt_num.setText("x" + list.get(i).getGoodsCount());
            // A final copy of i for the click lambda, which reads the item from list when tapped.
            int position = i;
            cl.setOnClickListener(v -> {
                // Item type 0 opens the mall detail by goods id; any other type first looks up a
                // record through getTao.
                if (list.get(position).getType() == 0) {//从商城
                    startActivity(new Intent(this, GoodDetailActivity.class).putExtra("id", list.get(position).getGoodsId()));
                } else {//自助下单
                    getTao(list.get(position).getGoodsId());
                }
            });
            aty_ll.addView(item);
        }
        tvTotalNum.setText("共 " + amount + " 件");
        tvTotal.setText(LittleUtils.centsTOyuan(totle));
    }


    /**
     * Resolves a goods id to a record through showByFId and opens ApplyActivity with that record's
     * own id; on failure it only shows a toast.
     */
    public void getTao(String id) {
        Disposable disposable = ApiUtil.getService().showByFId(id).compose(ResponseTransform.transformer()).subscribe(responses -> {
            if (responses.isSuccess()) {
                startActivity(new Intent(this, ApplyActivity.class).putExtra("id", responses.getData().getId()));
            } else {
                showToastShort("设备详情获取失败");
            }
        });
        mDisposables.add(disposable);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e("~~~~~~~~~~`", "onActivityResult" + "requestCode" + requestCode + "\n resultCode=" + resultCode);
        // Only REQUEST_CODE with RESULT_CODE and a "success" extra of "success" changes the page;
        // any other result leaves it as it was.
        if (requestCode == REQUEST_CODE) {
            // On success the page switches to the finished look in place, without reloading the
            // order; its button then reorders as in state 6.
            if (resultCode == RESULT_CODE) {
                if (data.getStringExtra("success").equals("success")) {
                    // The state is updated as well as the views, so the bottom button's click
                    // handler now takes the FINISH branch.
                    state = GoodOrderState.FINISH;
                    tvEvaluateTimeHint.setVisibility(View.VISIBLE);
                    tvEvaluateTime.setVisibility(View.VISIBLE);
                    imgState.setImageResource(R.drawable.img_order_finished);
                    tvState.setText(R.string.deal_finish);
                    tvStateHint.setText(R.string.your_evaluation_make_us_better);
                    clBottom.setVisibility(View.VISIBLE);
                    tvAgain.setVisibility(View.GONE);
                    tvEvaluate.setVisibility(View.VISIBLE);
                    tvEvaluate.setText("再来一单");
                }
            }
        }
        // super is called after the handling above, for every request code.
        super.onActivityResult(requestCode, resultCode, data);
    }

    //再来一单
    public void againOneMoreOrder() {
        // The dialog is dismissed as soon as a response arrives, before the success check; success
        // shows a fixed toast and failure shows the server's message.
        showLoadingDialog();
        Disposable disposable = ApiUtil.getService().againOneMoreOrder(orderid).compose(ResponseTransform.transformer()).subscribe(responses -> {
            dismissLoadingDialog();
            if (responses.isSuccess()) {
                showToastShort("已将商品加入购物车,请前往购物车进行结算");
            } else {
                showToastShort(responses.getMsg());
            }
        });
        mDisposables.add(disposable);
    }

}
