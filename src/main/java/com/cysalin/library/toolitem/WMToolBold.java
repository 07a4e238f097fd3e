/*
 * Bold toggle for the character-style tool. Only a StyleSpan with BOLD counts as its span, and
 * each such span reads as value 1.
 */
package com.cysalin.library.toolitem;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;

/**
 * 粗体
 */
public class WMToolBold extends WMToolCharacterStyle {

    @Override
    protected boolean isStyleSpan(Object span) {
        // Italic or bold-italic StyleSpans do not match, so this tool never removes or joins them.
        return span instanceof StyleSpan && ((StyleSpan) span).getStyle() == Typeface.BOLD;
    }

    @Override
    protected Object createSpan(int value) {
        // The value is ignored because the tool only ever sets one kind of bold span.
        return new StyleSpan(Typeface.BOLD);
    }

    @Override
    protected int spanValue(Object span) {
        return 1;
    }

    @Override
    protected CharSequence iconText() {
        SpannableString text = new SpannableString("B");
        text.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }
}
