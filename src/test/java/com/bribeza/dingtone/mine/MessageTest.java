/*
 * Robolectric tests for the message centre: system messages that open a detail and are marked
 * read, order messages that route to a goods order or after-sales detail, and a list load that
 * fails. Screens are kept through MineRun controllers, so the tests can pause and resume a list as
 * on return from a detail and then read its rows again. started takes the next started intent off
 * the activity's queue, or off the application's queue if the activity's is empty.
 */
package com.bribeza.dingtone.mine;

import static com.bribeza.dingtone.mine.MineRun.click;
import static com.bribeza.dingtone.mine.MineRun.rows;
import static com.bribeza.dingtone.mine.MineRun.started;
import static com.bribeza.dingtone.mine.MineRun.tapRow;
import static com.bribeza.dingtone.mine.MineTest.READER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bribeza.dingtone.AppRun;
import com.bribeza.dingtone.R;
import com.bribeza.dingtone.base.util.AppConfig;
import com.bribeza.dingtone.index.IndexActivity;
import com.bribeza.dingtone.login.LoginActivity;
import com.bribeza.dingtone.mine.msgCenter.MsgCenterActivity;
import com.bribeza.dingtone.mine.msgCenter.order.MessageOrderActivity;
import com.bribeza.dingtone.mine.msgCenter.order.OrderMessageBean;
import com.bribeza.dingtone.mine.msgCenter.system.SystemMessageBean;
import com.bribeza.dingtone.mine.orderGood.detail.GoodOrderDetailActivity;
import com.bribeza.dingtone.mine.orderSale.detail.SaleOrderDetailActivity;
import com.bribeza.dingtone.util.ApiUtil;
import com.bribeza.dingtone.util.Bean.FacilityMaintenancePostBean;
import com.bribeza.dingtone.util.Bean.RecycleFacilityPostBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.TreeMap;

/** Job 37: the message centre. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    @Test
    public void systemMessagesOpenTheirDetailAndAreMarkedRead() {
        // A new user starts with unread system messages, so the system dot shows and the order dot
        // does not.
        AppRun.loginAsNewUser("13941000006");
        ActivityController<MsgCenterActivity> centre = MineRun.start(MsgCenterActivity.class);
        Activity screen = centre.get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.msg_center_system_dot).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.msg_center_order_dot).getVisibility());
        click(screen, R.id.msg_center_system);
        ActivityController<? extends Activity> system = MineRun.follow(screen);
        RecyclerView list = system.get().findViewById(R.id.act_message_system_rv_data);
        // Each of the first two system messages starts unread. Its detail shows its time and text,
        // and after the list is resumed the row reads as read.
        for (int i = 0; i < 2; i++) {
            SystemMessageBean message = (SystemMessageBean) rows(list).get(i);
            assertEquals(0, message.getIfRead());
            tapRow(list, i);
            Activity detail = AppRun.follow(system.get());
            assertTrue(AppRun.texts(detail).containsAll(List.of(message.getCreateTime(), message.getMsg())));
            // back pauses and resumes the list, as happens on return from the detail, before its
            // row is read again.
            MineRun.back(system);
            assertEquals(1, ((SystemMessageBean) rows(list).get(i)).getIfRead());
        }
        // Once the two messages are read, both the centre's system dot and the mine tab's red dot
        // are gone.
        MineRun.back(centre);
        assertEquals(View.GONE, screen.findViewById(R.id.msg_center_system_dot).getVisibility());
        IndexActivity index = AppRun.open(IndexActivity.class);
        click(index, R.id.my);
        assertEquals(View.GONE, index.findViewById(R.id.frag_mine_messageRed).getVisibility());
    }

    /** A message opens the same screen unread (marked read first) or read: goods orders their detail, after-sales theirs. */
    @Test
    public void orderMessagesOpenTheSameScreenUnreadOrRead() {
        // The repair and recycle requests must both succeed before the order message list is
        // opened. The list then holds four messages.
        AppRun.loginAs(READER, AppRun.DEMO_PASSWORD);
        FacilityMaintenancePostBean repair = new FacilityMaintenancePostBean();
        repair.setFcode("DT19401");
        repair.setBuyerMessage("不出热水");
        assertTrue(ApiUtil.getService().facilityMaintenance(repair).blockingFirst().isSuccess());
        RecycleFacilityPostBean recycle = new RecycleFacilityPostBean();
        recycle.setDeviceId("DT19402");
        assertTrue(ApiUtil.getService().recycleFacility(recycle).blockingFirst().isSuccess());

        Activity messages = AppRun.open(MessageOrderActivity.class);
        RecyclerView list = messages.findViewById(R.id.act_message_order_rv_data);
        assertEquals(4, rows(list).size());
        // Each message is tapped twice. The first tap marks the row read and starts a screen. The
        // second tap, on the now read row, must start an intent with the same target and extras.
        for (int i = 0; i < 4; i++) {
            OrderMessageBean message = (OrderMessageBean) rows(list).get(i);
            assertEquals(0, message.getIfRead());
            tapRow(list, i);
            Intent unread = started(messages);
            assertEquals(1, ((OrderMessageBean) rows(list).get(i)).getIfRead());
            tapRow(list, i);
            Intent read = started(messages);
            assertEquals(describe(unread), describe(read));
            // Types below 2 open the goods order detail with the message id as orderid. Types 2
            // and above open the after-sales detail with type minus 2 and the message's orderId;
            // for example, type 3 passes type 1.
            if (message.getType() < 2) {
                assertEquals(GoodOrderDetailActivity.class.getName(), read.getComponent().getClassName());
                assertEquals(message.getId(), read.getStringExtra("orderid"));
            } else {
                assertEquals(SaleOrderDetailActivity.class.getName(), read.getComponent().getClassName());
                assertEquals(message.getType() - 2, read.getIntExtra("type", -1));
                assertEquals(message.getOrderId(), read.getStringExtra("id"));
                // The intent is started again so its detail can be opened. Type 2 shows the repair
                // text filed above, and the other types show the name 李四.
                messages.startActivity(read);
                List<String> detail = AppRun.texts(AppRun.follow(messages));
                assertTrue(detail.toString(), detail.contains(message.getType() == 2 ? "不出热水" : "李四"));
            }
        }
    }

    /**
     * Sorting the extras by key in a TreeMap makes two intents with equal extras give the same
     * string whatever order their keys were added in.
     */
    private static String describe(Intent intent) {
        TreeMap<String, Object> extras = new TreeMap<>();
        for (String key : intent.getExtras().keySet()) {
            extras.put(key, intent.getExtras().get(key));
        }
        return intent.getComponent().getClassName() + extras;
    }

    @Test
    public void aFailedOrderMessageListShowsTheFailureAndLogin() {
        // With a saved token that no login produced, the list fails to load. It shows the reload
        // text, and the login screen is started.
        AppConfig.saveToken("expired");
        Activity messages = AppRun.open(MessageOrderActivity.class);
        assertTrue(AppRun.texts(messages).contains("加载失败，点击重新加载"));
        assertEquals(LoginActivity.class.getName(), started(messages).getComponent().getClassName());
    }
}
