/*
 * Bulleted-list tool on WMToolParagraphStyle, with one button for value 1 and one BulletSpan per
 * bulleted paragraph.
 */
package com.cysalin.library.toolitem;

import android.text.style.BulletSpan;

/**
 * 无序列表: puts a bullet before each selected paragraph, or takes it away.
 */
public class WMToolListBullet extends WMToolParagraphStyle {
    /**
     * Gap between the bullet and the text; WMHtml gives BulletSpan the same 24 when it reads an
     * li.
     */
    private static final int GAP_WIDTH = 24;

    @Override
    protected int[] buttonValues() {
        return new int[]{1};
    }

    @Override
    protected CharSequence iconText(int buttonValue) {
        return "•";
    }

    @Override
    protected boolean isStyleSpan(Object span) {
        return span instanceof BulletSpan;
    }

    @Override
    protected Object createSpan(int value) {
        return new BulletSpan(GAP_WIDTH);
    }

    @Override
    protected int spanValue(Object span) {
        return 1;
    }
}
