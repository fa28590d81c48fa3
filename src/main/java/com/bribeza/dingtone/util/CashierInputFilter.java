/*
 * Limits an amount field to digits and one decimal point, with at most two places after the point,
 * no leading point, no digit after a lone leading zero, and a value no greater than 1000. Android
 * calls filter for every edit. Returning an empty string drops inserted text, and returning the
 * replaced span plus the source accepts it.
 */
package com.bribeza.dingtone.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CashierInputFilter implements InputFilter {
    private static final String POINTER = ".";
    private static final String ZERO = "0";

    private static final int POINTER_LENGTH = 2;
    private static final int MAX_VALUE = 1000;

    Pattern mPattern = Pattern.compile("([0-9]|\\.)*");

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        String sourceText = source.toString();
        String destText = dest.toString();
        // Deletions arrive with an empty source, so returning empty lets them through.
        if (TextUtils.isEmpty(sourceText)) {
            return "";
        }
        Matcher matcher = mPattern.matcher(source);
        //已经输入小数点的情况下，只能输入数字
        if (destText.contains(POINTER)) {
            //只能输入数字和小数点
            if (!matcher.matches()) {
                return "";
            } else {
                if (POINTER.equals(sourceText)) { //只能输入一个小数点
                    return "";
                }
            }
            //验证输入金额的大小，小数点后一位或两位
            int index = destText.indexOf(POINTER);
            // Counts characters from the point to the edit position. For "12.34" with the cursor
            // at the end, 5 - 2 = 3 exceeds 2 and the keystroke is refused.
            int length = dend - index;
            if (length > POINTER_LENGTH) {
                return dest.subSequence(dstart, dend);
            }
        } else {
            //第一个不能输入小数点
            if (!matcher.matches()) {
                return "";
            } else {
                if (POINTER.equals(sourceText) && TextUtils.isEmpty(destText)) {
                    return "";
                }
            }
            //首位为0时只能输入小数点
            if (ZERO.equals(destText) && !POINTER.equals(sourceText)) {
                return "";
            }
        }

        // For "999" plus "9", the sum 9999 is refused, while "100" plus "0" gives exactly 1000 and
        // passes.
        double sumText = Double.parseDouble(destText+sourceText);
        if (sumText > MAX_VALUE) {
            return dest.subSequence(dstart, dend);
        }
        return dest.subSequence(dstart, dend) + sourceText;
    }
}
