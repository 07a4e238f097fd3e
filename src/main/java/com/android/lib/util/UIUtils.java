/*
 * Two view helpers. One adds strike-through and anti-aliasing flags to a TextView's paint. The
 * other turns a Drawable into a Bitmap, either by returning a BitmapDrawable's own bitmap or by
 * drawing the drawable onto a new ARGB_8888 bitmap.
 */
package com.android.lib.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

/**
 * 控件相关工具
 */
public class UIUtils {

    /**
     * 文字加删除线
     */
    public static void drawStrikethrough(TextView textView) {
        // The flags are ORed onto the current ones, so other paint flags stay set.
        textView.getPaint().setFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * Drawable转Bitmap，按Drawable的固有尺寸绘制
     */
    public static Bitmap drawable2Bitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            // The drawable's own bitmap is returned, not a copy, so changing it changes the
            // drawable too.
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // getIntrinsicWidth is -1 for drawables without a size, such as a colour. The floor of 1
        // keeps createBitmap from getting a non-positive size and gives a 1×1 bitmap.
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
