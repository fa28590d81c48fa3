/*
 * A round-trip test of the SQLiteUtils invoice header table. Two rows are inserted as positional
 * value arrays and read back in insertion order as maps keyed by column name. Then one row is
 * looked up by _id and deleted by _id.
 */
package com.bribeza.dingtone.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;


import com.bribeza.dingtone.util.mysqlite.SQLiteUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InvoiceHeaderStoreTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void invoiceHeadersAreInsertedQueriedAndDeleted() {
        SQLiteUtils.initSQLite(context);
        // Values are positional, so headUp takes the third value and number the fourth. The second
        // row's empty strings come back as empty strings.
        SQLiteUtils.insert(context, new Object[]{1, 0, "Acme Ltd", "91440300", "Shenzhen", "6222", "Bank", "13800000000", "", "a@b.c"});
        SQLiteUtils.insert(context, new Object[]{0, 1, "Li Lei", "", "", "", "", "", "", ""});
        List<HashMap<String, String>> all = SQLiteUtils.query(context, null);
        assertEquals(2, all.size());
        assertEquals("Acme Ltd", all.get(0).get("headUp"));
        assertEquals("", all.get(1).get("number"));

        // query with an id returns only that row, while null returns every row.
        String secondId = all.get(1).get("_id");
        assertEquals(1, SQLiteUtils.query(context, secondId).size());
        SQLiteUtils.delete(context, new Object[]{secondId});
        List<HashMap<String, String>> left = SQLiteUtils.query(context, null);
        assertEquals(1, left.size());
        assertEquals("Acme Ltd", left.get(0).get("headUp"));
    }
}
