/*
 * Shows an existing order so the user can confirm and pay for it. onCreate reads the order id from
 * the intent, then getData fetches the order and fills in the buyer, address, remark, goods rows,
 * amounts and remaining payment time. Tapping a goods row opens a screen for that row's goods, as
 * chosen by the row's type. The total view's submit button requests payment data for the same
 * order id and passes it to MyPay, together with the pay type kept from the last order fetch.
 * Every subscription is added to mDisposables.
 */
package com.bribeza.dingtone.mall.detail.confirm;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.BaseActivity;
import com.bribeza.dingtone.base.http.ResponseTransform;
import com.bribeza.dingtone.base.util.StatusBarUtil;
import com.bribeza.dingtone.home.apply.ApplyDetails.ApplyActivity;
import com.bribeza.dingtone.mall.detail.GoodDetailActivity;
import com.bribeza.dingtone.mine.orderGood.OrderRecordItemsBean;
import com.bribeza.dingtone.pay.MyPay;
import com.bribeza.dingtone.util.ApiUtil;
import com.bribeza.dingtone.util.LittleUtils;
import com.bribeza.dingtone.util.image.ImageUtil;
import com.bribeza.dingtone.util.widget.GoodAmountView;
import com.bribeza.dingtone.util.widget.TotalView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class GoodConfirmActivity extends BaseActivity {
    @BindView(R.id.aty_text_need_money)
    TextView need_money;
    @BindView(R.id.aty_text_have_time)
    TextView have_time;

    @BindView(R.id.act_good_confirm_tv_namePhone)
    TextView tvNamePhone;
    @BindView(R.id.act_good_confirm_tv_address)
    TextView tvAddress;
    /**
     * Items of the last fetched order; setGoosd and each row's click handler index into this list
     * by position.
     */
    private List<OrderRecordItemsBean> list;
    @BindView(R.id.aty_ll)
    LinearLayout aty_ll;
    @BindView(R.id.act_good_order_detail_tv_totalNum)
    TextView tvTotalNum;//总商品数量
    @BindView(R.id.act_good_order_detail_tv_total)
    TextView tvTotal;//总商品价格
    @BindView(R.id.act_good_confirm_et_remark)
    TextView etRemark;
    @BindView(R.id.act_good_order_detail_goodAmountView)
    GoodAmountView goodAmountView;
    @BindView(R.id.act_good_confirm_tv_needPay)
    TextView tv_needPay;
    @BindView(R.id.act_good_confirm_totalView)
    TotalView totalView;
    /**
     * Comes from the "orderid" intent extra in init; getData, the submit handler and orderPay all
     * use this id.
     */
    private String orderid = "";
    /**
     * Stays 1 until a fetch succeeds; orderPay sends whatever value is held at click time.
     */
    private int payType = 1;
    @Override
    protected int getLayoutResource() {
        return R.layout.act_good_confirm;
    }

    @Override
    protected void initStatus() {
        StatusBarUtil.setDarkMode(GoodConfirmActivity.this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.colorPrimary));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init must run before getData, because getData reads orderid, which init sets.
        init();
        getData();

    }

    private void init() {
        orderid = getIntent().getStringExtra("orderid");
        list = new ArrayList<>();
        // The lambda reads the orderid field when clicked, not when the listener is set.
        totalView.setOnSubmitListener(view -> orderPay(orderid));
    }

    public void getData() {
        loading();
        Disposable disposable = ApiUtil.getService()
                .getOrderShow(orderid)
                .compose(ResponseTransform.transformer())
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        loadComplete();
                        tvNamePhone.setText(response.getData().getUserName() + "    " + response.getData().getPhone());
                        tvAddress.setText(response.getData().getAddress());
                        // A null or empty buyer message is shown as a fixed placeholder text
                        // instead of a blank.
                        if (TextUtils.isEmpty(response.getData().getBuyerMessage())) {
                            etRemark.setText("无");
                        } else {
                            etRemark.setText(response.getData().getBuyerMessage());
                        }
                        // Clearing first makes a repeated fetch replace the rows instead of
                        // appending duplicates.
                        list.clear();
                        list.addAll(response.getData().getOrderRecordItems());
                        setGoosd();
                        // Amounts arrive in cents; centsTOyuan turns them into a yuan string,
                        // which is then parsed to a double for the view.
                        goodAmountView.setData(Double.valueOf(LittleUtils.centsTOyuan(response.getData().getTotalMoney())),
                                Double.valueOf(LittleUtils.centsTOyuan(response.getData().getDeductMoney())), response.getData().getTicketNum());
                        tv_needPay.setText("￥" + LittleUtils.centsTOyuan(response.getData().getPayMoney()));
                        totalView.setPrice(Double.parseDouble(LittleUtils.centsTOyuan(response.getData().getPayMoney())));
                        need_money.setText("需付款： " + LittleUtils.centsTOyuan(response.getData().getPayMoney()));
                        long createMillis = LittleUtils.getTimeMillis(response.getData().getCreateTime());
                        long nowMillis = System.currentTimeMillis();
                        // The deadline is the creation time plus LittleUtils.OrderTime. For
                        // example, created at 1,000,000 ms with an OrderTime of 900,000 ms and now
                        // at 1,500,000 ms, 400,000 ms remain, which formatSecond shows as 400
                        // seconds.
                        long leftMillis = (createMillis + LittleUtils.OrderTime) - nowMillis;
                        have_time.setText("剩余： " + LittleUtils.formatSecond(leftMillis / 1000));
                        // Kept so that orderPay can pass the server's pay type to MyPay.
                        payType=response.getData().getPayType();
                    } else {

                        // loadComplete runs only on success, so a failed fetch goes to the error
                        // state instead.
                        loadError();
                    }
                });
        mDisposables.add(disposable);
    }

    /**
     * Rebuilds one inflated row per item in the list and totals the quantity and the price in
     * cents. For example, 2 items at 1500 and 1 item at 300 give a total of 3 pieces and 3300
     * cents before conversion.
     */
    public void setGoosd() {
        // Removing the old rows keeps a refetch from stacking a second copy of the goods.
        aty_ll.removeAllViews();
        int allcount = 0;
        int allprice = 0;
        for (int i = 0; i < list.size(); i++) {
            allcount += list.get(i).getGoodsCount();
            allprice += list.get(i).getGoodsCount() * list.get(i).getGoodsMoney();
            View item = LayoutInflater.from(this).inflate(R.layout.item_order_item, null);
            ConstraintLayout constraintLayout = item.findViewById(R.id.item);
            ImageView imgPic = item.findViewById(R.id.item_good_order_img_pic);
            TextView tvName = item.findViewById(R.id.item_good_order_tv_name);
            TextView tvPrice = item.findViewById(R.id.item_good_order_tv_price);
            TextView tvNumber = item.findViewById(R.id.item_text_number);

            ImageUtil.loadImage(list.get(i).getGoodsImg(), imgPic);
            tvName.setText(list.get(i).getGoodsName());
            if (TextUtils.isEmpty(list.get(i).getUnit())) {
                tvPrice.setText("￥" + LittleUtils.centsTOyuan(list.get(i).getGoodsMoney()));
            } else {
                tvPrice.setText("￥" + LittleUtils.centsTOyuan(list.get(i).getGoodsMoney()) + "/" + list.get(i).getUnit());

            }

            tvNumber.setText("x" + list.get(i).getGoodsCount());

            // The lambda needs an effectively final copy of the index. It reads the list at click
            // time, so it sees the list as it is then.
            int finalI = i;
            constraintLayout.setOnClickListener(v -> {
                // Type 0 opens the goods detail with the goods id. Any other type first resolves
                // the id through getTao.
                if (list.get(finalI).getType() == 0) {
                    startActivity(new Intent(this, GoodDetailActivity.class).putExtra("id", list.get(finalI).getGoodsId()));
                } else {
                    getTao(list.get(finalI).getGoodsId());

                }

            });
            aty_ll.addView(item);

        }
        tvTotalNum.setText("共 " + allcount + " 件");
        tvTotal.setText(LittleUtils.centsTOyuan(allprice));
    }

    /**
     * Looks up the given goods id with showByFId and opens ApplyActivity with the id it returns.
     * On failure it only shows a toast.
     */
    public void getTao(String id) {
        Disposable disposable = ApiUtil.getService().showByFId(id)
                .compose(ResponseTransform.transformer())
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        startActivity(new Intent(this, ApplyActivity.class).putExtra("id", response.getData().getId()));
                    } else {
                        showToastShort("设备详情获取失败");
                    }
                });
        mDisposables.add(disposable);
    }

    /**
     * The loading dialog is dismissed as soon as a response arrives, whether it succeeds or fails.
     * A successful response passes the payment data, the order id, payType, the displayed amount
     * text and a constant 1 to MyPay.pay.
     */
    public void orderPay(String id) {
        showLoadingDialog();
        Disposable disposable = ApiUtil.getService().orderPay(id)
                .compose(ResponseTransform.transformer())
                .subscribe(response -> {
                    dismissLoadingDialog();
                    if (response.isSuccess()) {
                        new MyPay().pay(GoodConfirmActivity.this, response.getData(), id, payType, tv_needPay.getText().toString(),1);
                    } else {
                        showToastShort(response.getMsg());
                    }
                });
        mDisposables.add(disposable);
    }
}
