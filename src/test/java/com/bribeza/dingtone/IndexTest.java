/*
 * Exercises IndexActivity after a login: switching with the bottom bar, the cart badge fed by
 * server cart calls, tab and badge kept across recreation, the two-press back exit, tab selection
 * from another screen's start, and the first-start permission and notification prompts. Each test
 * logs in through AppRun before the screen opens, and reads the current tab from the ViewPager2
 * through tab.
 */
package com.bribeza.dingtone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager2.widget.ViewPager2;

import com.bribeza.dingtone.index.IndexActivity;
import com.bribeza.dingtone.mine.waterVote.MyVoteActivity;
import com.bribeza.dingtone.util.ApiUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Job 2: the main tabs (IndexActivity). */
@RunWith(RobolectricTestRunner.class)
public class IndexTest {

    /**
     * The current ViewPager2 page is the tab index; 0 is the page the screen opens on.
     */
    private static int tab(IndexActivity index) {
        return ((ViewPager2) index.findViewById(R.id.act_index_viewPager)).getCurrentItem();
    }

    @Test
    public void theBottomBarSwitchesTheFourTabs() {
        AppRun.loginAs(AppRun.DEMO_PHONE, AppRun.DEMO_PASSWORD);
        IndexActivity index = AppRun.open(IndexActivity.class);
        assertEquals(0, tab(index));
        // Bar items and their labels are paired by index; the bar starts with the item for page 1
        // and ends with homePage, so the expected page runs 1, 2, 3 and then wraps to 0 through (i
        // + 1) % 4.
        int[] bar = {R.id.malls, R.id.shopping_car_layout, R.id.my, R.id.homePage};
        int[] label = {R.id.malls_text, R.id.shopping_car_text, R.id.my_text, R.id.homePage_text};
        for (int i = 0; i < bar.length; i++) {
            AccountRun.click(index, bar[i]);
            assertEquals((i + 1) % 4, tab(index));
            // After each click the clicked item's label must carry text color 0xFF017AFC, written
            // as fully opaque ARGB.
            assertEquals(0xFF017AFC, ((TextView) index.findViewById(label[i])).getCurrentTextColor());
        }
    }

    @Test
    public void theCartBadgeShowsTheCountTheTabsReport() {
        AppRun.loginAsNewUser("13910000201");
        // blockingFirst waits for each server reply, so the cart holds these items before the
        // screen loads; the count call with "2" and the single add of "103" together give the
        // badge's 3.
        ApiUtil.getService().CarPayAddCount("101", "2").blockingFirst();
        ApiUtil.getService().CarPayAdd("103").blockingFirst();
        IndexActivity index = AppRun.open(IndexActivity.class);
        TextView badge = index.findViewById(R.id.shopping_car_num);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("3", badge.getText().toString());
        // Switching to another tab must leave the badge at the same count.
        AccountRun.click(index, R.id.my);
        assertEquals("3", badge.getText().toString());
    }

    @Test
    public void aRecreatedScreenKeepsItsTabAndItsCartBadge() {
        AppRun.loginAsNewUser("13910000202");
        ApiUtil.getService().CarPayAdd("103").blockingFirst();
        // Built with a controller instead of AppRun.open so the same screen can be recreated
        // below, as on a configuration change.
        ActivityController<IndexActivity> running = Robolectric.buildActivity(IndexActivity.class).setup();
        AppRun.settle();
        AccountRun.click(running.get(), R.id.malls);
        // recreate destroys the activity and builds a new one from its saved state; settle lets
        // the new one's work finish before the checks.
        running.recreate();
        AppRun.settle();
        IndexActivity index = running.get();
        assertEquals(1, tab(index));
        assertEquals(0xFF017AFC, ((TextView) index.findViewById(R.id.malls_text)).getCurrentTextColor());
        TextView badge = index.findViewById(R.id.shopping_car_num);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("1", badge.getText().toString());
    }

    @Test
    public void backTwiceWithinASecondLeaves() {
        AppRun.loginAs(AppRun.DEMO_PHONE, AppRun.DEMO_PASSWORD);
        IndexActivity index = AppRun.open(IndexActivity.class);
        index.onBackPressed();
        // The first back press only shows this toast and keeps the screen; the second press right
        // after finishes it.
        assertEquals("再次点击退出应用", AccountRun.toast());
        assertFalse(index.isFinishing());
        index.onBackPressed();
        assertTrue(index.isFinishing());
    }

    @Test
    public void aStartWithATypeSelectsThatTab() {
        AppRun.loginAs(AppRun.DEMO_PHONE, AppRun.DEMO_PASSWORD);
                ActivityController<IndexActivity> running = Robolectric.buildActivity(IndexActivity.class).setup();
        AppRun.settle();
        MyVoteActivity tickets = AppRun.open(MyVoteActivity.class);
        // The tickets screen's buy button asks to start IndexActivity; that intent is taken from
        // the tickets screen's shadow and handed to the running screen.
        AccountRun.click(tickets, R.id.act_my_vote_tv_buy);
        // IndexActivity is singleTask: the running one gets the start as a new intent
        running.newIntent(shadowOf(tickets).getNextStartedActivity());
        AppRun.settle();
        assertEquals(1, tab(running.get()));
        // The tickets screen finishes itself once it has asked for the main tabs.
        assertTrue(tickets.isFinishing());
    }

    @Test
    public void theFirstStartAsksForPermissionsAndOnceForNotifications() {
        AppRun.loginAs(AppRun.DEMO_PHONE, AppRun.DEMO_PASSWORD);
        Context app = RuntimeEnvironment.getApplication();
        // With notifications reported as disabled, the first open must show the notification
        // dialog as well as the permission request.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        IndexActivity index = AppRun.open(IndexActivity.class);
        assertTrue(shadowOf(index).getLastRequestedPermission().requestedPermissions.length > 0);
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming the dialog must start the system app-details settings screen for this
        // package, named by a package: URI.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.settle();
        Intent settings = shadowOf(index).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());

        // reset clears the recorded dialogs, so a null latest dialog after the second open proves
        // that open showed none.
        ShadowDialog.reset();
        AppRun.open(IndexActivity.class);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
