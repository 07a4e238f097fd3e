/*
 * Strikethrough tool: gives WMToolCharacterStyle StrikethroughSpan as the span it matches and
 * creates, and an "S" icon drawn struck through.
 */
package com.cysalin.library.toolitem;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;

/**
 * 删除线
 */
public class WMToolStrikethrough extends WMToolCharacterStyle {

    @Override
    protected boolean isStyleSpan(Object span) {
        // Every StrikethroughSpan counts, each with value 1, so the style is only on or off.
        return span instanceof StrikethroughSpan;
    }

    @Override
    protected Object createSpan(int value) {
        return new StrikethroughSpan();
    }

    @Override
    protected int spanValue(Object span) {
        return 1;
    }

    @Override
    protected CharSequence iconText() {
        SpannableString text = new SpannableString("S");
        text.setSpan(new StrikethroughSpan(), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }
}
