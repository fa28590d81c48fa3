package server;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bribeza.dingtone.AppRun;
import com.bribeza.dingtone.R;
import com.google.android.material.tabs.TabLayout;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Test support for the second half of the mine jobs: the server state only the back office makes
 * (money on a new user's wallet, orders moved on by delivery, devices handed out, requests handled).
 */
public final class Mine2Run {
    private Mine2Run() {
    }

    private static Store db() {
        return AppRun.SERVER.db;
    }

    /** Registers and logs in a new user with an address and the given money in the wallet. */
    public static void newUser(String phone, int cents) {
        AppRun.loginAsNewUser(phone);
        synchronized (AppRun.SERVER) {
            Store.User u = db().byPhone(phone);
            u.address = StubServer.GSON.fromJson("{'id':'" + db().next() + "','name':'李四','phone':'" + phone
                    + "','address':'海岸花园5栋" + phone.substring(7) + "','provinceId':'440000','cityId':'440300',"
                    + "'regionId':'440305','estateId':'1'}", Store.Address.class);
            if (cents > 0) db().addBalance(u, cents, "余额充值", "recharge");
        }
    }

    /** A paid goods order of one of each goods, moved on to the given status; returns its number. */
    public static String order(String phone, int status, String... goodsIds) {
        synchronized (AppRun.SERVER) {
            Store.Order o = new Store.Order();
            db().openOrder(o, db().byPhone(phone), 1);
            o.payType = 2;
            for (String id : goodsIds) {
                o.items.add(db().item(db().goods(id), 1));
                o.totalMoney += db().goods(id).salePrice;
            }
            o.payMoney = o.totalMoney;
            o.status = status;
            if (status >= 2) o.payTime = o.createTime;
            if (status >= 3) o.deliveryTime = o.createTime;
            if (status >= 5) o.receiveTime = o.createTime;
            db().orders.add(o);
            return o.orderId;
        }
    }

    /** A bucket deposit order for two buckets at 25 yuan each, unpaid or paid. */
    public static void bucketOrder(String phone, boolean paid, String note) {
        synchronized (AppRun.SERVER) {
            Store.BucketOrder b = StubServer.GSON.fromJson("{'num':2,'deposit':2500,'money':5000,'status':"
                    + (paid ? 2 : 1) + "}", Store.BucketOrder.class);
            b.id = db().next();
            b.userId = db().byPhone(phone).id;
            b.note = note;
            b.createTime = Store.now();
            if (paid) b.payTime = b.createTime;
            db().bucketOrders.add(b);
        }
    }

    /** Hands a new device to the user, bound at the user's address. */
    public static void device(String phone, String fcode) {
        synchronized (AppRun.SERVER) {
            Store.Facility f = StubServer.GSON.fromJson("{'fname':'台式温热饮水机','comboId':'1','state':1,"
                    + "'note':'办公室饮水机'}", Store.Facility.class);
            f.fcode = fcode;
            f.img = AppRun.SERVER.base + "files/seed/combo-1.png";
            f.bindTime = Store.now();
            f.user = db().byPhone(phone);
            f.address = f.user.address.address;
            db().facilities.add(f);
        }
    }

    /** Moves the user's after-sale requests on to the given state (1 processing, 2 done). */
    public static void handleAfterSales(String phone, int state) {
        synchronized (AppRun.SERVER) {
            for (Store.AfterSale a : db().afterSales) {
                if (a.userId == db().byPhone(phone).id) {
                    a.state = state;
                    if (state == 2) a.finishTime = Store.now();
                }
            }
        }
    }

    /** What the server keeps of an order's evaluation (JSON), null if none. */
    public static String comment(String phone, String orderId) {
        synchronized (AppRun.SERVER) {
            Store.Order o = db().order(db().byPhone(phone), orderId);
            return o.comment == null ? null : o.comment.toString();
        }
    }

    // ---- on the screens ----

    /** Selects the tab as a user would and gives back the page's fragment once it has loaded. */
    public static Fragment tab(FragmentActivity screen, TabLayout tabs, int index) {
        tabs.getTabAt(index).select();
        AppRun.settle();
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f.isResumed() && f.getView() != null) return f;
        }
        throw new AssertionError("no page shown");
    }

    private static void lay(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    /** The row at the position, the list laid out in a tall window. */
    public static View row(RecyclerView list, int position) {
        lay(list, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Scrolls the list, at its size on the screen, to its end (the refresh layout loads more). */
    public static void scrollToEnd(RecyclerView list) {
        lay(list, ((View) list.getParent()).getWidth(), ((View) list.getParent()).getHeight());
        list.scrollBy(0, 1_000_000);
        AppRun.settle();
    }

    /** The text of a view in the row. */
    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    public static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The text of the latest toast, plain or with an icon. */
    public static String toast() {
        if (ShadowToast.getLatestToast() == null) return null;
        View view = ShadowToast.getLatestToast().getView();
        return view == null ? ShadowToast.getTextOfLatestToast() : text(view, R.id.helper_toast_text);
    }

    /** A finger put on the view at x and lifted after the given time (a tap, or a long press). */
    public static void touch(View view, float x, int holdMillis) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 5, 0));
        if (holdMillis > 0) AppRun.wait(holdMillis);
        view.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, 5, 0));
        AppRun.settle();
    }

    /** Types the text into the screen's field. */
    public static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** Taps the grid's add tile and picks a photo in the system picker, which the screen uploads. */
    public static void pickPhoto(Activity screen, RecyclerView grid) {
        row(grid, grid.getAdapter().getItemCount() - 1).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        File photo = new File(screen.getCacheDir(), "photo" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 0, 0, 0, 13});
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new android.content.Intent().setData(Uri.fromFile(photo)));
        AppRun.wait(300);
    }

    /** Hands the result a finished screen set back to the screen that started it. */
    public static void returnResult(Activity from, Activity to) {
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        AppRun.settle();
    }
}
