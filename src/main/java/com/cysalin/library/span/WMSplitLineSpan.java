package com.cysalin.library.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.text.style.ReplacementSpan;

/**
 * A horizontal rule: draws a thin line across the given width in place of the character it
 * covers. Written as hr in HTML.
 */
public class WMSplitLineSpan extends ReplacementSpan {
    private static final int LINE_COLOR = 0xffcccccc;

    private final int width;

    public WMSplitLineSpan(int width) {
        this.width = width;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (fm != null) {
            paint.getFontMetricsInt(fm);
        }
        return width;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        int color = paint.getColor();
        float strokeWidth = paint.getStrokeWidth();
        paint.setColor(LINE_COLOR);
        paint.setStrokeWidth(2);
        float centerY = (top + bottom) / 2f;
        canvas.drawLine(x, centerY, x + width, centerY, paint);
        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth);
    }
}
