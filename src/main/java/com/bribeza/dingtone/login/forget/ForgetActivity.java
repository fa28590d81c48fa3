/*
 * Resets a forgotten password using a phone number and an SMS code. onCreate creates a
 * VerificationCodeModel whose callbacks land on this activity. The get button asks the model for a
 * code, and the callbacks update the button's label and colour during the countdown. The sure
 * button runs forget(), which validates three fields, posts a ForgetPwdPostBean and closes the
 * screen on success. Both network paths show the loading dialog before starting and dismiss it
 * when the result arrives.
 */
package com.bribeza.dingtone.login.forget;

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
import com.bribeza.dingtone.util.Bean.ForgetPwdPostBean;
import com.bribeza.dingtone.util.LittleUtils;

import io.reactivex.disposables.Disposable;

public class ForgetActivity extends BaseActivity implements VerificationCodeModel.VerificationCallback {
    private VerificationCodeModel mVerificationModel;

    @BindView(R.id.act_forget_et_phone)
    EditText etPhone;

    @BindView(R.id.act_forget_et_code)
    EditText etCode;

    @BindView(R.id.act_forget_et_password)
    EditText etPassword;

    @BindView(R.id.act_forget_tv_get)
    TextView tvGet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity serves as both the context and the callback receiver for the model.
        mVerificationModel = new VerificationCodeModel(this, this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.act_forget;
    }

    @OnClick({R.id.act_forget_tv_get, R.id.act_forget_tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_forget_tv_get:
                // The phone checks come before the loading check, so an invalid number gets a
                // toast even while a request is pending. A pending request by itself is ignored
                // without any message.
                if (TextUtils.isEmpty(etPhone.getText())) {
                    Toast.makeText(mContext, R.string.please_input_phone_num, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!LittleUtils.isMobileNO(etPhone.getText().toString())){
                    LittleUtils.T(this, "请输入正确的手机号");
                    return;
                }
                if (mVerificationModel.isLoading()) {
                    return;
                }
                showLoadingDialog();
                // Passes 2 as the second argument, where boundActivity passes 3.
                mVerificationModel.getVerificationCode(etPhone.getText().toString(), 2);
                break;
            case R.id.act_forget_tv_sure:
                forget();
                break;
        }
    }

    @Override
    public void success() {
        dismissLoadingDialog();
        Toast.makeText(mContext, "验证码已发送至您的手机", Toast.LENGTH_SHORT).show();
    }

    /**
     * Unlike boundActivity, this leaves the button colour alone, since it changes only in
     * startCountdown and countdownFinish.
     */
    @Override
    public void failed(String message) {
        dismissLoadingDialog();
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void startCountdown() {
        tvGet.setTextColor(getResources().getColor(R.color.colorHintText));
    }

    @Override
    public void countdown(String tip) {
        tvGet.setText(tip);
    }

    @Override
    public void countdownFinish() {
        tvGet.setText(R.string.get_verification_code);
        tvGet.setTextColor(getResources().getColor(R.color.colorBlackText));
    }

    /**
     * 账号密码重置
     */
    private void forget() {
        // Stops at the first empty field, checking phone, code and password in that order. The
        // phone format is not checked again here.
        if (TextUtils.isEmpty(etPhone.getText())) {
            Toast.makeText(mContext, R.string.please_input_phone_num, Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(etCode.getText())) {
            Toast.makeText(mContext, R.string.please_input_invitation_code, Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(etPassword.getText())) {
            Toast.makeText(mContext, R.string.please_input_new_password, Toast.LENGTH_SHORT).show();
            return;
        }
        // A new bean is built on each submit, so nothing from an earlier attempt carries over.
        ForgetPwdPostBean bean = new ForgetPwdPostBean();
        bean.setPhone(etPhone.getText().toString());
        bean.setPassword(etPassword.getText().toString());
        bean.setCheckCode(etCode.getText().toString());
        showLoadingDialog();
        Disposable disposable = ApiUtil.getService().Forgetpwd(bean)
                .compose(ResponseTransform.transformer())
                .subscribe(response -> {
                    dismissLoadingDialog();
                    // On success, finish() returns to the previous screen. On failure the server
                    // message is shown and the form stays filled for another try.
                    if (response.isSuccess()) {
                        Toast.makeText(mContext, "密码重置成功", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                });
        // Tracked with the activity's other subscriptions so it can be disposed along with the
        // screen.
        mDisposables.add(disposable);
    }
}
