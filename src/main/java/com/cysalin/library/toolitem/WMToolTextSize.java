/*
 * Text size tool: gives WMToolCharacterStyle size names and values, and works with
 * AbsoluteSizeSpans whose size is the value.
 */
package com.cysalin.library.toolitem;

import android.text.style.AbsoluteSizeSpan;

/**
 * 字号: picks a text size in dp from a list, or the default size.
 */
public class WMToolTextSize extends WMToolCharacterStyle {
    private static final String[] NAMES = {"默认", "小", "大", "特大"};
    private static final int[] SIZES = {0, 12, 20, 24};

    @Override
    protected boolean isStyleSpan(Object span) {
        return span instanceof AbsoluteSizeSpan;
    }

    @Override
    protected Object createSpan(int value) {
        // The true flag makes the size dp, so SIZES are dp values, and WMHtml writes them
        // unchanged as font-size.
        return new AbsoluteSizeSpan(value, true);
    }

    @Override
    protected int spanValue(Object span) {
        return ((AbsoluteSizeSpan) span).getSize();
    }

    @Override
    protected String[] choiceNames() {
        return NAMES;
    }

    @Override
    protected int[] choiceValues() {
        return SIZES;
    }

    @Override
    protected CharSequence iconText() {
        return "T";
    }
}
