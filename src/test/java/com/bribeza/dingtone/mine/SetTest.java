/*
 * Robolectric tests drive the settings, contact, feedback and invite screens as a user would,
 * through the MineRun and AppRun helpers, and check what the screens show, the toasts they raise
 * and the intents they start. Each test logs in first because these screens read the signed-in
 * account. The first test uses the shared READER account; the other two register their own new
 * phone numbers. Dialogs are reached as ShadowDialog's latest dialog, and AppRun.settle lets
 * pending work finish before a check reads its result.
 */
package com.bribeza.dingtone.mine;

import static com.bribeza.dingtone.mine.MineRun.click;
import static com.bribeza.dingtone.mine.MineRun.started;
import static com.bribeza.dingtone.mine.MineRun.text;
import static com.bribeza.dingtone.mine.MineRun.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.bribeza.dingtone.AppRun;
import com.bribeza.dingtone.R;
import com.bribeza.dingtone.mine.deviceManage.move.result.DeviceMoveResultActivity;
import com.bribeza.dingtone.mine.invite.InviteActivity;
import com.bribeza.dingtone.mine.personal.PersonalActivity;
import com.bribeza.dingtone.mine.set.SetActivity;
import com.bribeza.dingtone.mine.set.article.ArticleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/** Jobs 38 and 39: settings and inviting friends. */
@RunWith(RobolectricTestRunner.class)
public class SetTest {

    @Test
    public void settingsShowTheVersionClearTheCacheAndOpenTheArticles() throws IOException {
        AppRun.loginAs(MineTest.READER, AppRun.DEMO_PASSWORD);
        // A 5120-byte file in the app cache makes the shown cache size nonzero, so the later drop
        // to 0.00K shows that clearing worked.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cached.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[5120]);
        }
        Activity set = AppRun.open(SetActivity.class);
        assertEquals("1.0.0", text(set, R.id.act_set_tv_version));
        click(set, R.id.act_set_cl_version);
        assertEquals("当前版本已经是最新版本", toast());
        // This is checked before clearing so that the 0.00K below cannot come from a cache that
        // was already empty.
        assertFalse(text(set, R.id.act_set_tv_cache).equals("0.00K"));
        click(set, R.id.act_set_cl_cache);
        // The right-hand button of the common dialog confirms the clear, and settle lets the
        // clearing and its toast finish before they are checked.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_tv_right).performClick();
        AppRun.settle();
        assertEquals("清除成功", toast());
        assertEquals("0.00K", text(set, R.id.act_set_tv_cache));
        // The file itself must be deleted, not only the shown size reset.
        assertFalse(cached.exists());

        // rows and titles are parallel arrays: the row at index i must start the article screen
        // with the title at the same index in extra normal_data2.
        int[] rows = {R.id.act_set_fl_help, R.id.act_set_fl_aboutUs, R.id.act_set_fl_protocolService,
                R.id.act_set_fl_protocolPrivate, R.id.act_set_fl_protocolPay};
        String[] titles = {"使用帮助", "关于我们", "服务协议", "隐私协议", "支付协议"};
        for (int i = 0; i < rows.length; i++) {
            click(set, rows[i]);
            Intent article = started(set);
            assertEquals(ArticleActivity.class.getName(), article.getComponent().getClassName());
            assertEquals(titles[i], article.getStringExtra("normal_data2"));
        }
        // Clicking help again and following the started intent opens the article screen itself,
        // which must show the help title.
        click(set, R.id.act_set_fl_help);
        assertTrue(AppRun.texts(AppRun.follow(set)).contains("使用帮助"));
    }

    @Test
    public void contactCallsTheServiceNumberAndFeedbackNeedsTextAndTakesPhotos() {
        AppRun.loginAsNewUser("13941000007");
        Activity set = AppRun.open(SetActivity.class);
        click(set, R.id.act_set_fl_contact);
        Activity contact = AppRun.follow(set);
        assertEquals("400-800-1234", text(contact, R.id.act_contact_tv_phone));
        // CALL_PHONE is granted first, so the call button starts an ACTION_CALL intent whose tel:
        // URI matches the shown number.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(contact, R.id.act_contact_ll_call);
        Intent call = started(contact);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-800-1234", call.getDataString());

        // The feedback screen is opened from the settings screen, which stays usable after the
        // contact screen was followed.
        click(set, R.id.act_set_fl_feedback);
        Activity feedback = AppRun.follow(set);
        // Submitting with no description must only raise the prompt toast asking for one.
        click(feedback, R.id.act_feedback_tv_submit);
        assertEquals("请您详细描述一下问题...", toast());
        // Tapping row 0 of the grid and picking an image brings the counter to one of six.
        MineRun.tapRow(feedback.findViewById(R.id.act_feedback_rv_data), 0);
        MineRun.pickImage(feedback);
        assertEquals("1/6", text(feedback, R.id.act_feedback_tv_imgNum));
        MineRun.type(feedback, R.id.act_feedback_et_content, "送水时间能否提前到早上八点");
        // With text and a photo, submit starts the result screen with its success title in
        // normal_data1 and finishes the feedback screen.
        click(feedback, R.id.act_feedback_tv_submit);
        Intent result = started(feedback);
        assertEquals(DeviceMoveResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("提交成功", result.getStringExtra("normal_data1"));
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void inviteShowsTheCodeAndLinkAndShares() {
        // The code is read from the personal screen so that the invite screen is compared with the
        // account's own code, both in the code view and at the end of the share link.
        AppRun.loginAsNewUser("13941000008");
        String code = text(AppRun.open(PersonalActivity.class), R.id.act_personal_tv_invitationCode);
        Activity invite = AppRun.open(InviteActivity.class);
        assertEquals(code, text(invite, R.id.invite_code));
        assertTrue(text(invite, R.id.invite_link).endsWith("code=" + code));
        click(invite, R.id.invite_share);
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        // Choosing the share target must close the share dialog once pending work has settled.
        share.findViewById(R.id.dialog_share_ll_wechat).performClick();
        AppRun.settle();
        assertFalse(share.isShowing());
    }
}
