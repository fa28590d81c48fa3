/*
 * Confirms the purchase of the single ticket option passed in the "bean" extra. It shows the
 * option's name, goods name and price, loads the wallet balance into the payment picker, and
 * submits the order. The picker's choice is kept in payType, which starts at 1 while the WeChat
 * button is checked. ticketPay maps that choice to a request pay type and posts the ticket id. It
 * then either hands the returned data to MyPay or, for pay type 2, opens PaySuccessActivity when
 * the server returns "success". Every request's Disposable goes into mDisposables.
 */
package com.bribeza.dingtone.mall.waterVote.confirm;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.BaseActivity;
import com.bribeza.dingtone.base.http.ResponseTransform;
import com.bribeza.dingtone.base.util.LsfbLog;
import com.bribeza.dingtone.base.util.SpanUtils;
import com.bribeza.dingtone.pay.MyPay;
import com.bribeza.dingtone.pay.PaySuccessActivity;
import com.bribeza.dingtone.pay.widget.PaymentGroup;
import com.bribeza.dingtone.util.ApiUtil;
import com.bribeza.dingtone.util.Constant;
import com.bribeza.dingtone.util.Bean.TicketListBean;
import com.bribeza.dingtone.util.Bean.TicketPayPostBean;
import com.bribeza.dingtone.util.LittleUtils;
import com.bribeza.dingtone.util.ToastUtil;
import com.bribeza.dingtone.util.widget.TotalView;

import io.reactivex.disposables.Disposable;

public class VoteConfirmOrderActivity extends BaseActivity {


    @BindView(R.id.item_vote_confirm_order_tv_title)
    TextView tv_title;
    @BindView(R.id.item_vote_confirm_order_tv_content)
    TextView tv_content;
    @BindView(R.id.item_vote_confirm_order_tv_price)
    TextView tv_price;
    @BindView(R.id.act_vote_confirm_order_tv_total)
    TextView tvTotal;
    @BindView(R.id.act_vote_confirm_order_totalView)
    TotalView totalView;
    @BindView(R.id.act_vote_confirm_order_payment)
    PaymentGroup paymentGroup;

    private TicketListBean.ListBean bean;
    /**
     * Value reported by PaymentGroup's select listener. ticketPay swaps 0 and 1 when building the
     * request and sends other values unchanged.
     */
    private int payType = 1;
    /**
     * Wallet balance in cents from getPayInfo; it is 0 when that request reports failure.
     */
    int balance = 0;
    /**
     * The price as a yuan string, passed on to MyPay and PaySuccessActivity.
     */
    private String payMoney = "";

    @Override
    protected int getLayoutResource() {
        return R.layout.act_vote_confirm_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        bean = new TicketListBean.ListBean();
        // The "bean" extra replaces the placeholder created above, and every line below reads from
        // it.
        bean = (TicketListBean.ListBean) getIntent().getSerializableExtra("bean");
        tv_title.setText(bean.getName());
        tv_content.setText(bean.getGoodsName());
        // Local arrays pair each text part with a size for sizeSpan: the currency sign uses size
        // 10 and the amount uses size 14.
        int[] size = {10, 14};
        String[] price = {"￥", ""};
        price[1] = LittleUtils.centsTOyuan(bean.getPrice());
        tv_price.setText(SpanUtils.sizeSpan(size, price));
        // Builds the subtotal line from three styled parts: the label at 14 in the black text
        // color, then the yuan sign at 14 and the amount at 20, both in the primary color.
        SpanUtils.with(tvTotal).append(getText(R.string.subtotal)).setFontSize(14, true).setForegroundColor(getResources().getColor(R.color.colorBlackText))
                .append(getText(R.string.yuan_symbol)).setFontSize(14, true).setForegroundColor(getResources().getColor(R.color.colorPrimary))
                .append(LittleUtils.centsTOyuan(bean.getPrice())).setFontSize(20, true).setForegroundColor(getResources().getColor(R.color.colorPrimary))
                .create();
        totalView.setPrice(Double.parseDouble(LittleUtils.centsTOyuan(bean.getPrice())));
        payMoney=LittleUtils.centsTOyuan(bean.getPrice());

        paymentGroup.rbWechat.setChecked(true);
        // The lambda parameter shadows the field, so this.payType stores the choice that ticketPay
        // reads later.
        paymentGroup.setSelectListener(payType -> {
            LsfbLog.e("选择支付:" + payType);
            this.payType = payType;
        });
        totalView.setOnSubmitListener(view -> {
            ticketPay();
        });

        getPayInfo();

    }


