package com.bribeza.dingtone;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import org.robolectric.shadows.ShadowToast;

/** Test support of the start and account jobs: typing, tapping and links on the real screens. */
final class AccountRun {
    private AccountRun() {
    }

    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        AppRun.settle();
    }

    /** Taps the link in the given text view whose words are these. */
    static void clickLink(Activity screen, int id, String words) {
        TextView view = screen.findViewById(id);
        Spanned text = (Spanned) view.getText();
        for (ClickableSpan link : text.getSpans(0, text.length(), ClickableSpan.class)) {
            if (text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString().equals(words)) {
                link.onClick(view);
                AppRun.settle();
                return;
            }
        }
        throw new AssertionError("no link " + words + " in " + text);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
