/*
 * Underline tool: gives WMToolCharacterStyle UnderlineSpan as the span it matches and creates, and
 * a "U" icon drawn underlined.
 */
package com.cysalin.library.toolitem;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;

/**
 * 下划线
 */
public class WMToolUnderline extends WMToolCharacterStyle {

    @Override
    protected boolean isStyleSpan(Object span) {
        return span instanceof UnderlineSpan;
    }

    @Override
    protected Object createSpan(int value) {
        return new UnderlineSpan();
    }

    @Override
    protected int spanValue(Object span) {
        // Every UnderlineSpan counts as value 1, so the style is only on or off.
        return 1;
    }

    @Override
    protected CharSequence iconText() {
        SpannableString text = new SpannableString("U");
        text.setSpan(new UnderlineSpan(), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }
}
