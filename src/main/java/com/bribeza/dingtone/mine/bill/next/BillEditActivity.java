/*
 * Invoice application form. onCreate turns the intent's order amount into whole hundredths and
 * puts it, with the order ids and type, into the shared request. setViewData then overlays the
 * last saved draft from SharedPreferences and mirrors it into the radios and inputs. Radio changes
 * keep billType and headUpType in request up to date and show or hide the field groups. Submit
 * validates the inputs, asks for confirmation in BillDialog and then calls applyBill. On success
 * applyBill saves the request as the next draft and leaves the screen.
 */
package com.bribeza.dingtone.mine.bill.next;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.BaseActivity;
import com.bribeza.dingtone.base.http.ResponseTransform;
import com.bribeza.dingtone.mine.bill.moneyDetail.MoneyDetailActivity;
import com.bribeza.dingtone.mine.deviceManage.move.result.DeviceMoveResultActivity;
import com.bribeza.dingtone.util.ApiUtil;
import com.bribeza.dingtone.util.SharedPreferencesUtil;
import com.bribeza.dingtone.util.ToastUtil;

import io.reactivex.disposables.Disposable;

/**
 *   填写发票申请内容界面
 */
public class BillEditActivity extends BaseActivity {


    @BindView(R.id.act_bill_edit_rb_normal)
    RadioButton rbNormal;
    @BindView(R.id.act_bill_edit_rb_valueAdd)
    RadioButton rbValue;
    @BindView(R.id.act_bill_edit_rb_company)
    RadioButton rbCompany;
    @BindView(R.id.act_bill_edit_rb_personal)
    RadioButton rbPersonal;

    @BindView(R.id.act_bill_edit_et_head)
    EditText etHead;
    @BindView(R.id.act_bill_edit_et_num)
    EditText etNum;
    @BindView(R.id.act_bill_edit_et_address)
    EditText etAddress;
    @BindView(R.id.act_bill_edit_et_phone)
    EditText etPhone;
    @BindView(R.id.act_bill_edit_et_bank)
    EditText etBank;
    @BindView(R.id.act_bill_edit_et_bankNum)
    EditText etBankNum;
    @BindView(R.id.act_bill_edit_et_mail)
    EditText etMail;
    @BindView(R.id.act_bill_edit_et_remark)
    EditText etRemark;

    @BindView(R.id.act_bill_edit_group_company)
    Group gpCompany;
    @BindView(R.id.act_bill_edit_group_value)
    Group gpValue;

    @BindView(R.id.act_bill_edit_tv_price)
    TextView tvBillMoney;

    private BillDialog mBillDialog;
    private String orderMoney,orderIds;
    private int type;

