/*
 * Covers LoginActivity: phone and password login against the server, the local checks made before
 * any call, the QQ and WeChat buttons with and without those packages installed, and the return to
 * this screen when a call is refused with 401. Outcomes are read from toasts, from the token
 * AppConfig keeps, and from the starts a screen records.
 */
package com.bribeza.dingtone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.bribeza.dingtone.base.util.AppConfig;
import com.bribeza.dingtone.index.IndexActivity;
import com.bribeza.dingtone.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 3 and 4: logging in with phone and password, or with QQ / WeChat; a lapsed login leads back here. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Opens a fresh login screen and fills both fields without submitting, so a test can click or
     * change a field first.
     */
    private static LoginActivity loginScreen(String phone, String password) {
        LoginActivity login = AppRun.open(LoginActivity.class);
        AccountRun.type(login, R.id.act_login_et_user, phone);
        AccountRun.type(login, R.id.act_login_et_password, password);
        return login;
    }

    @Test
    public void aWrongPasswordGetsTheServersMessageARightOneOpensTheMainTabs() {
        // Registering and then logging out leaves the phone known to the server while the app
        // holds no token.
        AppRun.loginAsNewUser("13910000301");
        AppConfig.logout();
        LoginActivity login = loginScreen("13910000301", "654321");
        AccountRun.click(login, R.id.act_login_tv_login);
        assertEquals("账号或密码错误", AccountRun.toast());
        // A failed login leaves the stored token empty.
        assertEquals("", AppConfig.getToken());

        // The new account accepts AppRun.DEMO_PASSWORD, so retyping only the password turns the
        // same form into a successful login.
        AccountRun.type(login, R.id.act_login_et_password, AppRun.DEMO_PASSWORD);
        AccountRun.click(login, R.id.act_login_tv_login);
        assertFalse(AppConfig.getToken().isEmpty());
        Activity index = AppRun.follow(login);
        assertEquals(IndexActivity.class, index.getClass());
        AccountRun.click(index, R.id.my);
        // The mine tab shows the new user's name, here ending in the phone's last four digits.
        assertTrue(AppRun.texts(index).contains("用户0301"));
    }

    @Test
    public void thePhoneIsCheckedBeforeThePassword() {
        LoginActivity login = loginScreen("", "");
        AccountRun.click(login, R.id.act_login_tv_login);
        assertEquals("请输入电话号码", AccountRun.toast());
        AccountRun.type(login, R.id.act_login_et_user, AppRun.DEMO_PHONE);
        AccountRun.click(login, R.id.act_login_tv_login);
        assertEquals("请输入密码", AccountRun.toast());
        // Neither failed check starts another screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void withoutQqOrWeChatInstalledTheAppSaysSo() {
        LoginActivity login = AppRun.open(LoginActivity.class);
        // No package for either app is installed in the test environment, so each button stops at
        // its install prompt.
        AccountRun.click(login, R.id.act_login_img_qq);
        assertEquals("请安装手机QQ后使用", AccountRun.toast());
        AccountRun.click(login, R.id.act_login_img_weChat);
        assertEquals("请安装手机微信后使用", AccountRun.toast());
    }

    @Test
    public void theSignInStandInSignsNobodyIn() {
        Application app = RuntimeEnvironment.getApplication();
        for (String name : new String[]{"com.tencent.mobileqq", "com.tencent.mm"}) {
            PackageInfo installed = new PackageInfo();
            installed.packageName = name;
            // Registering package entries under these names makes both apps look installed, so the
            // buttons get past their install checks.
            shadowOf(app.getPackageManager()).installPackage(installed);
        }
        LoginActivity login = AppRun.open(LoginActivity.class);
        for (int button : new int[]{R.id.act_login_img_qq, R.id.act_login_img_weChat}) {
            AccountRun.click(login, button);
            assertEquals("失败：第三方登录不可用", AccountRun.toast());
            assertNull(shadowOf(login).getNextStartedActivity());
            assertEquals("", AppConfig.getToken());
        }
    }

    @Test
    public void aCallAnswered401SendsTheUserBackToLogin() {
        AppConfig.saveToken("a-token-the-server-no-longer-knows");
        Activity index = AppRun.open(IndexActivity.class);
        // Opening the main screen with a token the server refuses must start LoginActivity, clear
        // the token and finish the main screen.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", AppConfig.getToken());
        assertTrue(index.isFinishing());
    }
}
