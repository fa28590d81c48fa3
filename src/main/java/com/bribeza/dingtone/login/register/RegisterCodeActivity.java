/*
 * Runs the first step of sign-up: the user enters a phone number, requests an SMS code through
 * VerificationCodeModel, and that model reports back through the success, failed and countdown
 * callbacks implemented here. A successful request records the phone in a RegisterPostBean. The
 * next button checks the inputs and the consent checkbox, adds the typed code to the bean and
 * hands the bean to RegisterSetActivity under the "register_data" extra. The same key keeps the
 * bean across activity recreation, and the consent line is built from spans whose links open
 * ArticleActivity.
 */
package com.bribeza.dingtone.login.register;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.BaseActivity;
import com.bribeza.dingtone.base.util.SpanUtils;
import com.bribeza.dingtone.login.VerificationCodeModel;
import com.bribeza.dingtone.mine.set.article.ArticleActivity;
import com.bribeza.dingtone.util.Bean.RegisterPostBean;
import com.bribeza.dingtone.util.LittleUtils;

public class RegisterCodeActivity extends BaseActivity implements VerificationCodeModel.VerificationCallback {

    @BindView(R.id.act_register_code_et_phone)
    EditText etPhone;
    @BindView(R.id.act_register_code_et_code)
    EditText etCode;
    @BindView(R.id.act_register_code_cb_protocol)
    CheckBox cbProtocol;
    @BindView(R.id.act_register_code_tv_protocol)
    TextView tvProtocol;
    @BindView(R.id.act_register_code_tv_get)
    TextView tvGet;

    /**
     * Registration data built up across both steps; its phone is filled only by success(), and its
     * check code only when next passes validation.
     */
    private RegisterPostBean mRegisterBean;

    private VerificationCodeModel mVerificationCodeModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initProtocol dereferences tvProtocol, so the views must already be bound by the time
        // super.onCreate returns.
        initProtocol();
        if (savedInstanceState != null) {
            mRegisterBean = (RegisterPostBean) savedInstanceState.getSerializable("register_data");
        }
        // Covers both a first launch and a saved state that lacks the "register_data" entry, so
        // later code can rely on a non-null bean.
        if (mRegisterBean == null) {
            mRegisterBean = new RegisterPostBean();
        }

        // The activity serves as both the context and the callback, so the request result and the
        // countdown ticks come back into the methods at the end of this class.
        mVerificationCodeModel = new VerificationCodeModel(this, this);
    }

    private void initProtocol() {
        SpanUtils spanUtils = new SpanUtils();
        int grey = getResources().getColor(R.color.colorHintText);
        int black = getResources().getColor(R.color.colorBlackText);
        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod; the
        // transparent highlight stops a colored block from appearing behind a pressed link.
        tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        tvProtocol.setHighlightColor(Color.TRANSPARENT);
        spanUtils.append("我已阅读且同意").setForegroundColor(grey)
                .append("《用户服务协议》").setForegroundColor(black)
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        ArticleActivity.launch(mContext, "服务协议");
                    }

                    // Overriding updateDrawState with an empty body replaces ClickableSpan's
                    // default drawing, which would apply the link color and an underline. The link
                    // text therefore keeps its plain foreground color.
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                    }
                })
                .append("和").setForegroundColor(grey)
                .append("《隐私协议》").setClickSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ArticleActivity.launch(mContext, "隐私协议");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
            }
        }).setForegroundColor(black);
        tvProtocol.setText(spanUtils.create());
    }

    @OnClick({R.id.act_register_code_img_cancel,
            R.id.act_register_code_tv_next, R.id.act_register_code_tv_get})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_register_code_img_cancel:
                finish();
                break;
            case R.id.act_register_code_tv_get:
                getVerificationCode();
                break;
            case R.id.act_register_code_tv_next:
                // The bean's phone is empty until a code request has succeeded, so this check
                // blocks moving on without a sent code. This still holds after recreation, because
                // the bean is restored.
                if (TextUtils.isEmpty(mRegisterBean.getPhone())) {
                    Toast.makeText(mContext, "请先获取验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(etPhone.getText())) {
                    Toast.makeText(mContext, "请输入电话号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!LittleUtils.isMobileNO(etPhone.getText().toString())) {
                    LittleUtils.T(this, "请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(etCode.getText())) {
                    Toast.makeText(mContext, "请输入验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!cbProtocol.isChecked()) {
                    Toast.makeText(mContext, "请先阅读并同意《用户服务协议》及《隐私协议》", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The code is written into the bean only after every check passes. The phone
                // forwarded is the one stored in success(), not a new read of etPhone.
                mRegisterBean.setCheckCode(etCode.getText().toString());
                startActivity(new Intent(mContext, RegisterSetActivity.class).putExtra("register_data", mRegisterBean));
                break;
        }
    }

    private void getVerificationCode() {
        // The model's loading flag blocks a second request while one is in flight, so repeated
        // taps on tvGet do not send duplicate SMS requests.
        if (mVerificationCodeModel.isLoading()) {
            Toast.makeText(mContext, "正在获取验证码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(etPhone.getText())) {
            Toast.makeText(mContext, "请输入电话号码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!LittleUtils.isMobileNO(etPhone.getText().toString())) {
            LittleUtils.T(this, "请输入正确的手机号");
            return;
        }
        showLoadingDialog();
        // Greying tvGet marks the button as busy. failed() restores the color right away, while
        // after a success it stays grey until countdownFinish().
        tvGet.setTextColor(getResources().getColor(R.color.colorHintText));
        mVerificationCodeModel.getVerificationCode(etPhone.getText().toString(), 1);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stored before super so the bean is part of the bundle that onCreate reads back under the
        // same key.
        outState.putSerializable("register_data", mRegisterBean);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.act_register_code;
    }

    @Override
    public void success() {
        // The phone is read from the field at callback time, so the bean remembers the number the
        // code was requested for.
        mRegisterBean.setPhone(etPhone.getText().toString());
        dismissLoadingDialog();
        Snackbar.make(etCode, "验证码已发送", Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void failed(String err) {
        dismissLoadingDialog();
        tvGet.setTextColor(getResources().getColor(R.color.colorBlackText));
        Toast.makeText(mContext, err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void startCountdown() {

    }

    @Override
    public void countdown(String text) {
        // Each tick's text replaces the "get code" label; countdownFinish() puts the string
        // resource back.
        tvGet.setText(text);
    }

    @Override
    public void countdownFinish() {
        tvGet.setTextColor(getResources().getColor(R.color.colorBlackText));
        tvGet.setText(R.string.get_verification_code);
    }
}
