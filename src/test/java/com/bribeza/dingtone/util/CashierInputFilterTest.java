/*
 * Robolectric tests run CashierInputFilter on a real EditText, once by appending characters to its
 * text and once through the keyboard's composing path.
 */
package com.bribeza.dingtone.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CashierInputFilterTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void moneyInputKeepsTwoDecimalsAndAThousandAtMost() {
        EditText input = new EditText(context);
        input.setFilters(new android.text.InputFilter[]{new CashierInputFilter()});
        // The leading point and the 5 after a lone 0 are dropped. Then 0.25 is built, and the
        // third decimal and a second point are refused, so the text stays 0.25.
        String[] typed = {".", "0", "5", ".", "2", "5", "9", "."};
        for (String key : typed) {
            input.getText().append(key);
        }
        assertEquals("0.25", input.getText().toString());

        input.setText("");
        // The fourth 9 would make 9999, above the limit of a thousand, so it is refused at 999.
        for (String key : new String[]{"9", "9", "9", "9"}) {
            input.getText().append(key);
        }
        assertEquals("999", input.getText().toString());
    }

    @Test
    public void pointsFromTheKeyboardAreFilteredLikeTypedOnes() {
        EditText input = new EditText(context);
        input.setFilters(new android.text.InputFilter[]{new CashierInputFilter()});
        InputConnection keyboard = input.onCreateInputConnection(new EditorInfo());
        // Text committed through the input connection passes the same filter: the leading point
        // and the later points are dropped, leaving 5.2.
        for (String key : new String[]{".", "5", ".", "2", "."}) {
            keyboard.setComposingText(key, 1);
            keyboard.finishComposingText();
        }
        assertEquals("5.2", input.getText().toString());
    }
}
