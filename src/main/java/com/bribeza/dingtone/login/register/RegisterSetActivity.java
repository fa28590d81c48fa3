/*
 * Runs the second step of sign-up, which completes the RegisterPostBean received from
 * RegisterCodeActivity and posts it. register() checks the username and password. It then adds the
 * nickname, password, the JPush registration ID and an optional invite code, and sends the bean
 * through ApiUtil's Register call wrapped by ResponseTransform. On a successful response it saves
 * the returned token with AppConfig, opens IndexActivity and closes itself. Otherwise it shows the
 * server's message.
 */
package com.bribeza.dingtone.login.register;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.BaseActivity;
import com.bribeza.dingtone.base.http.ResponseTransform;
import com.bribeza.dingtone.base.util.AppConfig;
import com.bribeza.dingtone.index.IndexActivity;
import com.bribeza.dingtone.util.ApiUtil;
import com.bribeza.dingtone.util.Bean.RegisterPostBean;

import io.reactivex.disposables.Disposable;

public class RegisterSetActivity extends BaseActivity {

    @BindView(R.id.act_register_set_et_username)
    EditText etUsername;
    @BindView(R.id.act_register_set_et_password)
    EditText etPassword;
    @BindView(R.id.act_register_set_et_invitation)
    EditText etInvitation;

    private RegisterPostBean mRegisterBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bean comes only from the launching intent, which already holds the phone and check
        // code. There is no saved-state path here, since the intent is redelivered when the
        // activity is recreated.
        mRegisterBean = (RegisterPostBean) getIntent().getSerializableExtra("register_data");
    }

    @OnClick({R.id.act_register_set_img_cancel, R.id.act_register_set_tv_register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_register_set_img_cancel:
                finish();
                break;
            case R.id.act_register_set_tv_register:
                register();
                break;
        }
    }

    private void register() {
        if (TextUtils.isEmpty(etUsername.getText())) {
            Toast.makeText(mContext, "请输入用户名", Toast.LENGTH_SHORT).show();
            return;
        }


        if (TextUtils.isEmpty(etPassword.getText())) {
            Toast.makeText(mContext, "请设置您的登录密码", Toast.LENGTH_SHORT).show();
            return;
        }


        mRegisterBean.setId("0");
        mRegisterBean.setNickName(etUsername.getText().toString());
        mRegisterBean.setPassword(etPassword.getText().toString());
        // The push registration ID is sent with the registration so the account is linked to this
        // device's push channel.
        final String registrationID = JPushInterface.getRegistrationID(this);
        Log.e("TAG", "registrationID = " + registrationID);
        mRegisterBean.setPushId(registrationID);

        // The invite code is set only when one was typed; otherwise the bean's invite field is
        // left untouched.
        if (!TextUtils.isEmpty(etInvitation.getText().toString())) {
            mRegisterBean.setInviteCode(etInvitation.getText().toString());
        }
        showLoadingDialog();
        Disposable disposable = ApiUtil.getService().Register(mRegisterBean)
                .compose(ResponseTransform.<String>transformer())
                .subscribe(response -> {
                    dismissLoadingDialog();
                    if (response.isSuccess()) {
                        // The response data is stored as the login token before IndexActivity
                        // starts. Finishing removes this form from the back stack.
                        AppConfig.saveToken(response.getData());
                        startActivity(new Intent(mContext, IndexActivity.class));
                        finish();
                    } else {
                        Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                });
        // The subscription is kept in mDisposables alongside the activity's other subscriptions.
        mDisposables.add(disposable);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.act_register_set;
    }
}
