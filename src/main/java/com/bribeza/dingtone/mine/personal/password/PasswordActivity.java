/*
 * Handles a password change. confirm checks the three fields in order, builds a ChangePwdPostBean
 * from the old and new values, and sends it while a loading dialog is shown. On success the QQ and
 * WeChat authorisations are deleted, the app logs out locally, and the user is sent to
 * LoginActivity. On failure the server's message is shown and the user can retry.
 */
package com.bribeza.dingtone.mine.personal.password;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.BaseActivity;
import com.bribeza.dingtone.base.http.ResponseTransform;
import com.bribeza.dingtone.base.util.AppConfig;
import com.bribeza.dingtone.base.util.AppManager;
import com.bribeza.dingtone.login.LoginActivity;
import com.bribeza.dingtone.util.ApiUtil;
import com.bribeza.dingtone.util.Bean.ChangePwdPostBean;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.disposables.Disposable;

public class PasswordActivity extends BaseActivity  {

    @BindView(R.id.act_password_et_older) EditText etOlder;
    @BindView(R.id.act_password_et_newer) EditText etNewer;
    @BindView(R.id.act_password_et_confirm) EditText etConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.act_password;
    }


    @OnClick(R.id.act_password_tv_confirm)
    public void confirm(View view) {
        // Checks stop at the first problem, so at most one toast appears per tap. The order is
        // old, new, confirm, then the match test.
        if (TextUtils.isEmpty(etOlder.getText())) {
            Toast.makeText(mContext, R.string.older_password_input_hint, Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(etNewer.getText())) {
            Toast.makeText(mContext, R.string.newer_password_input_hint, Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(etConfirm.getText())){
            Toast.makeText(mContext,"请输入确认密码",Toast.LENGTH_SHORT).show();
            return;
        }
        // The values are compared as plain strings, so "abc" and "abc " differ. The old password
        // is not compared with the new one here.
        if (!etConfirm.getText().toString().equals(etNewer.getText().toString())) {
            Toast.makeText(mContext, "两次新密码输入不一致,请重新输入", Toast.LENGTH_SHORT).show();
            return;
        }

        ChangePwdPostBean postBean = new ChangePwdPostBean();
        postBean.setOldPwd(etOlder.getText().toString());
        postBean.setNewPwd(etNewer.getText().toString());
        showLoadingDialog();
        Disposable disposable = ApiUtil.getService().changePwd(postBean)
                .compose(ResponseTransform.transformer())
                .subscribe(bean -> {
                    // The dialog is dismissed before branching, so both the success and the
                    // failure reply close the dialog opened above.
                    dismissLoadingDialog();
                    if (bean.isSuccess()) {
                        Toast.makeText(mContext, "密码修改成功,请重新登陆", Toast.LENGTH_SHORT).show();
                        UMShareAPI.get(mContext).deleteOauth(this,SHARE_MEDIA.QQ,null);
                        UMShareAPI.get(mContext).deleteOauth(this,SHARE_MEDIA.WEIXIN,null);
                        // Local logout follows the QQ and WeChat revocations. The user then lands
                        // on LoginActivity to sign in with the new password.
                        AppConfig.logout();
                        AppManager.getInstance().startActivityClearTop(mContext, LoginActivity.class);
                    } else {
                        Toast.makeText(mContext, bean.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                });
        mDisposables.add(disposable);
    }
}
