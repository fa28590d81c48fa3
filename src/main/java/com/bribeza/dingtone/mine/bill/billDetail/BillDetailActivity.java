/*
 * Shows the details of one invoice request. onCreate reads the "billsId" int extra, makes both
 * optional groups visible, and asks the service for that bill. On success, setViewData fills the
 * text views and hides each group according to the bill type and header type. On failure, the
 * server message is shown as a toast and logged. Tapping the detail link opens MoneyDetailActivity
 * with no extras.
 */
package com.bribeza.dingtone.mine.bill.billDetail;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.BaseActivity;
import com.bribeza.dingtone.base.http.ResponseTransform;
import com.bribeza.dingtone.mine.bill.moneyDetail.MoneyDetailActivity;
import com.bribeza.dingtone.util.ApiUtil;
import com.bribeza.dingtone.util.LittleUtils;
import com.bribeza.dingtone.util.ToastUtil;

import io.reactivex.disposables.Disposable;

//发票详情
public class BillDetailActivity extends BaseActivity {

    /**
     * These fields are assigned by BillDetailActivity_ViewBinding, so each id must exist in
     * act_bill_detail with the matching view type.
     */
    @BindView(R.id.act_bill_detail_tv_type)
    TextView tvType;
    @BindView(R.id.act_bill_detail_tv_headType)
    TextView tvHeadType;
    @BindView(R.id.act_bill_detail_tv_head)
    TextView tvHead;
    @BindView(R.id.act_bill_detail_tv_num)
    TextView tvNum;
    @BindView(R.id.act_bill_detail_tv_address)
    TextView tvAddress;
    @BindView(R.id.act_bill_detail_tv_phone)
    TextView tvPhone;
    @BindView(R.id.act_bill_detail_tv_bank)
    TextView tvBank;
    @BindView(R.id.act_bill_detail_tv_bankNum)
    TextView tvBankNum;
    @BindView(R.id.act_bill_detail_tv_price)
    TextView tvPrice;
    @BindView(R.id.act_bill_detail_tv_mail)
    TextView tvMail;
    @BindView(R.id.act_bill_detail_tv_remark)
    TextView tvRemark;
    @BindView(R.id.act_bill_detail_tv_time)
    TextView tvTime;

    /**
     * Group toggles the visibility of every view it references at once. gpCompany holds the
     * enterprise-header rows and gpValue holds the address, phone, bank and account rows.
     */
    @BindView(R.id.act_bill_detail_group_company)
    Group gpCompany;
    @BindView(R.id.act_bill_detail_group_value)
    Group gpValue;


    @Override
    protected int getLayoutResource() {
        return R.layout.act_bill_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra yields 0, so the request is then sent with the id "0".
        int billId=getIntent().getIntExtra("billsId",0);
        // Both groups start visible; setViewData hides whichever the response does not need.
        gpCompany.setVisibility(View.VISIBLE);
        gpValue.setVisibility(View.VISIBLE);

        // The id is sent as its decimal string, for example 12 becomes "12".
        getDetailBill(String.valueOf(billId));



    }

    @OnClick(R.id.act_bill_detail_tv_detail)
    public void viewDetail(View view){
        startActivity(new Intent(mContext, MoneyDetailActivity.class));
    }

    private void setViewData(BillDetailBean bean){

        int type=bean.getBillType();
        // Type 0 hides the value group. Type 1 fills the four value rows. Any other type leaves
        // the type text and those rows untouched, with the group still visible from onCreate.
        if(type==0){
            tvType.setText("普通发票");
            gpValue.setVisibility(View.GONE);
        }else if(type==1){
            tvType.setText("增值税用票");
            gpValue.setVisibility(View.VISIBLE);
            tvAddress.setText(bean.getAddress());
            tvPhone.setText(bean.getPhone());
            tvBank.setText(bean.getOpenBank());
            tvBankNum.setText(bean.getAccount());
        }

        int headType=bean.getHeadUpType();
        // Header type 0 keeps the company group shown and 1 hides it; other values change neither
        // the text nor the group.
        if(headType==0){
            tvHeadType.setText("企业单位");
            gpCompany.setVisibility(View.VISIBLE);
        }else if(headType==1){
            gpCompany.setVisibility(View.GONE);
            tvHeadType.setText("个人/非企业单位");
        }

        tvHead.setText(bean.getHeadUp());

        tvNum.setText(bean.getNumber());

        // The price text is whatever LittleUtils.centsTOyuanLong returns for the bean's money
        // value.
        tvPrice.setText(LittleUtils.centsTOyuanLong(bean.getMoney()));

        tvMail.setText(bean.getEmail());

        tvRemark.setText(bean.getRemark());

        tvTime.setText(bean.getCreateTime());
    }


    public void getDetailBill(String billId) {
        // ResponseTransform.transformer() is applied before subscribing, and only a success
        // callback is supplied.
        Disposable dis = ApiUtil.getService().getDetailBill(billId).
                compose(ResponseTransform.transformer())
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        setViewData(response.getData());
                    } else {
                        // The message from the response is both shown to the user and logged under
                        // the tag "TAG".
                        ToastUtil.showIconToast(this, response.getMsg());
                        Log.e("TAG", "applyBill: " + response.getMsg());
                    }
                });
        // The subscription is kept in the inherited mDisposables collection instead of being
        // discarded.
        mDisposables.add(dis);
    }
}
