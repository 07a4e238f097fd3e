/*
 * Text colour tool: gives WMToolCharacterStyle a list of names and colour values, and works with
 * ForegroundColorSpans whose colour int is the value.
 */
package com.cysalin.library.toolitem;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * 文字颜色: picks a colour from a list, or the default colour.
 */
public class WMToolTextColor extends WMToolCharacterStyle {
    private static final String[] NAMES = {"默认", "红色", "橙色", "黄色", "绿色", "蓝色", "紫色", "灰色"};
    /**
     * Paired with NAMES by index, so both arrays must keep the same length and order; the first
     * name pairs with 0.
     */
    private static final int[] COLORS = {0, 0xffe53935, 0xfffb8c00, 0xfffdd835, 0xff43a047, 0xff1e88e5, 0xff8e24aa, 0xff9e9e9e};

    @Override
    protected boolean isStyleSpan(Object span) {
        return span instanceof ForegroundColorSpan;
    }

    @Override
    protected Object createSpan(int value) {
        return new ForegroundColorSpan(value);
    }

    @Override
    protected int spanValue(Object span) {
        // The full ARGB int is read back, so a span matches a COLORS entry only when the colours
        // are equal.
        return ((ForegroundColorSpan) span).getForegroundColor();
    }

    @Override
    protected String[] choiceNames() {
        return NAMES;
    }

    @Override
    protected int[] choiceValues() {
        return COLORS;
    }

    @Override
    protected CharSequence iconText() {
        SpannableString text = new SpannableString("A");
        text.setSpan(new ForegroundColorSpan(0xffe53935), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }
}
