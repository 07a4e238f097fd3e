/*
 * Draws a horizontal progress bar inside the padding, from left to right: a thick reached line, a
 * percentage label, then a thin unreached line. setMax and setProgress only store values and
 * invalidate; onDraw works out every position from mProgress and mMax on each draw. The label
 * travels with the reached end, so the two lines share the width that is left after the text and
 * its two gaps.
 */
package com.android.lib.sdk.update;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 水平进度条，已完成部分和未完成部分之间显示百分比文字，例如"45%"
 */
public class NumberProgressBar extends View {
    private static final int REACHED_COLOR = 0xFFFE4F2B;
    private static final int UNREACHED_COLOR = 0xFFCCCCCC;

    private int mMax = 100;
    /**
     * After setProgress this stays between 0 and mMax.
     */
    private int mProgress = 0;

    private final Paint mReachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mUnreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Gap in pixels (3dp) placed on each side of the label.
     */
    private final float mTextOffset;

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mReachedPaint.setColor(REACHED_COLOR);
        mReachedPaint.setStrokeWidth(dp(2));
        mUnreachedPaint.setColor(UNREACHED_COLOR);
        mUnreachedPaint.setStrokeWidth(dp(1));
        mTextPaint.setColor(REACHED_COLOR);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
        mTextOffset = dp(3);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setMax(int max) {
        // A max of zero or below is ignored, so mMax stays positive and the divisions in onDraw
        // never divide by zero.
        if (max > 0) {
            mMax = max;
            invalidate();
        }
    }

    /**
     * 超出0到max的值按边界处理
     */
    public void setProgress(int progress) {
        // Clamps the value; with max 100, 150 becomes 100 and -5 becomes 0.
        mProgress = Math.max(0, Math.min(progress, mMax));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int textHeight = (int) (mTextPaint.descent() - mTextPaint.ascent());
        // The view is as tall as the label's ascent-to-descent span or the 2dp line, whichever is
        // larger, plus vertical padding.
        int height = Math.max(textHeight, (int) dp(2)) + getPaddingTop() + getPaddingBottom();
        // Takes the width the parent offers as it is; only the height is resolved against its
        // spec.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Integer division truncates, so progress 2 of max 3 gives 200 / 3 = 66, shown as "66%".
        String text = mProgress * 100 / mMax + "%";
        float textWidth = mTextPaint.measureText(text);
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float centerY = getHeight() / 2f;
        // The label and both gaps are taken out first so the label still fits at 100%. For
        // example, width 300, no padding, text width 30 and gap 6 give a bar width of 300 - 30 -
        // 12 = 258.
        float barWidth = right - left - textWidth - mTextOffset * 2;

        float reachedEnd = left + barWidth * mProgress / mMax;
        // At progress 0 the reached end equals left, so no reached line is drawn.
        if (reachedEnd > left) {
            canvas.drawLine(left, centerY, reachedEnd, centerY, mReachedPaint);
        }
        // At progress 0 there is no gap before the label, so the text starts right at the left
        // edge.
        float textStart = reachedEnd + (mProgress > 0 ? mTextOffset : 0);
        // Moves the baseline down by half of (descent + ascent) so the glyphs are centred on
        // centerY.
        canvas.drawText(text, textStart, centerY - (mTextPaint.descent() + mTextPaint.ascent()) / 2, mTextPaint);
        float unreachedStart = textStart + textWidth + mTextOffset;
        // At full progress this start works out to left + barWidth + textWidth + 2 gaps, which
        // equals right, so no unreached line is drawn.
        if (unreachedStart < right) {
            canvas.drawLine(unreachedStart, centerY, right, centerY, mUnreachedPaint);
        }
    }
}
