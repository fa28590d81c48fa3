/*
 * Runs the login screen: account-and-password login, QQ or WeChat login through UMShareAPI, and
 * links to registration, password reset and the two agreement articles. Both login paths meet in
 * login(), which fills a reused LoginPostBean and posts it. The third-party paths first pass
 * through authListener, which stores the platform profile in mRegisterBean. A successful response
 * saves the token and opens IndexActivity, while a failed third-party login hands mRegisterBean to
 * boundActivity. onActivityResult must forward results to UMShareAPI for the authorisation
 * callbacks to arrive.
 */
package com.bribeza.dingtone.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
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
import com.bribeza.dingtone.base.util.AppManager;
import com.bribeza.dingtone.base.util.SpanUtils;
import com.bribeza.dingtone.index.IndexActivity;
import com.bribeza.dingtone.login.bound.boundActivity;
import com.bribeza.dingtone.login.forget.ForgetActivity;
import com.bribeza.dingtone.login.register.RegisterCodeActivity;
import com.bribeza.dingtone.mine.set.article.ArticleActivity;
import com.bribeza.dingtone.util.ApiUtil;
import com.bribeza.dingtone.util.Bean.LoginPostBean;
import com.bribeza.dingtone.util.Bean.RegisterPostBean;
import com.bribeza.dingtone.util.LittleUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.act_login_tv_protocol)
    TextView tvProtocol;
    @BindView(R.id.act_login_et_user)
    EditText etUser;
    @BindView(R.id.act_login_et_password)
    EditText etPassword;
    /**
     * Created on the first login and reused after that, so fields set by an earlier attempt stay
     * on it.
     */
    private LoginPostBean postBean;
    /**
     * Time in milliseconds of the last back press that showed the exit hint. It starts at 0, so
     * the first press always shows the hint.
     */
    private long lastPressTime = 0;
    /**
     * Profile collected from the QQ or WeChat authorisation, passed to boundActivity when the
     * server rejects the third-party login.
     */
    private RegisterPostBean mRegisterBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Placed after super.onCreate because it dereferences tvProtocol, which must already be
        // bound.
        setProtocolListener();
        // Restores the profile kept under "register_data" if the state bundle holds one; otherwise
        // an empty bean is created so authListener never writes to null.
        if (savedInstanceState != null) {
            mRegisterBean = (RegisterPostBean) savedInstanceState.getSerializable("register_data");
        }
        if (mRegisterBean == null)
            mRegisterBean = new RegisterPostBean();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.act_login;
    }


    private void setProtocolListener() {
        SpanUtils spanUtils = new SpanUtils();
        int normalColor = getResources().getColor(R.color.colorHintText);
        int highlightColor = getResources().getColor(R.color.colorBlackText);

        // LinkMovementMethod lets the ClickableSpans below receive taps, and the transparent
        // highlight removes the coloured background shown while a link is pressed.
        tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        tvProtocol.setHighlightColor(Color.TRANSPARENT);
        // Builds "logging in means you have read and agree to" + service agreement + "and" +
        // privacy agreement, where each of the two titles opens ArticleActivity for the matching
        // article.
        spanUtils
                .append("登录代表阅读且同意")
                .setForegroundColor(normalColor)
                .append("《用户服务协议》")
                .setForegroundColor(highlightColor)
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View v) {
                        ArticleActivity.launch(mContext, "服务协议");
                    }

                    // Left empty so ClickableSpan's default link colour and underline are not
                    // applied and the text keeps the colour set through SpanUtils.
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // nothing to do
                    }
                })
                .append("和")
                .setForegroundColor(normalColor)
                .append("《隐私协议》")
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View v) {
                        ArticleActivity.launch(mContext, "隐私协议");
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // nothing to do
                    }
                })
                .setForegroundColor(highlightColor);

        tvProtocol.setText(spanUtils.create());
    }

    @OnClick({R.id.act_login_tv_login, R.id.act_login_tv_forgetPassword, R.id.act_login_tv_register
            , R.id.act_login_img_qq, R.id.act_login_img_weChat})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_login_tv_login://登录
                // Both fields must be non-empty before a password login is sent; the phone number
                // is not otherwise checked here.
                if (TextUtils.isEmpty(etUser.getText())) {
                    Toast.makeText(mContext, "请输入电话号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(etPassword.getText())) {
                    Toast.makeText(mContext, "请输入密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Type 0 selects password login, so the auth argument is not used.
                login(0, "");
                break;
            case R.id.act_login_tv_forgetPassword://忘记密码
                startActivity(new Intent(mContext, ForgetActivity.class));
                break;
            case R.id.act_login_tv_register://注册
                startActivity(new Intent(mContext, RegisterCodeActivity.class));
                break;
            case R.id.act_login_img_qq://qq登录
                // Authorisation starts only when the matching client app is installed; otherwise a
                // toast asks the user to install it.
                if (LittleUtils.isQQClientAvailable(this)) {
                    UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, authListener);
                } else {
                    Toast.makeText(mContext, "请安装手机QQ后使用", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.act_login_img_weChat://微信登录
                if (LittleUtils.isWeixinAvilible(this)) {
                    UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
                } else {
                    Toast.makeText(mContext, "请安装手机微信后使用", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * @function 登录，type 为 0 时账号密码登录，否则为第三方登录
     */
    private void login(int type, String auth) {
        if (postBean == null)
            postBean = new LoginPostBean();

        // The JPush registration ID is attached to every login request, whatever the type.
        String registrationID = JPushInterface.getRegistrationID(this);
        Log.e("TAG", "registrationID = " + registrationID);
        postBean.setJpushId(registrationID);
        // The type is sent as a string, for example QQ login (2) sends "2". Type 0 adds username
        // and password, and any other type adds only the third-party id as otherToken.
        postBean.setLogonType(type + "");
        if (type == 0) {
            postBean.setPassword(etPassword.getText().toString());
            postBean.setUsername(etUser.getText().toString());
        } else {
            postBean.setOtherToken(auth);
        }

        loading();
        Disposable disposable = ApiUtil.getService().Login(postBean)
                .compose(ResponseTransform.transformer())
                .subscribe(loginData -> {
                    loadComplete();
                    // On success the returned data is saved as the token and IndexActivity opens;
                    // this activity is not finished here.
                    if (loginData.isSuccess()) {
                        AppConfig.saveToken(loginData.getData());
                        startActivity(new Intent(mContext, IndexActivity.class));
                    } else {
                        // A failed password login shows the server message. A failed QQ or WeChat
                        // login opens boundActivity with the collected profile, whatever the
                        // reason for the failure.
                        if (type == 0) {
                            Toast.makeText(mContext, loginData.getMsg(), Toast.LENGTH_SHORT).show();
                        } else {
                            startActivity(new Intent(this, boundActivity.class).putExtra("register_data", mRegisterBean));
                        }
                    }
                });
        // Kept in the activity's shared mDisposables container instead of being dropped.
        mDisposables.add(disposable);
    }

    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        // Two presses less than 1000 ms apart close every activity. For example, presses at 5000
        // and 5800 ms differ by 800 ms and exit. A second press at 6200 ms differs by 1200 ms, so
        // it shows the hint again and restarts the window.
        if ((currentTime - lastPressTime) < 1000) {
            AppManager.getInstance().finishAllActivity();
        } else {
            showToastShort("再次点击退出应用");
            lastPressTime = currentTime;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to UMShareAPI so it can finish the authorisation screen it launched
        // and report to authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    //第三方授权回调
    UMAuthListener authListener = new UMAuthListener() {
        /**
         * @desc 授权开始的回调
         * @param platform 平台名称
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            Log.e("1111111111","成功");
            // The uid is used both as the bean's otherToken and as the auth value sent to login.
            String openId = data.get("uid");
            String name = data.get("name");
            String headImg = data.get("iconurl");
            mRegisterBean.setHeadImg(headImg);
            mRegisterBean.setOtherToken(openId);
            mRegisterBean.setNickName(name);
            // QQ maps to type 2 and WeChat to type 1, in both the bean and the request. Any other
            // platform fills the bean but sends no login.
            if (platform == SHARE_MEDIA.QQ) {//QQ
                mRegisterBean.setLoginType("2");
                login(2,openId);
            } else if (platform == SHARE_MEDIA.WEIXIN) {//微信
                mRegisterBean.setLoginType("1");
                login(1,openId);
            }
        }

        /**
         * @desc 授权失败的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Toast.makeText(mContext, "失败：" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {

        }
    };
}
