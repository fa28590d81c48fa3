/*
 * Walks the account flows that use SMS codes: registering across the two register screens,
 * resetting a password on ForgetActivity, and binding a phone on boundActivity after a QQ sign-in.
 * Codes are read back from the server with lastCode after a screen asks for one, and validation is
 * checked through the toast each click leaves. Success is judged by a non-empty AppConfig token,
 * by the next screen started, and afterwards by a login with the new credentials.
 */
package com.bribeza.dingtone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.CheckBox;

import com.bribeza.dingtone.base.util.AppConfig;
import com.bribeza.dingtone.index.IndexActivity;
import com.bribeza.dingtone.login.LoginActivity;
import com.bribeza.dingtone.login.bound.boundActivity;
import com.bribeza.dingtone.login.forget.ForgetActivity;
import com.bribeza.dingtone.login.register.RegisterCodeActivity;
import com.bribeza.dingtone.login.register.RegisterSetActivity;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 5, 6 and 7: register with an SMS code, reset a forgotten password, bind a phone after a QQ sign-in. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    /**
     * Fills and submits the login form; the caller reads the outcome from the toast or from the
     * next started screen.
     */
    private static void login(LoginActivity login, String phone, String password) {
        AccountRun.type(login, R.id.act_login_et_user, phone);
        AccountRun.type(login, R.id.act_login_et_password, password);
        AccountRun.click(login, R.id.act_login_tv_login);
    }

    @Test
    public void aNewUserRegistersWithTheSmsCodeAndIsLoggedIn() {
        Activity login = AppRun.open(LoginActivity.class);
        AccountRun.click(login, R.id.act_login_tv_register);
        Activity code = AppRun.follow(login);
        assertEquals(RegisterCodeActivity.class, code.getClass());
        AccountRun.type(code, R.id.act_register_code_et_phone, "13910000501");
        // The get button makes the server issue a code for this phone, which lastCode then returns
        // for typing.
        AccountRun.click(code, R.id.act_register_code_tv_get);
        AccountRun.type(code, R.id.act_register_code_et_code, AppRun.SERVER.lastCode("13910000501"));
        // The agreement box must be ticked before next is accepted.
        AccountRun.click(code, R.id.act_register_code_cb_protocol);
        AccountRun.click(code, R.id.act_register_code_tv_next);

        Activity set = AppRun.follow(code);
        assertEquals(RegisterSetActivity.class, set.getClass());
        AccountRun.type(set, R.id.act_register_set_et_username, "小林");
        AccountRun.type(set, R.id.act_register_set_et_password, "pw0501");
        AccountRun.click(set, R.id.act_register_set_tv_register);
        assertFalse(AppConfig.getToken().isEmpty());
        Activity index = AppRun.follow(set);
        assertEquals(IndexActivity.class, index.getClass());
        AccountRun.click(index, R.id.my);
        // The name chosen on the set screen is the one the mine tab shows.
        assertTrue(AppRun.texts(index).contains("小林"));
    }

    @Test
    public void theRegisterFormsCheckTheirInputInOrder() {
        RegisterCodeActivity code = AppRun.open(RegisterCodeActivity.class);
        AccountRun.click(code, R.id.act_register_code_tv_get);
        // The get button checks for an empty phone first, then the format; this ten-digit number
        // is refused.
        assertEquals("请输入电话号码", AccountRun.toast());
        AccountRun.type(code, R.id.act_register_code_et_phone, "1391000050");
        AccountRun.click(code, R.id.act_register_code_tv_get);
        assertEquals("请输入正确的手机号", AccountRun.toast());
        AccountRun.type(code, R.id.act_register_code_et_phone, AppRun.DEMO_PHONE);
        AccountRun.click(code, R.id.act_register_code_tv_get);
        // An already registered phone is refused before any code is sent, so next still asks for a
        // code first.
        assertEquals("该手机号已注册", AccountRun.toast());
        AccountRun.click(code, R.id.act_register_code_tv_next);
        assertEquals("请先获取验证码", AccountRun.toast());

        AccountRun.type(code, R.id.act_register_code_et_phone, "13910000502");
        AccountRun.click(code, R.id.act_register_code_tv_get);
        AccountRun.click(code, R.id.act_register_code_tv_get);
        // A second tap while the first request is still running only shows this toast.
        assertEquals("正在获取验证码", AccountRun.toast());
        AccountRun.type(code, R.id.act_register_code_et_phone, "");
        // With a code already requested, next checks the phone first, then the code, then the
        // agreement box.
        AccountRun.click(code, R.id.act_register_code_tv_next);
        assertEquals("请输入电话号码", AccountRun.toast());
        AccountRun.type(code, R.id.act_register_code_et_phone, "13910000502");
        AccountRun.click(code, R.id.act_register_code_tv_next);
        assertEquals("请输入验证码", AccountRun.toast());
        AccountRun.type(code, R.id.act_register_code_et_code, "000000");
        AccountRun.click(code, R.id.act_register_code_tv_next);
        assertEquals("请先阅读并同意《用户服务协议》及《隐私协议》", AccountRun.toast());
        assertFalse(((CheckBox) code.findViewById(R.id.act_register_code_cb_protocol)).isChecked());
        // The agreement toast leaves the box unticked and starts nothing.
        assertNull(shadowOf(code).getNextStartedActivity());

        AccountRun.click(code, R.id.act_register_code_cb_protocol);
        // The wrong code "000000" is not checked on this screen: next opens the set screen anyway.
        AccountRun.click(code, R.id.act_register_code_tv_next);
        Activity set = AppRun.follow(code);
        AccountRun.click(set, R.id.act_register_set_tv_register);
        assertEquals("请输入用户名", AccountRun.toast());
        AccountRun.type(set, R.id.act_register_set_et_username, "小周");
        AccountRun.click(set, R.id.act_register_set_tv_register);
        assertEquals("请设置您的登录密码", AccountRun.toast());
        AccountRun.type(set, R.id.act_register_set_et_password, "pw0502");
        AccountRun.click(set, R.id.act_register_set_tv_register);
        // The set screen checks name, then password, and only the register call reports the wrong
        // code, leaving no token.
        assertEquals("验证码错误", AccountRun.toast());
        assertEquals("", AppConfig.getToken());
    }

    @Test
    public void aForgottenPasswordIsResetWithTheSmsCode() {
        AppRun.loginAsNewUser("13910000601");
        // Logging out after registering leaves an account whose old password is known, ready to be
        // reset.
        AppConfig.logout();
        LoginActivity login = AppRun.open(LoginActivity.class);
        AccountRun.click(login, R.id.act_login_tv_forgetPassword);
        Activity forget = AppRun.follow(login);
        assertEquals(ForgetActivity.class, forget.getClass());
        AccountRun.type(forget, R.id.act_forget_et_phone, "13910000601");
        AccountRun.click(forget, R.id.act_forget_tv_get);
        // The code request must succeed for a registered phone.
        assertEquals("验证码已发送至您的手机", AccountRun.toast());
        AccountRun.type(forget, R.id.act_forget_et_code, AppRun.SERVER.lastCode("13910000601"));
        AccountRun.type(forget, R.id.act_forget_et_password, "new0601");
        AccountRun.click(forget, R.id.act_forget_tv_sure);
        assertEquals("密码重置成功", AccountRun.toast());
        // A successful reset finishes the forget screen, returning to the login form opened
        // earlier.
        assertTrue(forget.isFinishing());

        login(login, "13910000601", AppRun.DEMO_PASSWORD);
        // After the reset the old password is refused and the new one opens the main tabs.
        assertEquals("账号或密码错误", AccountRun.toast());
        login(login, "13910000601", "new0601");
        assertEquals(IndexActivity.class, AppRun.follow(login).getClass());
    }

    @Test
    public void theForgetFormChecksPhoneCodeAndPasswordInOrder() {
        ForgetActivity forget = AppRun.open(ForgetActivity.class);
        AccountRun.click(forget, R.id.act_forget_tv_sure);
        assertEquals("请输入手机号", AccountRun.toast());
        AccountRun.type(forget, R.id.act_forget_et_phone, "13910000699");
        AccountRun.click(forget, R.id.act_forget_tv_sure);
        assertEquals("请输入验证码", AccountRun.toast());
        AccountRun.type(forget, R.id.act_forget_et_code, "123456");
        AccountRun.click(forget, R.id.act_forget_tv_sure);
        assertEquals("请输入新密码", AccountRun.toast());
        AccountRun.type(forget, R.id.act_forget_et_password, "new0699");
        AccountRun.click(forget, R.id.act_forget_tv_sure);
        // Phone, code and password are checked locally in that order; only then does the server
        // refuse the unregistered phone, with the same message the get button gets.
        assertEquals("该手机号未注册", AccountRun.toast());
        AccountRun.click(forget, R.id.act_forget_tv_get);
        assertEquals("该手机号未注册", AccountRun.toast());
        // Failed checks keep the screen open.
        assertFalse(forget.isFinishing());
    }

    /** Answers the login screen's sign-in listener as a QQ sign-in would, had one signed this user in. */
    private static void signedInWithQq(LoginActivity login, String openId) throws Exception {
        // The login screen's private authListener is fetched by reflection and called directly, so
        // no sign-in library runs; the map carries the uid, name and iconurl keys the listener
        // receives.
        Field listener = LoginActivity.class.getDeclaredField("authListener");
        listener.setAccessible(true);
        ((UMAuthListener) listener.get(login)).onComplete(SHARE_MEDIA.QQ, 2,
                Map.of("uid", openId, "name", "QQ用户", "iconurl", ""));
        // settle lets the work the listener started finish before the caller follows the next
        // start.
        AppRun.settle();
    }

    @Test
    public void aPhoneIsBoundAfterAThirdPartySignIn() throws Exception {
        LoginActivity login = AppRun.open(LoginActivity.class);
        signedInWithQq(login, "qq-1391-0701");
        Activity bound = AppRun.follow(login);
        // An open id the server has not seen yet leads to the bind screen.
        assertEquals(boundActivity.class, bound.getClass());
        // The bind screen's phone, code and password fields use act_forget_* ids, while its
        // buttons use act_bound_* ids.
        AccountRun.type(bound, R.id.act_forget_et_phone, "13910000701");
        AccountRun.click(bound, R.id.act_bound_tv_get);
        AccountRun.type(bound, R.id.act_forget_et_code, AppRun.SERVER.lastCode("13910000701"));
        AccountRun.type(bound, R.id.act_forget_et_pwd, "pw0701");
        AccountRun.click(bound, R.id.act_bound_tv_sure);
        assertEquals(IndexActivity.class, AppRun.follow(bound).getClass());

        AppConfig.logout();
        login = AppRun.open(LoginActivity.class);
        signedInWithQq(login, "qq-1391-0701");
        // Once bound, the same open id signs straight into the main tabs, and the bound phone with
        // the password set here logs in as well.
        assertEquals(IndexActivity.class, AppRun.follow(login).getClass());
        login(AppRun.open(LoginActivity.class), "13910000701", "pw0701");
        assertFalse(AppConfig.getToken().isEmpty());
    }
}
