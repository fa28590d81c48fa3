package com.bribeza.dingtone.base.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * Builds styled text piece by piece: each setXxx styles the piece appended last.
 */
public class SpanUtils {

    private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();
    private TextView mTextView;
    private int mStart;

    public SpanUtils() {
    }

    /**
     * create() also sets the result on textView.
     */
    public static SpanUtils with(TextView textView) {
        SpanUtils spanUtils = new SpanUtils();
        spanUtils.mTextView = textView;
        return spanUtils;
    }

    public SpanUtils append(CharSequence text) {
        mStart = mBuilder.length();
        mBuilder.append(text == null ? "" : text);
        return this;
    }

    public SpanUtils setForegroundColor(int color) {
        return span(new ForegroundColorSpan(color));
    }

    /**
     * @param isDp true: size in dp, false: in pixels
     */
    public SpanUtils setFontSize(int size, boolean isDp) {
        return span(new AbsoluteSizeSpan(size, isDp));
    }

    public SpanUtils setClickSpan(ClickableSpan clickSpan) {
        return span(clickSpan);
    }

    public SpannableStringBuilder create() {
        if (mTextView != null) {
            mTextView.setText(mBuilder);
        }
        return mBuilder;
    }

    private SpanUtils span(Object what) {
        // an empty piece takes no span (zero-length exclusive spans are refused)
        if (mStart == mBuilder.length()) {
            return this;
        }
        mBuilder.setSpan(what, mStart, mBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    /**
     * texts[i] drawn at sizes[i] dp.
     */
    public static SpannableStringBuilder sizeSpan(int[] sizes, String[] texts) {
        SpanUtils spanUtils = new SpanUtils();
        for (int i = 0; i < texts.length; i++) {
            spanUtils.append(texts[i]).setFontSize(sizes[i], true);
        }
        return spanUtils.create();
    }

    public static void sizeSpan(TextView textView, int[] sizes, String[] texts) {
        textView.setText(sizeSpan(sizes, texts));
    }

    /**
     * texts[i] drawn in colors[i].
     */
    public static void colorSpan(TextView textView, int[] colors, String[] texts) {
        SpanUtils spanUtils = new SpanUtils();
        for (int i = 0; i < texts.length; i++) {
            spanUtils.append(texts[i]).setForegroundColor(colors[i]);
        }
        textView.setText(spanUtils.create());
    }
}
