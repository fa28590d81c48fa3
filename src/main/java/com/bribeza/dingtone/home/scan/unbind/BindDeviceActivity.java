/*
 * Bind screen for the DeviceBean passed in the intent under "bean". It shows the device's image,
 * code and name plus the user's address. Whenever the bean has no address, onResume asks the
 * server for one. If the server reports none, the address page opens once by itself, and
 * addressAsked stops repeats on later resumes. The bind button only posts the fcode and optional
 * note once an address is known. On code 200 it opens BindResultActivity and finishes.
 */
package com.bribeza.dingtone.home.scan.unbind;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.BaseActivity;
import com.bribeza.dingtone.base.http.Response;
import com.bribeza.dingtone.base.http.ResponseTransform;
import com.bribeza.dingtone.home.apply.order.address.AddressActivity;
import com.bribeza.dingtone.home.scan.BindResult.BindResultActivity;
import com.bribeza.dingtone.util.ApiUtil;
import com.bribeza.dingtone.util.Bean.AddressBean;
import com.bribeza.dingtone.util.Bean.BindFacilityPostBean;
import com.bribeza.dingtone.util.Bean.DeviceBean;
import com.bribeza.dingtone.util.LittleUtils;
import com.bribeza.dingtone.util.ToastUtil;
import com.bribeza.dingtone.util.image.ImageUtil;

import io.reactivex.disposables.Disposable;

public class BindDeviceActivity extends BaseActivity {

    @BindView(R.id.act_bind_device_img_pic)
    ImageView imgPic;
    @BindView(R.id.act_bind_device_tv_num)
    TextView tvNum;
    @BindView(R.id.act_bind_device_tv_name)
    TextView tvName;
    @BindView(R.id.act_bind_device_et_info)
    EditText etInfo;
    @BindView(R.id.act_bind_device_tv_address)
    TextView tvAddress;
    @BindView(R.id.act_bind_device_addressLayout)
    ConstraintLayout addressLayout;

    /**
     * The bean is also where a fetched address is stored, so later checks and the bind button see
     * it.
     */
    private DeviceBean bean;
    /**
     * Set once the address page has opened by itself; after that only a tap on the address row
     * opens it again.
     */
    private boolean addressAsked;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing "bean" extra leaves bean null, and setData and onResume then fail when they
        // read it.
        bean = (DeviceBean) getIntent().getSerializableExtra("bean");
        setData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The address is re-read on every resume while it is still empty. This lets a user who
        // comes back from AddressActivity see the new address without a tap.
        if (TextUtils.isEmpty(bean.getAddress())){
            getMyAddress();
        }
    }

    @OnClick({R.id.act_bind_device_addressLayout, R.id.act_bind_device_tv_bind})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_bind_device_addressLayout:
                if (TextUtils.isEmpty(bean.getAddress())){
                    // Resetting addressAsked lets a tap on the address row open the address page
                    // again when the server still has none.
                    addressAsked = false;
                    getMyAddress();
                }
                break;
            case R.id.act_bind_device_tv_bind:
                // Binding is blocked until an address is known, with an icon toast shown instead.
                if (TextUtils.isEmpty(bean.getAddress())){
                    ToastUtil.showIconToast(this, "请先设置您的地址");
                }else
                    bound();
                break;
            default:
        }
    }

    public void setData() {
        ImageUtil.loadImage(bean.getImg(), imgPic);
        tvNum.setText(bean.getFcode());
        tvName.setText(bean.getFname());
        // With no address, a hint is shown in place of text, so the row looks empty rather than
        // showing a blank value.
        if (TextUtils.isEmpty(bean.getAddress())){
            tvAddress.setHint("请先添加地址");
        }else
            tvAddress.setText(bean.getAddress());

    }


    public void bound() {
        BindFacilityPostBean postBean = new BindFacilityPostBean();
        postBean.setFcode(bean.getFcode());
        // An empty note is not set on the post bean at all.
        if (!TextUtils.isEmpty(etInfo.getText().toString()))
            postBean.setNote(etInfo.getText().toString());
        // The loading dialog stays up until the response arrives, whether it succeeds or fails.
        showLoadingDialog();
        Disposable disposable = ApiUtil.getService().BindFacility(postBean)
                .compose(ResponseTransform.transformer()).subscribe(
                        response -> {
                            dismissLoadingDialog();
                            // Success here means response code 200, not isSuccess as in
                            // getMyAddress.
                            if (response.getCode() == 200) {
                                startActivity(new Intent(mContext, BindResultActivity.class));
                                finish();
                            } else
                                LittleUtils.T(this, response.getMsg());
                        });
        mDisposables.add(disposable);
    }

    /** Loads the user's address; an id of "0" means none is set yet, so the address page is opened if not yet asked. */
    public void getMyAddress() {
        Disposable disposable = ApiUtil.getService().showAddress()
                .compose(ResponseTransform.transformer()).subscribe(
                        (Response<AddressBean> response) -> {
                            if (response.isSuccess()) {
                                // For example, a response id of "5" stores and shows its address,
                                // while "0" falls to the next branch. There, addressAsked already
                                // true skips the redirect, so repeated resumes with no address
                                // open the address page only once.
                                if (!response.getData().getId().equals("0")) {
                                    Log.e("TAG", "getMyAddress:获取地址数据 id = "+response.getData().getId()+"---- address = "+response.getData().getAddress());
                                    bean.setAddress(response.getData().getAddress());
                                    tvAddress.setText(bean.getAddress());
                                } else if (!addressAsked) {
                                    addressAsked = true;
                                    startActivity(new Intent(mContext, AddressActivity.class));
                                }
                            } else {
                                showToastShort(response.getMsg());
                            }
                        });
        mDisposables.add(disposable);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.act_bind_device;
    }
}