    /**
     * 获取充值信息
     */
    public void getPayInfo() {
        // The balance from a successful response is treated as cents and shown in yuan. A failed
        // response resets balance and shows zero in the picker.
        Disposable disposable = ApiUtil.getService().getPayInfo().compose(ResponseTransform.transformer()).subscribe(
                response -> {
                    if (response.isSuccess()) {
                        balance = response.getData().getBalance();// 钱包剩余金额
                        paymentGroup.setBalance(Double.parseDouble(LittleUtils.centsTOyuan(balance)));
                    } else {
                        balance = 0;
                        paymentGroup.setBalance(Double.parseDouble(LittleUtils.centsTOyuan(0)));
                    }
                }
        );
        mDisposables.add(disposable);

    }

    /**
     * 投票提交
     */
    public void ticketPay() {
        // The local bean shadows the field bean, so the ticket id further down is read through
        // this.bean.
        TicketPayPostBean bean=new TicketPayPostBean();
        // Maps picker values to request values: 1 becomes 0, 0 becomes 1, and any other value,
        // such as 2, is sent as it is. For example, the default payType of 1 posts pay type 0.
        if(payType==1){
            bean.setPayType(0);
        }else if(payType==0){
            bean.setPayType(1);
        }else {
            bean.setPayType(payType);
        }
        bean.setTicketId(this.bean.getId());
        showLoadingDialog();
        Disposable disposable = ApiUtil.getService().ticketPay(bean).compose(ResponseTransform.transformer()).subscribe(
                response -> {
                    dismissLoadingDialog();
                    if (response.isSuccess()) {
                        // Switches on the mapped request value, while MyPay and PaySuccessActivity
                        // receive the unmapped picker value payType. Request values 0 and 1 both
                        // pass the returned data to MyPay. Value 2 requires the literal "success"
                        // in the data and otherwise shows the server message; any other value does
                        // nothing.
                        switch (bean.getPayType()){
                            case 0:
                                new MyPay().pay(VoteConfirmOrderActivity.this, response.getData(), null, payType,payMoney,Constant.WATER_VOTE);
                                break;
                            case 1:
                                new MyPay().pay(VoteConfirmOrderActivity.this, response.getData(), null, payType,payMoney,Constant.WATER_VOTE);
                                break;
                            case 2:
                                if (response.getData().equals("success")) {
                                    startActivity(new Intent(VoteConfirmOrderActivity.this, PaySuccessActivity.class).putExtra("orderType", Constant.WATER_VOTE).putExtra("payType", payType).putExtra("payMoney",payMoney));
                                }else {
                                    ToastUtil.showIconToast(this, response.getMsg());
                                }

                                break;
                        }
                    } else {

                        showToastShort( response.getMsg());
                    }
                }
        );
        mDisposables.add(disposable);
    }





    /**
     * 订单支付接口
     */
    public void orderPay(String orderSn) {
        // Posts an order number for payment. A failed response shows the server message, and a
        // successful one causes no visible change here apart from closing the dialog.
        showLoadingDialog();
        Disposable disposable = ApiUtil.getService().orderPay(orderSn).compose(ResponseTransform.transformer()).subscribe(
                response -> {
                    dismissLoadingDialog();
                    if (!response.isSuccess()) {

                        showToastShort( response.getMsg());
                    }
                }
        );
        mDisposables.add(disposable);
    }
}
