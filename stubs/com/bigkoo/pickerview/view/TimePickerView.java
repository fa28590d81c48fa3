// Stand-in for PickerView's TimePickerView: a dialog of number wheels (year, month, ...) that hands the chosen date to the listener on confirm.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[] MIN = {0, 1, 1, 0, 0, 0};
    /**
     * The day wheel here always runs from 1 to 31, unlike the library's, which follows the chosen
     * month and year; an overlong day is only cut on confirm, so day 31 with February 2023 gives
     * 28 February.
     */
    private static final int[] MAX = {0, 12, 31, 23, 59, 59};

    private final Context context;
    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private final Calendar start;
    private final Calendar end;
    private final String[] labels;
    private Calendar selected;

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, Calendar start,
                          Calendar end, Calendar date, String[] labels) {
        this.context = context;
        this.listener = listener;
        this.type = type;
        this.start = start;
        this.end = end;
        this.labels = labels;
        selected = (Calendar) (date != null ? date : Calendar.getInstance()).clone();
    }

    public void show() {
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        NumberPicker[] wheels = new NumberPicker[FIELDS.length];
        for (int i = 0; i < FIELDS.length; i++) {
            if (!type[i]) {
                continue;
            }
            wheels[i] = new NumberPicker(context);
            wheels[i].setMinValue(i == 0 ? (start != null ? start.get(Calendar.YEAR) : 1900) : MIN[i]);
            wheels[i].setMaxValue(i == 0 ? (end != null ? end.get(Calendar.YEAR) : 2100) : MAX[i]);
            wheels[i].setValue(selected.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            row.addView(wheels[i]);
            if (labels[i] != null && !labels[i].isEmpty()) {
                TextView label = new TextView(context);
                label.setText(labels[i]);
                row.addView(label);
            }
        }
        new AlertDialog.Builder(context)
                .setView(row)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    Calendar c = (Calendar) selected.clone();
                    int day = wheels[2] != null ? wheels[2].getValue() : c.get(Calendar.DAY_OF_MONTH);
                    c.set(Calendar.DAY_OF_MONTH, 1);
                    for (int i = 0; i < FIELDS.length; i++) {
                        if (wheels[i] != null && i != 2) {
                            c.set(FIELDS[i], wheels[i].getValue() - (i == 1 ? 1 : 0));
                        }
                    }
                    c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
                    // A date outside the range is only moved to start or end after OK; the
                    // library's wheels limit months and days at the range's ends so such dates
                    // can't be picked.
                    if (start != null && c.before(start)) {
                        c = (Calendar) start.clone();
                    } else if (end != null && c.after(end)) {
                        c = (Calendar) end.clone();
                    }
                    selected = c;
                    listener.onTimeSelect(c.getTime(), row);
                })
                .show();
    }
}
