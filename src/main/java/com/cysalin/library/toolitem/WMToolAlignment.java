/*
 * A paragraph tool whose three buttons stand for left (0), centre and right. It maps those values
 * to AlignmentSpan.Standard spans and back. createSpan and spanValue cover the same three values
 * both ways, so a span made for a value reads back as that value.
 */
package com.cysalin.library.toolitem;

import android.text.Layout;
import android.text.style.AlignmentSpan;

/**
 * 对齐: left, centre or right for the selected paragraphs. Left is the plain state (0).
 */
public class WMToolAlignment extends WMToolParagraphStyle {
    private static final int CENTER = 1;
    private static final int RIGHT = 2;

    @Override
    protected int[] buttonValues() {
        return new int[]{0, CENTER, RIGHT};
    }

    @Override
    protected CharSequence iconText(int buttonValue) {
        return buttonValue == CENTER ? "中" : buttonValue == RIGHT ? "右" : "左";
    }

    @Override
    protected boolean isStyleSpan(Object span) {
        return span instanceof AlignmentSpan;
    }

    @Override
    protected Object createSpan(int value) {
        return new AlignmentSpan.Standard(value == CENTER ? Layout.Alignment.ALIGN_CENTER
                : value == RIGHT ? Layout.Alignment.ALIGN_OPPOSITE : Layout.Alignment.ALIGN_NORMAL);
    }

    @Override
    protected int spanValue(Object span) {
        Layout.Alignment alignment = ((AlignmentSpan) span).getAlignment();
        return alignment == Layout.Alignment.ALIGN_CENTER ? CENTER
                : alignment == Layout.Alignment.ALIGN_OPPOSITE ? RIGHT : 0;
    }
}