    /**
     * One request object is built up across onCreate, setViewData, the check handler and submit,
     * and it is the object sent to the server.
     */
    ApplyBillRequest request = new ApplyBillRequest();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderMoney = getIntent().getStringExtra("orderMoney");
        orderIds = getIntent().getStringExtra("orderIds");
        // A missing type extra falls back to 0.
        type = getIntent().getIntExtra("type", 0);
        tvBillMoney.setText(orderMoney);
        // The amount is sent in hundredths, so "12.34" becomes 1234. Rounding rather than
        // truncating absorbs binary error in the double product, and a null or non-numeric
        // orderMoney throws here.
        long money = Math.round(Double.parseDouble(orderMoney) * 100);
        Log.e("TAG", "onCreate: " + money);
        request.setMoney(money);
        request.setOrderIds(orderIds);
        request.setType(type);
        setViewData();
    }

    /**
     * Copies every saved draft field except money, orderIds and type, which come from the intent,
     * then shows them in the views.
     */
    public void setViewData() {
        ApplyBillRequest billRequest = SharedPreferencesUtil.getBillEditData(this);
        Log.e("TAG", "onCreate: billRequest = " + billRequest.toString());
        request.setAccount(billRequest.getAccount());
        request.setAddress(billRequest.getAddress());
        request.setBillType(billRequest.getBillType());
        request.setEmail(billRequest.getEmail());
        request.setHeadUp(billRequest.getHeadUp());
        request.setHeadUpType(billRequest.getHeadUpType());
        request.setNumber(billRequest.getNumber());
        request.setOpenBank(billRequest.getOpenBank());
        request.setPhone(billRequest.getPhone());
        request.setRemark(billRequest.getRemark());

        // billType 0 is a normal invoice with the extra group hidden. billType 1 is value-added,
        // which hides the personal option and forces a company head. Any other value leaves the
        // radios as laid out.
        if(request.getBillType() == 0) {//普通发票
            // The check listeners are already attached, so these setChecked calls can run
            // onCheckedChanged. That can rewrite billType or headUpType in request before the
            // headUpType test below reads it.
            rbNormal.setChecked(true);
            rbValue.setChecked(false);
            rbPersonal.setVisibility(View.VISIBLE);
            gpValue.setVisibility(View.GONE);
        } else if(request.getBillType() == 1) {
            rbValue.setChecked(true);
            rbNormal.setChecked(false);
            rbPersonal.setVisibility(View.GONE);
            rbCompany.setChecked(true);
            gpCompany.setVisibility(View.VISIBLE);
            gpValue.setVisibility(View.VISIBLE);
        }

        // headUpType 0 is a company head and shows the company group. headUpType 1 is personal and
        // hides it.
        if(request.getHeadUpType() == 0) {
            rbCompany.setChecked(true);
            rbPersonal.setChecked(false);
            gpCompany.setVisibility(View.VISIBLE);
        } else if(request.getHeadUpType() == 1) {
            rbPersonal.setChecked(true);
            rbCompany.setChecked(false);
            gpCompany.setVisibility(View.GONE);
        }

        // Inputs are filled from request, so the draft's values reappear for editing.
        etHead.setText(request.getHeadUp());
        etMail.setText(request.getEmail());
        etRemark.setText(request.getRemark());
        etNum.setText(request.getNumber());
        etAddress.setText(request.getAddress());
        etPhone.setText(request.getPhone());
        etBank.setText(request.getOpenBank());
        etBankNum.setText(request.getAccount());
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.act_bill_edit;
    }

    @OnClick({R.id.act_bill_edit_tv_detail,R.id.act_bill_edit_tv_submit,})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_bill_edit_tv_detail:
                // Opens the money detail list. The form state stays in this activity.
                startActivity(new Intent(mContext, MoneyDetailActivity.class));
                break;
                case R.id.act_bill_edit_tv_submit:
                    // All inputs are read up front, and the type-specific checks below use only
                    // the ones they need.
                    String head = etHead.getText().toString();
                    String mail = etMail.getText().toString();
                    String remark = etRemark.getText().toString();
                    String num = etNum.getText().toString();
                    String address = etAddress.getText().toString();
                    String phone = etPhone.getText().toString();
                    String bank = etBank.getText().toString();
                    String account = etBankNum.getText().toString();

                    // The remark is optional, so it is stored without a check.
                    request.setRemark(remark);

                    // Checks run in a fixed order, and the first empty field shows a toast and
                    // stops. Fields that already passed stay written into request, even when a
                    // later check fails.
                    if (TextUtils.isEmpty(head)) {
                        ToastUtil.showIconToast(this,"请输入您的发票抬头");
                        return;
                    }
                    request.setHeadUp(head);

                    if (TextUtils.isEmpty(mail)) {
                        ToastUtil.showIconToast(this,"请输入您的邮箱地址");
                        return;
                    }
                    request.setEmail(mail);

                    // For a normal invoice the tax number is required only for a company head.
                    // With a personal head, request keeps whatever number the draft held.
                    if(request.getBillType() == 0) {
                        if (request.getHeadUpType() == 0) {
                            if (TextUtils.isEmpty(num)) {
                                ToastUtil.showIconToast(this,"请输入您的税号");
                                return;
                            }
                            request.setNumber(num);
                        }
                    } else {
                        // A value-added invoice is always for a company. It needs tax number,
                        // address, phone, bank and account, checked in that order.
                        request.setHeadUpType(0);
                        if (TextUtils.isEmpty(num)) {
                            ToastUtil.showIconToast(this,"请输入您的税号");
                            return;
                        }
                        request.setNumber(num);
                        if (TextUtils.isEmpty(address)) {
                            ToastUtil.showIconToast(this,"请输入您的地址");
                            return;
                        }
                        request.setAddress(address);
                        if (TextUtils.isEmpty(phone)) {
                            ToastUtil.showIconToast(this,"请输入您的电话");
                            return;
                        }
                        request.setPhone(phone);
                        if (TextUtils.isEmpty(bank)) {
                            ToastUtil.showIconToast(this,"请输入您的开户行");
                            return;
                        }
                        request.setOpenBank(bank);
                        if (TextUtils.isEmpty(account)) {
                            ToastUtil.showIconToast(this,"请输入您的账号");
                            return;
                        }
                        request.setAccount(account);
                    }
                    // Only input that passed every check for its type reaches the confirmation
                    // dialog.
                    showBillDialog();
                    break;
        }
    }

    @OnCheckedChanged(value = {R.id.act_bill_edit_rb_normal,R.id.act_bill_edit_rb_valueAdd,
            R.id.act_bill_edit_rb_company,R.id.act_bill_edit_rb_personal})
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking a button also fires this handler with false. Only the newly checked button
        // acts, so each choice is applied once.
        if(!isChecked) return;
        switch (buttonView.getId()){
            case R.id.act_bill_edit_rb_normal:
                request.setBillType(0);
                // Each pair is kept exclusive by unchecking its partner by hand.
                rbValue.setChecked(false);
                rbPersonal.setVisibility(View.VISIBLE);
                gpValue.setVisibility(View.GONE);
                break;
            case R.id.act_bill_edit_rb_valueAdd:
                request.setBillType(1);
                rbNormal.setChecked(false);
                rbPersonal.setVisibility(View.GONE);
                // Value-added forces the company head. Checking rbCompany fires this handler again
                // and sets headUpType to 0.
                rbCompany.setChecked(true);
                gpCompany.setVisibility(View.VISIBLE);
                gpValue.setVisibility(View.VISIBLE);
                break;
            case R.id.act_bill_edit_rb_company:
                request.setHeadUpType(0);
                rbPersonal.setChecked(false);
                gpCompany.setVisibility(View.VISIBLE);
                break;
            case R.id.act_bill_edit_rb_personal:
                request.setHeadUpType(1);
                rbCompany.setChecked(false);
                // Personal heads need no company fields, so that group is hidden.
                gpCompany.setVisibility(View.GONE);
                break;

        }
    }

    private void showBillDialog() {
        // The dialog is created once and reused, and setData refreshes its content on every
        // submit.
        if (mBillDialog == null) {
            mBillDialog = new BillDialog(mContext);
        }
        // The summary shows the radio labels. When normal is not checked, the value-added label is
        // used.
        String type  = rbNormal.isChecked() ? rbNormal.getText().toString() : rbValue.getText().toString();
        String headType  = rbCompany.isChecked() ? rbCompany.getText().toString() : rbPersonal.getText().toString();
        String head = etHead.getText().toString();
        String mail = etMail.getText().toString();
        mBillDialog.setData(type,headType,head,mail,
                () -> {
                    mBillDialog.dismiss();
                    applyBill(request);
                });
        mBillDialog.show();
    }

    /**
     * Sends the request through the shared API service.
     */
    public void applyBill(ApplyBillRequest request) {
        Disposable disposable = ApiUtil.getService().applyBill(request).compose(ResponseTransform.transformer())
                .subscribe(response -> {
                    if (response.isSuccess()) {
                       // Success opens the result screen with its message and saves this request
                       // as the draft that setViewData restores next time, then closes the form.
                       startActivity(new Intent(this, DeviceMoveResultActivity.class)
                                            .putExtra("normal_data1", "提交成功"));
                        SharedPreferencesUtil.saveBillEditData(this,request);
                        finish();
                    }else{
                        // On failure the server message is shown and the form stays open, so the
                        // user can correct it and submit again.
                        ToastUtil.showIconToast(this, response.getMsg());
                        Log.e("TAG", "applyBill: " + response.getMsg());
                    }
                });
    // The subscription is kept in the base class's mDisposables collection.
    mDisposables.add(disposable);

    }
}
