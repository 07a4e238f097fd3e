/*
 * Quote tool on WMToolParagraphStyle, with one button for value 1 and a QuoteSpan over each quoted
 * paragraph.
 */
package com.cysalin.library.toolitem;

import android.text.style.QuoteSpan;

/**
 * 引用: sets the selected paragraphs off as a quote, or back.
 */
public class WMToolQuote extends WMToolParagraphStyle {

    @Override
    protected int[] buttonValues() {
        return new int[]{1};
    }

    @Override
    protected CharSequence iconText(int buttonValue) {
        return "“";
    }

    @Override
    protected boolean isStyleSpan(Object span) {
        return span instanceof QuoteSpan;
    }

    @Override
    protected Object createSpan(int value) {
        return new QuoteSpan();
    }

    @Override
    protected int spanValue(Object span) {
        // Any QuoteSpan counts as value 1, whatever made it.
        return 1;
    }
}
