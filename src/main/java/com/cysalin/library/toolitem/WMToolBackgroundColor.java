/*
 * Gives the character-style tool BackgroundColorSpan as its span kind. NAMES and COLORS are
 * parallel lists offered in a dialog, and the chosen colour itself becomes the tool's value. The
 * first entry's value 0 is the off state: it removes colour spans from the selection instead of
 * adding one.
 */
package com.cysalin.library.toolitem;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;

/**
 * 背景颜色: marks text with a colour from a list, or removes the mark.
 */
public class WMToolBackgroundColor extends WMToolCharacterStyle {
    private static final String[] NAMES = {"无", "黄色", "绿色", "蓝色", "粉色", "灰色"};
    /**
     * Must match NAMES in length and order, since picking name i sets COLORS[i].
     */
    private static final int[] COLORS = {0, 0xfffff59d, 0xffc5e1a5, 0xff90caf9, 0xfff48fb1, 0xffe0e0e0};

    @Override
    protected boolean isStyleSpan(Object span) {
        return span instanceof BackgroundColorSpan;
    }

    @Override
    protected Object createSpan(int value) {
        return new BackgroundColorSpan(value);
    }

    @Override
    protected int spanValue(Object span) {
        // The colour is read back as the value, so a span whose colour is not in the list still
        // shows the button as checked.
        return ((BackgroundColorSpan) span).getBackgroundColor();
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
        // The icon previews the style using the first real colour in the list.
        text.setSpan(new BackgroundColorSpan(0xfffff59d), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }
}
