/*
 * Changes the account's phone number in two steps. First the user asks for a code sent to the new
 * number, then submits that number together with the code. A VerificationCodeModel does the
 * sending and drives a countdown shown on the get-code text. Its callbacks close the loading
 * dialog that the click handler opens. Submitting posts a ChangePhonePostBean and closes the
 * screen once the server reports success.
 */
package com.bribeza.dingtone.mine.personal.phone;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.BaseActivity;
import com.bribeza.dingtone.base.http.ResponseTransform;
import com.bribeza.dingtone.login.VerificationCodeModel;
import com.bribeza.dingtone.util.ApiUtil;
import com.bribeza.dingtone.util.Bean.ChangePhonePostBean;
import com.bribeza.dingtone.util.LittleUtils;

import io.reactivex.disposables.Disposable;

public class PhoneActivity extends BaseActivity {

    @BindView(R.id.act_phone_et_newerPhoneNum) EditText etNewerPhoneNum;
    @BindView(R.id.act_phone_tv_getNewerCode) TextView tvGetNewerCode;
    @BindView(R.id.act_phone_et_newerVerificationCode) EditText etNewerVerificationCode;

    private VerificationCodeModel mNewerVerificationModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The model must exist before any click, since onClick reads it without a null check.
        initVerification();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.act_phone;
    }


    private void initVerification () {
        mNewerVerificationModel = new VerificationCodeModel(this, new VerificationCodeModel.VerificationCallback() {
            @Override
            public void success() {
                // Both outcomes dismiss the dialog shown just before getVerificationCode, so it
                // closes whether or not the code was sent.
                dismissLoadingDialog();
                Toast.makeText(mContext, "验证码已发送至您的手机，请注意查收", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void failed(String msg) {
                dismissLoadingDialog();
                Toast.makeText(mContext, "验证码发送失败，请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void startCountdown() {
                // The grey colour marks the running countdown; countdownFinish later restores both
                // the label text and the blue colour.
                tvGetNewerCode.setTextColor(getResources().getColor(R.color.colorHintText));
            }

            @Override
            public void countdown(String time) {
                tvGetNewerCode.setText(time);
            }

            @Override
            public void countdownFinish() {
                tvGetNewerCode.setText(R.string.get_verification_code);
                tvGetNewerCode.setTextColor(getResources().getColor(R.color.btn_blue_color));
            }
        });
    }

    @OnClick({R.id.act_phone_tv_getNewerCode, R.id.act_phone_tv_confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.act_phone_tv_getNewerCode:
                // While the model reports a request in flight, taps are ignored, so no second code
                // request or loading dialog is started.
                if (mNewerVerificationModel.isLoading()) {
                    return;
                }
                if (TextUtils.isEmpty(etNewerPhoneNum.getText())) {
                    Toast.makeText(mContext, R.string.please_input_phone_num, Toast.LENGTH_SHORT).show();
                    return;
                }

                // Validation runs in order: the empty-field check with its own message comes
                // first, then the format check in LittleUtils.isMobileNO.
                if (!LittleUtils.isMobileNO(etNewerPhoneNum.getText().toString())){
                    LittleUtils.T(this,"请输入正确的手机号");
                    return;
                }

                showLoadingDialog();
                mNewerVerificationModel.getVerificationCode(etNewerPhoneNum.getText().toString(), 4);
                break;

            case R.id.act_phone_tv_confirm:
                modify();
                break;
        }
    }

    private void modify() {
        // Only the code is checked here. The number sent is whatever is in the phone field at
        // confirm time.
        if (TextUtils.isEmpty(etNewerVerificationCode.getText())) {
            Toast.makeText(mContext,"请输入验证码",Toast.LENGTH_SHORT).show();
            return;
        }
        ChangePhonePostBean postBean = new ChangePhonePostBean();
        postBean.setNewPhone(etNewerPhoneNum.getText().toString());
        postBean.setCheckCode(etNewerVerificationCode.getText().toString());
        showLoadingDialog();
        Disposable disposable = ApiUtil.getService().changePhone(postBean)
                .compose(ResponseTransform.transformer())
                .subscribe(bean -> {
                    // The dialog is closed before branching. On failure the server's message is
                    // shown and the screen stays open.
                    dismissLoadingDialog();
                    if (bean.isSuccess()) {
                        Toast.makeText(mContext, "修改成功", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(mContext, bean.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                });
        mDisposables.add(disposable);
    }
}
