/*
 * Adds a press-feedback touch listener to views, animating their scale down on press and back on
 * release or cancel.
 */
package com.bribeza.dingtone.base.util;

import android.view.MotionEvent;
import android.view.View;

public class ClickUtils {

    private static final float PRESSED_SCALE = 0.95f;

    /**
     * Shrinks each view a little while it is pressed; clicks still reach its listener.
     */
    public static void applyPressedViewScale(View... views) {
        for (View view : views) {
            if (view == null) {
                continue;
            }
            // This replaces any touch listener the view already had.
            view.setOnTouchListener((v, event) -> {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        v.animate().scaleX(PRESSED_SCALE).scaleY(PRESSED_SCALE).setDuration(100).start();
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        v.animate().scaleX(1f).scaleY(1f).setDuration(100).start();
                        break;
                }
                // Returning false leaves the event unconsumed, so the view's own click and press
                // handling still runs.
                return false;
            });
        }
    }
}
