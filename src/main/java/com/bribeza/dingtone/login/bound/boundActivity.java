/*
 * Lets a user bind a phone number to registration data handed in by the previous screen, then
 * register and go to the main screen. onCreate reads the RegisterPostBean extra and creates a
 * VerificationCodeModel, which reports back through this activity's VerificationCallback methods.
 * Tapping the get button requests an SMS code, and the callbacks then drive the button's text and
 * colour through the countdown. Tapping sure validates the form, fills the bean and posts it. A
 * successful registration stores the returned token and replaces this screen with IndexActivity.
 */
package com.bribeza.dingtone.login.bound;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.BaseActivity;
import com.bribeza.dingtone.base.http.ResponseTransform;
import com.bribeza.dingtone.base.util.AppConfig;
import com.bribeza.dingtone.index.IndexActivity;
import com.bribeza.dingtone.login.VerificationCodeModel;
import com.bribeza.dingtone.util.ApiUtil;
import com.bribeza.dingtone.util.Bean.RegisterPostBean;
import com.bribeza.dingtone.util.LittleUtils;

import io.reactivex.disposables.Disposable;

public class boundActivity extends BaseActivity implements VerificationCodeModel.VerificationCallback {
    /**
     * Registration data taken from the launching intent under the key "register_data". register()
     * overwrites its phone, id, password, check code and push id, and its invite code when one is
     * given, before sending it.
     */
    private RegisterPostBean mRegisterBean;
    /**
     * Sends code requests and runs the countdown, calling success, failed, startCountdown,
     * countdown and countdownFinish on this activity.
     */
    private VerificationCodeModel mVerificationModel;


    @BindView(R.id.act_bound_tv_get)
    TextView tv_get;
    @BindView(R.id.act_forget_et_phone)
    EditText et_phone;
    @BindView(R.id.act_forget_et_code)
    EditText et_code;
    @BindView(R.id.act_forget_et_pwd)
    EditText et_pwd;
    @BindView(R.id.act_register_set_et_invitation)
    EditText et_invitation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any click, because register() writes into this bean and never creates
        // one.
        mRegisterBean = (RegisterPostBean) getIntent().getSerializableExtra("register_data");
        mVerificationModel = new VerificationCodeModel(this, this);

        Log.e("TAG", "onCreate: "+mRegisterBean.toString() );

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.act_bound;
    }

    @OnClick({R.id.act_bound_img_cancel, R.id.act_bound_tv_sure, R.id.act_bound_tv_get})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_bound_img_cancel:
                finish();
                break;
            case R.id.act_bound_tv_get:
                // Checked before the phone fields, so a second tap while a request is pending only
                // shows a toast and sends nothing.
                if (mVerificationModel.isLoading()) {
                    Toast.makeText(mContext, "正在获取验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(et_phone.getText())) {
                    Toast.makeText(mContext, "请输入电话号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!LittleUtils.isMobileNO(et_phone.getText().toString())) {
                    LittleUtils.T(this,"请输入正确的手机号");
                    return;
                }
                showLoadingDialog();
                // Greyed here and again in startCountdown(); failed() and countdownFinish() restore
                // the normal colour.
                tv_get.setTextColor(getResources().getColor(R.color.colorHintText));
                // The second argument is 3 here, while ForgetActivity passes 2 for its own code
                // request.
                mVerificationModel.getVerificationCode(et_phone.getText().toString(), 3);
                break;
            case R.id.act_bound_tv_sure:
                register();


                break;
        }

    }


    /**
     * Checks phone, code and password in that order and stops with a toast at the first empty one.
     * Only the code-request path checks the phone format.
     */
    private void register(){
        if (TextUtils.isEmpty(et_phone.getText())) {
            Toast.makeText(mContext, "请输入电话号码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(et_code.getText())) {
            Toast.makeText(mContext, "请输入验证码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(et_pwd.getText())) {
            Toast.makeText(mContext, "请设置您的登录密码", Toast.LENGTH_SHORT).show();
            return;
        }

        mRegisterBean.setPhone(et_phone.getText().toString());
        // The id is always sent as "0", whatever the intent carried.
        mRegisterBean.setId( "0");
        mRegisterBean.setPassword(et_pwd.getText().toString());
        mRegisterBean.setCheckCode(et_code.getText().toString());
        String registrationID = JPushInterface.getRegistrationID(this);
        Log.e("TAG", "registrationID = " +registrationID);
        mRegisterBean.setPushId(registrationID);
        // An empty invitation field leaves in place whatever invite code the bean arrived with.
        if(!TextUtils.isEmpty(et_invitation.getText().toString())){
            mRegisterBean.setInviteCode(et_invitation.getText().toString());
        }
        showLoadingDialog();
        // The subscription goes into mDisposables so it can be disposed along with the activity,
        // as ForgetActivity also does.
        Disposable disposable = ApiUtil.getService().Register(mRegisterBean)
                .compose(ResponseTransform.transformer())
                .subscribe(response -> {
                    dismissLoadingDialog();
                    if (response.isSuccess()) {
                        // The response data is saved as the token before IndexActivity starts, and
                        // finish() then removes this screen from the back stack.
                        AppConfig.saveToken(response.getData());
                        startActivity(new Intent(mContext, IndexActivity.class));
                        finish();
                    } else {
                        Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                    }

                });
        mDisposables.add(disposable);
    }

    @Override
    public void success() {
        dismissLoadingDialog();
        Toast.makeText(mContext, "验证码已发送至您的手机", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void failed(String message) {
        dismissLoadingDialog();
        tv_get.setTextColor(getResources().getColor(R.color.colorBlackText));
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void startCountdown() {
        tv_get.setTextColor(getResources().getColor(R.color.colorHintText));
    }

    @Override
    public void countdown(String tip) {
        tv_get.setText(tip);
    }

    @Override
    public void countdownFinish() {
        tv_get.setText(R.string.get_verification_code);
        tv_get.setTextColor(getResources().getColor(R.color.colorBlackText));
    }

}
