package com.bribeza.dingtone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bribeza.dingtone.base.loading.DefaultLoadingAdapter;
import com.bribeza.dingtone.base.loading.Loading;
import com.bribeza.dingtone.base.loading.LoadingLayout;
import com.bribeza.dingtone.base.util.AppConfig;
import com.bribeza.dingtone.base.util.AppManager;
import com.bribeza.dingtone.base.util.SpUtil;
import com.bribeza.dingtone.base.util.SpanUtils;
import com.bribeza.dingtone.base.widget.DividerItemDecoration;
import com.bribeza.dingtone.util.LittleUtils;
import com.bribeza.dingtone.util.widget.StarBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HelpersTest {

    @Test
    public void moneyAlwaysHasTwoDecimalsAndPhonesAreMainlandMobiles() {
        assertEquals("12.50", LittleUtils.centsTOyuan(1250));
        assertEquals("0.05", LittleUtils.centsTOyuanInt(5));
        assertEquals("0.00", LittleUtils.centsTOyuan(0));
        assertEquals("-1.50", LittleUtils.centsTOyuan(-150));
        assertEquals("12345678901.23", LittleUtils.centsTOyuanLong(1234567890123L));
        assertEquals(12.5, Double.parseDouble(LittleUtils.centsTOyuan(1250)), 0);

        assertTrue(LittleUtils.isMobileNO("13812345678"));
        assertFalse(LittleUtils.isMobileNO("12812345678"));
        assertFalse(LittleUtils.isMobileNO("1381234567"));
        assertFalse(LittleUtils.isMobileNO("138123456789"));
        assertFalse(LittleUtils.isMobileNO(null));
    }

    @Test
    public void tokenIsKeptInPreferencesAndClearedOnLogout() {
        Application app = RuntimeEnvironment.getApplication();
        AppManager.getInstance().init(app);
        assertEquals("", AppConfig.getToken());

        AppConfig.saveToken("t-1");
        assertEquals("t-1", AppConfig.getToken());
        // stored, not only held in memory
        assertEquals("t-1", app.getSharedPreferences("app_config", Context.MODE_PRIVATE).getString("token", null));

        AppConfig.logout();
        assertEquals("", AppConfig.getToken());
        assertFalse(LittleUtils.isLogin(app));
    }

    @Test
    public void spUtilReadsTheDefaultsType() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(true, SpUtil.get(context, "isFirstLaunch", true));
        assertEquals(1, SpUtil.get(context, "versionCode", 1));
        assertNull(SpUtil.get(context, "url", null));

        SpUtil.save(context, "isFirstLaunch", false);
        SpUtil.save(context, "versionCode", 7);
        SpUtil.save(context, "url", "http://x/a.png");
        assertEquals(false, SpUtil.get(context, "isFirstLaunch", true));
        assertEquals(7, SpUtil.get(context, "versionCode", 1));
        assertEquals("http://x/a.png", SpUtil.get(context, "url", null));
    }

    @Test
    public void eachSpanStylesTheLastAppendedPiece() {
        TextView tv = new TextView(RuntimeEnvironment.getApplication());
        SpanUtils.with(tv).append("ab").setForegroundColor(Color.RED).setFontSize(20, true)
                .append("").setForegroundColor(Color.BLUE)
                .append("cde").setForegroundColor(Color.GREEN).create();
        Spanned text = (Spanned) tv.getText();
        assertEquals("abcde", text.toString());
        ForegroundColorSpan[] colors = text.getSpans(0, 5, ForegroundColorSpan.class);
        assertEquals(2, colors.length);
        assertEquals(Color.RED, colors[0].getForegroundColor());
        assertEquals(2, text.getSpanEnd(colors[0]));
        assertEquals(Color.GREEN, colors[1].getForegroundColor());
        assertEquals(2, text.getSpanStart(colors[1]));
        AbsoluteSizeSpan size = text.getSpans(0, 5, AbsoluteSizeSpan.class)[0];
        assertEquals(0, text.getSpanStart(size));
        assertEquals(2, text.getSpanEnd(size));

        Spanned price = SpanUtils.sizeSpan(new int[]{14, 20}, new String[]{"￥", "12.50"});
        AbsoluteSizeSpan[] sizes = price.getSpans(0, price.length(), AbsoluteSizeSpan.class);
        assertEquals(20, sizes[1].getSize());
        assertEquals(1, price.getSpanStart(sizes[1]));
    }

    @Test
    public void loadingStatusesShowThroughLoadingLayout() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(new TextView(activity));
        Loading.initDefault(new DefaultLoadingAdapter());
        int[] retries = {0};
        Loading.Holder holder = Loading.getDefault().wrap(activity).withRetry(() -> retries[0]++);

        holder.showLoading();
        ViewGroup content = activity.findViewById(android.R.id.content);
        LoadingLayout layout = (LoadingLayout) content.getChildAt(content.getChildCount() - 1);
        assertEquals(View.VISIBLE, layout.getVisibility());
        assertEquals(1, layout.getStatus());
        layout.performClick();
        assertEquals(0, retries[0]);

        holder.showLoadFailed();
        assertEquals(3, layout.getStatus());
        assertEquals(View.VISIBLE, layout.getVisibility());
        layout.performClick();
        assertEquals(1, retries[0]);

        holder.showLoadSuccess();
        assertEquals(View.GONE, layout.getVisibility());
        // the one status view is reused
        assertEquals(2, content.getChildCount());
    }

    @Test
    public void dividerSkipsHeaderAndFooterItems() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView rv = new RecyclerView(activity);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        rv.setLayoutManager(manager);
        DividerItemDecoration divider = new DividerItemDecoration(activity, RecyclerView.VERTICAL);
        GradientDrawable line = new GradientDrawable();
        line.setSize(1, 3);
        divider.setDrawable(line);
        divider.setHeaderNum(1);
        divider.setFooterNum(2);
        rv.addItemDecoration(divider);
        rv.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View v = new View(parent.getContext());
                v.setLayoutParams(new RecyclerView.LayoutParams(100, 10));
                return new RecyclerView.ViewHolder(v) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 6;
            }
        });
        activity.setContentView(rv);
        rv.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 100, 500);

        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            offsets.add(manager.getBottomDecorationHeight(rv.getChildAt(i)));
        }
        assertEquals(List.of(0, 3, 3, 3, 0, 0), offsets);
    }

    @Test
    public void starMarksFollowTouchesWholeOrPartial() {
        // default stars: 22dp wide, 8dp apart (1dp = 1px here)
        StarBar bar = new StarBar(Robolectric.buildActivity(Activity.class).setup().get());
        List<Float> marks = new ArrayList<>();
        bar.setOnStarChangeListener(marks::add);

        touch(bar, 2 * 30 + 11); // middle of the third star
        touch(bar, 0); // never below one star
        bar.setIntegerMark(true);
        touch(bar, 30 + 2); // just inside the second star
        touch(bar, 4 * 30 + 21); // end of the fifth
        assertEquals(List.of(2.5f, 1f, 2f, 5f), marks);
    }

    private static void touch(View view, float x) {
        MotionEvent event = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 5, 0);
        view.onTouchEvent(event);
        event.recycle();
    }
}
