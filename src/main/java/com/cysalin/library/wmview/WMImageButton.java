/*
 * Draws a square tool-bar button whose icon is either a normal drawable or a piece of styled text.
 * The checked flag is kept apart from the view's own state. setChecked updates it together with
 * the selected state and a tinted background, so the three always agree. TextIcon lays the text
 * out once, at a fixed 24dp width, and draws it centred in whatever bounds the image view gives
 * it.
 */
package com.cysalin.library.wmview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.cysalin.library.util.WMUtil;

/**
 * Button of the editor's tool bar. It shows an icon (a drawable, or a short styled text drawn as
 * one) and a checked state, highlighted while the tool's style is on.
 */
public class WMImageButton extends AppCompatImageView {
    /**
     * ARGB colour: alpha 0x22 (34 of 255, about 13%) over black, a faint shade laid over whatever
     * is behind the button.
     */
    private static final int CHECKED_BACKGROUND = 0x22000000;

    private boolean checked;

    /**
     * Only a Context constructor exists, so the button is built in code. The 8dp padding keeps the
     * icon off the edges, and CENTER_INSIDE shrinks a large icon but never enlarges a small one.
     */
    public WMImageButton(Context context) {
        super(context);
        int padding = WMUtil.dp2px(context, 8);
        setPadding(padding, padding, padding, padding);
        setScaleType(ScaleType.CENTER_INSIDE);
        setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Setting selected as well lets a state-list drawable used as the icon react to the same
     * checked state.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
        setSelected(checked);
        setBackgroundColor(checked ? CHECKED_BACKGROUND : Color.TRANSPARENT);
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Uses the text, with any spans it carries (bold, colour, ...), as the icon.
     */
    public void setIconText(CharSequence text) {
        setImageDrawable(new TextIcon(getContext(), text));
    }

    private static class TextIcon extends Drawable {
        private final StaticLayout layout;
        private final int size;

        TextIcon(Context context, CharSequence text) {
            // The colour is fixed here, so spans in the text (such as a colour span) are what
            // change the look of single characters.
            TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
            paint.setColor(0xff333333);
            paint.setTextSize(WMUtil.dp2px(context, 16));
            size = WMUtil.dp2px(context, 24);
            // Text wider than size wraps onto more lines and makes layout.getHeight() grow, while
            // the intrinsic size stays square.
            layout = new StaticLayout(text, paint, size, Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            // Restoring to the saved count undoes the translate, so later drawing on the same
            // canvas is not shifted.
            int save = canvas.save();
            // Centres the layout in the bounds. For example, bounds 88px wide with size 48 give a
            // left offset of (88 - 48) / 2 = 20.
            canvas.translate(getBounds().left + (getBounds().width() - size) / 2f,
                    getBounds().top + (getBounds().height() - layout.getHeight()) / 2f);
            layout.draw(canvas);
            canvas.restoreToCount(save);
        }

        @Override
        public int getIntrinsicWidth() {
            return size;
        }

        @Override
        public int getIntrinsicHeight() {
            return size;
        }

        @Override
        public void setAlpha(int alpha) {
            // Alpha and colour filter go to the layout's own paint, because that paint is what
            // draws the text.
            layout.getPaint().setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            layout.getPaint().setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Anti-aliased text on an unfilled background leaves partly transparent pixels.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
