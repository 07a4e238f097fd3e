/*
 * Builds styled text one segment at a time in a single SpannableStringBuilder. The setXxx calls
 * only record a style. applyLast puts the recorded styles onto [mStart, mEnd) of the latest
 * segment and then clears them. It runs before each new segment and in create. Styles must
 * therefore be set after append or appendImage to reach that segment; styles set before the first
 * segment, or after an empty one, are dropped.
 */
package com.android.lib.util;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;

/**
 * 分段拼接富文本：append/appendImage开始新的一段，setXxx作用于最后一段，create得到结果
 */
public class SpanUtils {
    private final Context mContext;
    private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();

    // 当前段的起止位置和样式
    private int mStart;
    /**
     * When mEnd equals mStart there is no segment to style.
     */
    private int mEnd;
    private int mForegroundColor;
    private boolean hasForegroundColor;
    private boolean isBold;
    private ClickableSpan mClickSpan;

    public SpanUtils(Context context) {
        mContext = context;
    }

    public SpanUtils append(CharSequence text) {
        // The previous segment's recorded styles are applied first, while mStart and mEnd still
        // point at it.
        applyLast();
        mStart = mBuilder.length();
        // A null text adds nothing, which leaves an empty segment that later styles skip.
        mBuilder.append(text == null ? "" : text);
        mEnd = mBuilder.length();
        return this;
    }

    /**
     * align取DynamicDrawableSpan的对齐方式：0底部，1基线，2居中
     */
    public SpanUtils appendImage(int resourceId, int align) {
        applyLast();
        mStart = mBuilder.length();
        // 图片占一个字符（对象替换符）的位置
        mBuilder.append("\uFFFC");
        mEnd = mBuilder.length();
        // Only the image span is set here. Colour, bold and click styles set afterwards still land
        // on the placeholder character through applyLast.
        mBuilder.setSpan(new ImageSpan(mContext, resourceId, align), mStart, mEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpanUtils setForegroundColor(int color) {
        mForegroundColor = color;
        hasForegroundColor = true;
        return this;
    }

    public SpanUtils setBold() {
        isBold = true;
        return this;
    }

    public SpanUtils setClickSpan(ClickableSpan clickSpan) {
        mClickSpan = clickSpan;
        return this;
    }

    public SpannableStringBuilder create() {
        applyLast();
        // Returns the builder itself, so appends after create also change the text already
        // returned.
        return mBuilder;
    }

    /**
     * 把记下的样式加到当前段上。点击span先加，颜色后加，所以颜色覆盖点击span的链接色
     */
    private void applyLast() {
        if (mEnd > mStart) {
            if (mClickSpan != null) {
                mBuilder.setSpan(mClickSpan, mStart, mEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (hasForegroundColor) {
                mBuilder.setSpan(new ForegroundColorSpan(mForegroundColor), mStart, mEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (isBold) {
                mBuilder.setSpan(new StyleSpan(Typeface.BOLD), mStart, mEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // Collapsing the range to the end makes a second applyLast, such as a repeated create,
        // style nothing twice.
        mStart = mEnd = mBuilder.length();
        hasForegroundColor = false;
        isBold = false;
        mClickSpan = null;
    }
}
