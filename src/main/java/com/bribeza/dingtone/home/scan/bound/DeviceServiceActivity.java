/*
 * Service menu for the DeviceBean passed in the intent under "bean". The maintain entry passes
 * that bean on to DeviceMaintainActivity. The recycle entry opens a dialog that asks for an
 * optional order number, and confirming it calls recycleFacility. That method posts the device
 * code and the number through ApiUtil and reports the result in a toast. Each request's Disposable
 * is added to mDisposables, which the base class holds.
 */
package com.bribeza.dingtone.home.scan.bound;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.OnClick;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.BaseActivity;
import com.bribeza.dingtone.base.http.ResponseTransform;
import com.bribeza.dingtone.mine.deviceManage.maintain.DeviceMaintainActivity;
import com.bribeza.dingtone.util.ApiUtil;
import com.bribeza.dingtone.util.Bean.DeviceBean;
import com.bribeza.dingtone.util.Bean.RecycleFacilityPostBean;
import com.bribeza.dingtone.util.ToastUtil;
import com.bribeza.dingtone.util.common.ArcButtonDialog;

import io.reactivex.disposables.Disposable;

public class DeviceServiceActivity extends BaseActivity {

    private ArcButtonDialog mRecycleHintDialog;
    private DeviceBean bean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both click cases read bean, so the caller must put a DeviceBean under the "bean" extra.
        bean=(DeviceBean)getIntent().getSerializableExtra("bean");
    }

    @OnClick({R.id.act_device_service_ll_maintain, R.id.act_device_service_ll_recycle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_device_service_ll_maintain:
                // The int extra "form" set to 1 goes along with the bean, so the next screen can
                // tell where it was opened from.
                startActivity(new Intent(mContext, DeviceMaintainActivity.class).putExtra("form",1).putExtra("bean",bean));
                break;
            case R.id.act_device_service_ll_recycle:
                showRecycleHintDialog(bean.getFcode());
                break;
            default:
        }
    }


    /**
     * The dialog is built on pop_huishou. Its left button only dismisses it. Its right button
     * hides the keyboard, dismisses the dialog and submits fcode with whatever was typed, which
     * may be empty.
     */
    public void showRecycleHintDialog(String fcode) {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.pop_huishou, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle);
        builder.setView(dialogView);
        EditText et_code = dialogView.findViewById(R.id.aty_et_code);
        AlertDialog dialog = builder.show();
        dialogView.findViewById(R.id.dialog_arc_button_tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialogView.findViewById(R.id.dialog_arc_button_tv_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden with the input's window token before the dismiss, while
                // that token still belongs to a showing window.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et_code.getWindowToken(), 0);
                dialog.dismiss();
                recycleFacility(fcode,et_code.getText().toString());

            }
        });
    }



    /**
     * deviceId receives the device's fcode from the dialog, not a separate id.
     */
    public void recycleFacility( String deviceId, String OrderNumber){
        RecycleFacilityPostBean postBean=new RecycleFacilityPostBean();
        // An empty order number is left unset on the post bean instead of being sent as an empty
        // string.
        if (!TextUtils.isEmpty(OrderNumber)){
            postBean.setOrderNumber(OrderNumber);
        }
        postBean.setDeviceId(deviceId);
        postBean.setPayType(2);

        Disposable disposable = ApiUtil.getService().recycleFacility(postBean)
                .compose(ResponseTransform.transformer()).subscribe(
                        response -> {
                            // Only a successful response gets the icon toast; any other response
                            // shows its own msg in a short toast.
                            if (response.isSuccess()) {
                               ToastUtil.showIconToast(mContext,R.string.submit_success);
                            }else {
                                showToastShort(response.getMsg());
                            }
                        });
        // Adding the Disposable to mDisposables lets the base activity dispose of the request
        // along with the others in that set.
        mDisposables.add(disposable);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.act_device_service;
    }
}
