/*
 * Robolectric tests for the mine tab and the profile: the account figures shown, login prompts
 * after logout, the avatar upload, nickname and phone changes, copying the invite code, logout,
 * and the password change with its field checks. Each test signs in first, as READER with the demo
 * password or as a new user. The profile test keeps its controller from MineRun.start, so back can
 * resume the profile and check the refreshed values. Validation results are read from the latest
 * toast after each click.
 */
package com.bribeza.dingtone.mine;

import static com.bribeza.dingtone.mine.MineRun.click;
import static com.bribeza.dingtone.mine.MineRun.started;
import static com.bribeza.dingtone.mine.MineRun.text;
import static com.bribeza.dingtone.mine.MineRun.toast;
import static com.bribeza.dingtone.mine.MineRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.bribeza.dingtone.AppRun;
import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.util.AppConfig;
import com.bribeza.dingtone.index.IndexActivity;
import com.bribeza.dingtone.login.LoginActivity;
import com.bribeza.dingtone.mine.balance.BalanceActivity;
import com.bribeza.dingtone.mine.personal.PersonalActivity;
import com.bribeza.dingtone.util.ApiUtil;
import com.bribeza.dingtone.util.Bean.LoginPostBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Jobs 25 and 26: the mine tab and the profile. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    /**
     * Phone number of the demo account whose figures the mine tab test expects. MessageTest also
     * signs in with it.
     */
    static final String READER = "13940000000";

    @Test
    public void mineTabShowsTheAccountAndItsRowsAskForLoginFirst() {
        AppRun.loginAs(READER, AppRun.DEMO_PASSWORD);
        IndexActivity index = AppRun.open(IndexActivity.class);
        click(index, R.id.my);
        // Every expected value here comes from READER's account on the test server.
        assertEquals("明细用户", text(index, R.id.frag_mine_tv_nickname));
        assertEquals("企业名称：明细科技有限公司", text(index, R.id.frag_mine_tv_companyName));
        assertEquals("服务地址：广东省深圳市福田区中心公寓2栋501", text(index, R.id.frag_mine_tv_address));
        assertEquals("115", text(index, R.id.frag_mine_tv_integral));
        assertEquals("90.00", text(index, R.id.frag_mine_tv_balance));
        assertEquals("5", text(index, R.id.frag_mine_tv_waterVote));
        assertEquals("200.00", text(index, R.id.frag_mine_tv_deposit));
        assertEquals(View.VISIBLE, index.findViewById(R.id.frag_mine_messageRed).getVisibility());
        // The result is thrown away so that the queue is empty and the next started returns the
        // intent the balance row starts.
        started(index);
        click(index, R.id.frag_mine_ll_balance);
        assertEquals(BalanceActivity.class.getName(), started(index).getComponent().getClassName());

        // After logout, each of the five rows starts the login screen instead of its own screen.
        AppConfig.logout();
        for (int row : new int[]{R.id.frag_mine_cl_personalInfo, R.id.frag_mine_ll_balance, R.id.frag_mine_ll_set,
                R.id.frag_mine_cl_message, R.id.frag_mine_ll_invite}) {
            click(index, row);
            assertEquals(LoginActivity.class.getName(), started(index).getComponent().getClassName());
        }
    }

    @Test
    public void profileChangesAvatarNicknameAndPhone() {
        AppRun.loginAsNewUser("13941000001");
        ActivityController<PersonalActivity> profile = MineRun.start(PersonalActivity.class);
        Activity screen = profile.get();
        // The expected default name ends with the phone number's last four digits, 0001.
        assertEquals("用户0001", text(screen, R.id.act_personal_tv_username));

        click(screen, R.id.act_personal_img_header);
        // Tapping the avatar opens an image picker. pickImage answers it with a PNG file, and the
        // uploaded head image URL then contains the upload path.
        MineRun.pickImage(screen);
        String header = ApiUtil.getService().getMyInfo().blockingFirst().getData().getHeadImg();
        assertTrue(header, header.contains("/files/upload/"));

        click(screen, R.id.act_personal_cl_username);
        Activity nickname = AppRun.follow(screen);
        // An empty name is refused with a toast and the screen stays open. A valid name finishes
        // the screen, and resuming the profile shows it.
        type(nickname, R.id.act_nickname_et_name, "");
        click(nickname, R.id.helper_toolbar_rightText);
        assertEquals("请输入昵称", toast());
        type(nickname, R.id.act_nickname_et_name, "水站老王");
        click(nickname, R.id.helper_toolbar_rightText);
        assertTrue(nickname.isFinishing());
        MineRun.back(profile);
        assertEquals("水站老王", text(screen, R.id.act_personal_tv_username));

        click(screen, R.id.act_personal_cl_phone);
        Activity phone = AppRun.follow(screen);
        // The phone checks run in order: an empty number, then a number too short (7 digits), and
        // only then is a code sent.
        click(phone, R.id.act_phone_tv_getNewerCode);
        assertEquals("请输入手机号", toast());
        type(phone, R.id.act_phone_et_newerPhoneNum, "1394100");
        click(phone, R.id.act_phone_tv_getNewerCode);
        assertEquals("请输入正确的手机号", toast());
        type(phone, R.id.act_phone_et_newerPhoneNum, "13941000002");
        click(phone, R.id.act_phone_tv_getNewerCode);
        assertEquals("验证码已发送至您的手机，请注意查收", toast());
        click(phone, R.id.act_phone_tv_confirm);
        assertEquals("请输入验证码", toast());
        String code = AppRun.SERVER.lastCode("13941000002");
        // The wrong code is chosen to differ from the real one: 000001 if the real code is 000000,
        // otherwise 000000.
        type(phone, R.id.act_phone_et_newerVerificationCode, code.equals("000000") ? "000001" : "000000");
        click(phone, R.id.act_phone_tv_confirm);
        assertEquals("验证码错误", toast());
        type(phone, R.id.act_phone_et_newerVerificationCode, code);
        click(phone, R.id.act_phone_tv_confirm);
        // The real code finishes the screen, and after resuming, the profile shows the new number.
        assertTrue(phone.isFinishing());
        MineRun.back(profile);
        assertEquals("13941000002", text(screen, R.id.act_personal_tv_phone));
    }

    @Test
    public void profileCopiesTheInviteCodeAndLogsOut() {
        AppRun.loginAsNewUser("13941000003");
        Activity profile = AppRun.open(PersonalActivity.class);
        String code = text(profile, R.id.act_personal_tv_invitationCode);
        assertTrue(code.startsWith("DT"));
        // Copying both toasts and puts the exact shown code on the clipboard.
        click(profile, R.id.act_personal_tv_copy);
        assertEquals("复制成功", toast());
        ClipboardManager clipboard = (ClipboardManager) profile.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Logout clears the token to an empty string and starts the login screen.
        click(profile, R.id.act_personal_tv_logout);
        assertEquals("", AppConfig.getToken());
        assertEquals(LoginActivity.class.getName(), started(profile).getComponent().getClassName());
    }

    @Test
    public void passwordChangeEndsTheSessionAndTheNewPasswordSignsIn() {
        AppRun.loginAsNewUser("13941000004");
        Activity profile = AppRun.open(PersonalActivity.class);
        click(profile, R.id.act_personal_cl_password);
        Activity password = AppRun.follow(profile);
        // The new user's current password is the demo password, so the change succeeds. The
        // session then ends with an empty token and the login screen.
        changePassword(password, AppRun.DEMO_PASSWORD, "654321", "654321");
        assertEquals("密码修改成功,请重新登陆", toast());
        assertEquals("", AppConfig.getToken());
        assertEquals(LoginActivity.class.getName(), started(password).getComponent().getClassName());
        LoginPostBean login = new LoginPostBean();
        login.setUsername("13941000004");
        login.setPassword("654321");
        login.setLogonType("0");
        // A fresh service login with the new password proves that the change was saved.
        assertTrue(ApiUtil.getService().Login(login).blockingFirst().isSuccess());
    }

    /** The checks run in field order and stop at the first that fails; the server checks the old password. */
    @Test
    public void passwordChecksRunInOrder() {
        AppRun.loginAsNewUser("13941000005");
        Activity password = AppRun.open(com.bribeza.dingtone.mine.personal.password.PasswordActivity.class);
        // Each step fills one more field. An empty field is reported before any later one, and a
        // mismatch before the server is asked. The wrong old password 1 is then refused by the
        // server, and the token is kept.
        changePassword(password, "", "", "");
        assertEquals("请输入原密码", toast());
        changePassword(password, "1", "", "");
        assertEquals("请输入新密码", toast());
        changePassword(password, "1", "2", "");
        assertEquals("请输入确认密码", toast());
        changePassword(password, "1", "2", "3");
        assertEquals("两次新密码输入不一致,请重新输入", toast());
        changePassword(password, "1", "2", "2");
        assertEquals("原密码错误", toast());
        assertTrue(AppConfig.getToken().length() > 0);
    }

    /**
     * All three fields are overwritten on every call, so values from an earlier call never carry
     * over.
     */
    private static void changePassword(Activity password, String older, String newer, String confirm) {
        type(password, R.id.act_password_et_older, older);
        type(password, R.id.act_password_et_newer, newer);
        type(password, R.id.act_password_et_confirm, confirm);
        click(password, R.id.act_password_tv_confirm);
    }
}
