/*
 * Collects an address from a name, a phone number, a province–city–region picked in AreaDialog, an
 * estate picked in ChoiceAreaActivity and a detail line, then posts it with addAddress. postBean
 * is the shared state. The dialog callback fills the three region ids and clears the estate,
 * onActivityResult fills the estate, and saveAddress adds the name, the phone and the joined
 * address text before sending. An estate can only be chosen after a region, because the estate
 * list is loaded for the region id.
 */
package com.bribeza.dingtone.home.apply.order.address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.BaseActivity;
import com.bribeza.dingtone.base.http.ResponseTransform;
import com.bribeza.dingtone.base.util.ClickUtils;
import com.bribeza.dingtone.home.apply.order.address.area.ChoiceAreaActivity;
import com.bribeza.dingtone.util.ApiUtil;
import com.bribeza.dingtone.util.Bean.AddAddressPostBean;
import com.bribeza.dingtone.util.LittleUtils;
import com.bribeza.dingtone.util.area.AreaDialog;

import io.reactivex.disposables.Disposable;

public class AddressActivity extends BaseActivity {

    @BindView(R.id.act_address_cl_chooseArea)
    ConstraintLayout clChooseArea;
    @BindView(R.id.act_address_cl_chooseAddress)
    ConstraintLayout clChooseAddress;
    @BindView(R.id.act_address_et_name)
    EditText etName;
    @BindView(R.id.act_address_et_phone)
    EditText etPhone;
    @BindView(R.id.act_address_tv_address)
    TextView tvAddress;
    @BindView(R.id.act_address_tv_area)
    TextView tvArea;
    @BindView(R.id.act_address_et_detailAddress)
    EditText etDetailAddress;

    /**地址选择Dialog*/
    private AreaDialog mAddressDialog;

    /**添加地址请求实体*/
    private AddAddressPostBean postBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before any click can reach onClick, which reads postBean. clChooseAddress and
        // clChooseArea below must already be bound by the time super.onCreate returns.
        postBean = new AddAddressPostBean();

        ClickUtils.applyPressedViewScale(clChooseAddress, clChooseArea);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.act_address;
    }

    @OnClick({R.id.act_address_cl_chooseAddress, R.id.act_address_cl_chooseArea, R.id.act_address_tv_confirm})
    public void onClick(View view) {
        //关闭软键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etName.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(etPhone.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(etDetailAddress.getWindowToken(), 0);
        switch (view.getId()) {
            case R.id.act_address_cl_chooseAddress:
                choiceAddress();
                break;

            case R.id.act_address_cl_chooseArea:
                // The estate list is loaded for the region id, so without a region the estate
                // screen is not opened.
                if (TextUtils.isEmpty(postBean.getRegionId())) {
                    showToastShort(R.string.please_choose_address);
                    return;
                }
                //选择小区
                startActivityForResult(new Intent(mContext, ChoiceAreaActivity.class).putExtra("id", postBean.getRegionId()), 0x142a);
                break;

            case R.id.act_address_tv_confirm:
                saveAddress();
                break;
        }
    }

    /**
     * 选择省市区
     */
    private void choiceAddress() {
        if (mAddressDialog == null) {
            // The dialog is built once and reused. Each pick overwrites all three ids and clears
            // the estate, which belongs to the earlier region.
            mAddressDialog = new AreaDialog(mContext, 3, (province, city, region) -> {
                tvAddress.setText(String.format("%s%s%s", province.getExt_name(), city.getExt_name(), region.getExt_name()));
                postBean.setProvinceId(province.getId());
                postBean.setCityId(city.getId());
                postBean.setRegionId(region.getId());
                postBean.setEstateId(null);
                tvArea.setText("");
            });
        }
        mAddressDialog.show();
    }

    private void saveAddress() {
        // Checks run in order, and the first one that fails shows its message and returns, so
        // nothing is sent until every field passes. The "其他小区" entry carries id "0", which counts
        // as a chosen estate.
        if (TextUtils.isEmpty(etName.getText().toString())) {
            LittleUtils.T(this, "请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            LittleUtils.T(this, "请输入手机号");
            return;
        }
        if (!LittleUtils.isMobileNO(etPhone.getText().toString())) {
            LittleUtils.T(this, "请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(postBean.getRegionId())) {
            showToastShort(R.string.please_choose_address);
            return;
        }
        if (TextUtils.isEmpty(postBean.getEstateId())) {
            showToastShort("请选择小区");
            return;
        }
        if (TextUtils.isEmpty(etDetailAddress.getText().toString())) {
            LittleUtils.T(this, "请输入详细地址");
            return;
        }
        postBean.setName(etName.getText().toString());
        postBean.setPhone(etPhone.getText().toString());
        // For the "其他小区" entry its label is left out of the address. Otherwise the region text,
        // estate name and detail are joined with no separator, so tvAddress "ABC", estate "X" and
        // detail "Room 1" give "ABCXRoom 1".
        if (tvArea.getText().toString().equals("其他小区")) {
            postBean.setAddress(tvAddress.getText().toString() + etDetailAddress.getText().toString());
        } else {
            postBean.setAddress(tvAddress.getText().toString() + tvArea.getText().toString() + etDetailAddress.getText().toString());
        }


        Disposable disposable = ApiUtil.getService().addAddress(postBean)
                .compose(ResponseTransform.transformer())
                .subscribe(response -> {
                    // On success the screen closes. On failure it stays open with the entered data
                    // and shows the server message.
                    if (response.isSuccess()) {
                        finish();
                    } else {
                        showToastShort(response.getMsg());
                    }
                });
        mDisposables.add(disposable);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a picked result updates the estate, so backing out of the estate screen keeps the
        // earlier choice.
        if (requestCode == 0x142a && resultCode == RESULT_OK && data != null) {
            postBean.setEstateId(data.getStringExtra("id"));
            tvArea.setText(data.getStringExtra("name"));
        }
    }
}
