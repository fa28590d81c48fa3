/*
 * Inflates every XML file under src/main/res/layout through a context wrapped in AppTheme,
 * collecting each failure instead of stopping at the first, then inflates three screens to check
 * what the search and total views show from their styled attributes.
 */
package com.bribeza.dingtone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Every layout inflates with the app's theme, and the custom views read their styled attributes. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
    private final Context themed = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    /**
     * Inflating into an attached FrameLayout gives the layout a parent for its layout params; the
     * FrameLayout is what comes back, and findViewById searches down from it.
     */
    private View inflate(int layout) {
        return LayoutInflater.from(themed).inflate(layout, new FrameLayout(themed), true);
    }

    @Test
    public void everyLayoutInflatesWithTheAppTheme() throws Exception {
        List<String> failed = new ArrayList<>();
        // The path is relative, so the test must run with the module directory as its working
        // directory.
        String[] files = new File("src/main/res/layout").list();
        for (String file : files) {
            String name = file.replace(".xml", "");
            try {
                // The file name minus ".xml" is looked up as a static field of R.layout by
                // reflection; a file with no matching field fails here and is recorded like an
                // inflation error.
                inflate(R.layout.class.getField(name).getInt(null));
            } catch (Exception | Error e) {
                failed.add(name + ": " + e);
            }
        }
        // The count guard keeps an empty or wrong directory from passing with no recorded
        // failures.
        assertTrue(files.length > 130);
        assertEquals(new ArrayList<String>(), failed);
    }

    @Test
    public void customViewsReadTheirStyledAttributesAtTheIndexesTheCodeUses() {
        View search = inflate(R.layout.act_search);
        assertEquals("请输入关键字", ((TextView) search.findViewById(R.id.layout_search_view_et_keyword)).getHint().toString());
        assertEquals(View.VISIBLE, search.findViewById(R.id.layout_search_view_et_keyword).getVisibility());

        View readOnly = inflate(R.layout.frag_mall);
        // In frag_mall the same search view hides its keyword field, keeping its space, and shows
        // a hint text in its place.
        assertEquals(View.INVISIBLE, readOnly.findViewById(R.id.layout_search_view_et_keyword).getVisibility());
        assertEquals("搜索商品", ((TextView) readOnly.findViewById(R.id.layout_search_view_tv_hint)).getText().toString());

        View total = inflate(R.layout.act_water_vote);
        assertEquals("立即购买", ((TextView) total.findViewById(R.id.layout_total_tv_submit)).getText().toString());
    }
}
