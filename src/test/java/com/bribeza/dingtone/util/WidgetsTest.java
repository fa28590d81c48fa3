/*
 * Robolectric tests cover custom views and the bordered circle crop, each built on a plain
 * Activity set up for the test instance. settle moves both the main looper's clock and real time,
 * so a view timed by either clock sees the time pass. cacheKey hashes what a crop writes into
 * Glide's disk cache key, so keys can be compared as strings.
 */
package com.bribeza.dingtone.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bribeza.dingtone.R;
import com.bribeza.dingtone.util.image.BorderCircleCrop;
import com.bribeza.dingtone.util.widget.CircleTextView;
import com.bribeza.dingtone.util.widget.NoneCompressLayout;
import com.bribeza.dingtone.util.widget.NumberController;
import com.bribeza.dingtone.util.widget.RingProgressBar;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.security.MessageDigest;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    /**
     * JUnit creates a new instance for each test, so every test gets its own activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** Lets the time pass on the main thread's clock and the wall clock (the stepper reads the latter). */
    private static void settle(long millis) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        // The sleep moves the wall clock too, which idleFor alone does not do.
        Thread.sleep(millis);
    }

    @Test
    public void slideOutCounterCountsBackDownAfterPlus() throws Exception {
        // numMode 2 is passed as an attribute, so the controller is built in that mode from its
        // constructor.
        NumberController controller = new NumberController(activity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.numMode, "2").build());
        activity.setContentView(controller);
        List<Integer> counts = new ArrayList<>();
        controller.setCallback(new NumberController.ControlCallback() {
            @Override
            public void add(int count) { counts.add(count); }

            @Override
            public void subtract(int count) { counts.add(-count); }
        });
        // The plus reports count 2 through add, and the later minus reports 1 through subtract,
        // stored as -1.
        controller.getChildAt(1).performClick();
        // 1100 ms pass between the plus and the minus.
        settle(1100);
        ((LinearLayout) controller.getChildAt(0)).getChildAt(0).performClick();
        assertEquals(Arrays.asList(2, -1), counts);
    }

    @Test
    public void badgeWidensWhenItsNumberReachesAHundred() throws Exception {
        // The badge sits in a frame with wrap_content, so its width follows its text.
        CircleTextView badge = new CircleTextView(activity, null);
        FrameLayout frame = new FrameLayout(activity);
        frame.addView(badge, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        activity.setContentView(frame);
        badge.setNumber(5);
        settle(100);
        int oneDigit = badge.getWidth();
        // With three digits the badge must lay out wider than with one.
        badge.setNumber(100);
        settle(100);
        assertTrue(badge.getWidth() + " after " + oneDigit, badge.getWidth() > oneDigit);
    }

    @Test
    public void ringWithMaxZeroDraws() throws Exception {
        RingProgressBar ring = new RingProgressBar(activity);
        // A max of 0 is the edge case: laying out and drawing must not throw, and progress stays
        // at 0.
        ring.setMax(0);
        activity.setContentView(ring, new ViewGroup.LayoutParams(100, 100));
        settle(100);
        // Drawing onto a 100 by 100 bitmap runs the ring's drawing code with max 0.
        ring.draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
        assertEquals(0, ring.getProgress());
    }

    @Test
    public void rowWrapsToItsChildrenAndMargins() {
        NoneCompressLayout row = new NoneCompressLayout(activity);
        TextView name = new TextView(activity);
        name.setText("Acme Ltd");
        TextView price = new TextView(activity);
        price.setText("12.50");
        row.addView(name);
        // The second child's params come from the row's own generateLayoutParams with
        // layout_complete set to true.
        row.addView(price, row.generateLayoutParams(Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.layout_width, "wrap_content")
                .addAttribute(android.R.attr.layout_height, "wrap_content")
                .addAttribute(R.attr.layout_complete, "true").build()));
        for (View child : new View[]{name, price}) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            // Each child gets 10 px margins on both sides, 40 px in all.
            lp.leftMargin = lp.rightMargin = 10;
        }
        // Measured AT_MOST 1000 with an unspecified height, the row must be as wide as both
        // children plus the 40 px of margins. For example, widths of 80 and 50 give 170.
        row.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(name.getMeasuredWidth() + price.getMeasuredWidth() + 40, row.getMeasuredWidth());
    }

    private static String cacheKey(Transformation<Bitmap> crop) throws Exception {
        // The digest is SHA-256 over what the crop writes, and Arrays.toString turns its bytes
        // into a string that the asserts can compare.
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        crop.updateDiskCacheKey(digest);
        return Arrays.toString(digest.digest());
    }

    @Test
    public void borderCropsAreCachedApartFromPlainCropsAndFromOtherBorders() throws Exception {
        BorderCircleCrop white = new BorderCircleCrop(2, Color.WHITE);
        // A bordered crop's key must differ from a plain circle crop's and from crops with another
        // border colour or width. An equal crop must match in equals, hashCode and key.
        assertNotEquals(cacheKey(new CircleCrop()), cacheKey(white));
        assertNotEquals(cacheKey(new BorderCircleCrop(2, Color.RED)), cacheKey(white));
        assertNotEquals(cacheKey(new BorderCircleCrop(1, Color.WHITE)), cacheKey(white));
        assertNotEquals(new BorderCircleCrop(2, Color.RED), white);
        assertNotEquals(new BorderCircleCrop(1, Color.WHITE), white);
        assertEquals(new BorderCircleCrop(2, Color.WHITE), white);
        assertEquals(cacheKey(new BorderCircleCrop(2, Color.WHITE)), cacheKey(white));
        assertEquals(new BorderCircleCrop(2, Color.WHITE).hashCode(), white.hashCode());
    }
}
