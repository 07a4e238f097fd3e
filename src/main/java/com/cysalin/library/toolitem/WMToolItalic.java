/*
 * Italic tool: gives WMToolCharacterStyle the span it looks for and creates, a StyleSpan in
 * ITALIC, and an "I" icon drawn in italic.
 */
package com.cysalin.library.toolitem;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;

/**
 * 斜体
 */
public class WMToolItalic extends WMToolCharacterStyle {

    @Override
    protected boolean isStyleSpan(Object span) {
        // Only a style of exactly ITALIC counts, so a BOLD_ITALIC span is not taken as italic
        // here.
        return span instanceof StyleSpan && ((StyleSpan) span).getStyle() == Typeface.ITALIC;
    }

    @Override
    protected Object createSpan(int value) {
        return new StyleSpan(Typeface.ITALIC);
    }

    @Override
    protected int spanValue(Object span) {
        return 1;
    }

    @Override
    protected CharSequence iconText() {
        SpannableString text = new SpannableString("I");
        text.setSpan(new StyleSpan(Typeface.ITALIC), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }
}
