// Stand-in for PickerView's OptionsPickerView: a dialog of up to three linked wheels that hands the chosen indexes to the listener on confirm. Each item shows its toString().
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.Arrays;
import java.util.List;

public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private final String title;
    private final Integer cancelColor;
    private final Integer submitColor;
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;
    private int sel1, sel2, sel3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title,
                             Integer cancelColor, Integer submitColor) {
        this.context = context;
        this.listener = listener;
        this.title = title;
        this.cancelColor = cancelColor;
        this.submitColor = submitColor;
    }

    public void setPicker(List<T> options1, List<List<T>> options2) {
        setPicker(options1, options2, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        items1 = options1;
        items2 = options2;
        items3 = options3;
        sel1 = sel2 = sel3 = 0;
    }

    public void show() {
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        NumberPicker w1 = new NumberPicker(context);
        // The second wheel is always added, with one blank row when options2 is null, whereas the
        // library's picker hides that wheel when it has no second list.
        NumberPicker w2 = new NumberPicker(context);
        NumberPicker w3 = items3 != null ? new NumberPicker(context) : null;
        fill(w1, items1, sel1);
        fill(w2, at(items2, w1.getValue()), sel2);
        row.addView(w1);
        row.addView(w2);
        if (w3 != null) {
            fill(w3, at(at(items3, w1.getValue()), w2.getValue()), sel3);
            row.addView(w3);
        }
        w1.setOnValueChangedListener((p, old, value) -> {
            fill(w2, at(items2, value), 0);
            if (w3 != null) {
                fill(w3, at(at(items3, value), 0), 0);
            }
        });
        w2.setOnValueChangedListener((p, old, value) -> {
            if (w3 != null) {
                fill(w3, at(at(items3, w1.getValue()), value), 0);
            }
        });
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(row)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    sel1 = w1.getValue();
                    sel2 = w2.getValue();
                    sel3 = w3 != null ? w3.getValue() : 0;
                    listener.onOptionsSelect(sel1, sel2, sel3, row);
                })
                .show();
        if (cancelColor != null) {
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(cancelColor);
        }
        if (submitColor != null) {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(submitColor);
        }
    }

    private static <L> L at(List<L> list, int index) {
        return list != null && index < list.size() ? list.get(index) : null;
    }

    /** Puts the items' texts on a wheel (one blank row if there are none) and selects one. */
    private static void fill(NumberPicker wheel, List<?> items, int selected) {
        String[] names = new String[Math.max(items != null ? items.size() : 0, 1)];
        Arrays.fill(names, "");
        for (int i = 0; items != null && i < items.size(); i++) {
            names[i] = String.valueOf(items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setValue(Math.min(selected, names.length - 1));
    }
}
