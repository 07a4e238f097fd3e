/*
 * Draws a placeholder picture with a white "Loading... 0%" caption until setDrawable supplies
 * another drawable, then draws only that one. The constructor reads the placeholder resource's
 * pixel size once into w and h, and that size fixes the placeholder's bounds, this drawable's
 * bounds and the caption position.
 */
package com.cysalin.library.wmview;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import jp.wasabeef.richeditor.R;

public class WMDrawable extends BitmapDrawable {
    protected Drawable defaultDrawable;
    private Drawable mDrawable;
    private Context mContext;
    protected int w, h;

    public WMDrawable(Context context) {
        this.mContext = context;
        defaultDrawable = context.getResources().getDrawable(R.drawable.icon_text_picture);
        // Decoding with inJustDecodeBounds fills outWidth and outHeight without allocating a
        // bitmap, so only the size is read here.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(mContext.getResources(), R.drawable.icon_text_picture, options);
        w = options.outWidth;
        h = options.outHeight;
        defaultDrawable.setBounds(0, 0, w, h);
        // This drawable gets the same bounds as the placeholder, so whatever hosts it lays it out
        // at the placeholder size.
        this.setBounds(new Rect(0, 0, w, h));
    }

    @Override
    public void draw(Canvas canvas) {
        Drawable drawable = mDrawable == null ? defaultDrawable : mDrawable;
        boolean isDefaultDrawable = mDrawable == null;
        if (drawable != null) {
            drawable.draw(canvas);
            if (isDefaultDrawable) {
                Paint paint = new Paint();
                paint.setColor(Color.WHITE);
                paint.setTextSize(30);
                Rect bounds = new Rect();
                String text = "Loading... 0%";
                paint.getTextBounds(text, 0, text.length(), bounds);
                float textW = bounds.width();
                float textH = bounds.height();
                // The caption is centred horizontally: for text width 150 and w 300, x = (300 -
                // 150) / 2 = 75. Text wider than w starts at x = 0.
                textW = textW < w ? (w - textW) / 2 : 0;
                // The baseline is h / 2 using integer division (h 201 gives 100), or 0 when the
                // text is taller than h.
                textH = textH < h ? (h / 2) : 0;
                canvas.drawText(text, 0, text.length(), textW, textH, paint);
            }
        }
    }

    /**
     * Passing null brings back the placeholder and caption. Nothing here calls invalidate, so the
     * caller must trigger any redraw.
     */
    public void setDrawable(Drawable drawable) {
        this.mDrawable = drawable;
    }

}
