package com.cysalin.library.span;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.style.ImageSpan;

/**
 * A picture in the editor's text. Its source (the uri or url it was loaded from) becomes the src
 * of the img tag when the text is written as HTML.
 */
public class WMImageSpan extends ImageSpan {

    /**
     * Where a picture given to the editor comes from.
     */
    public enum ImageType {
        URI, URL, RES
    }

    public WMImageSpan(Context context, Bitmap bitmap, Uri uri) {
        super(toDrawable(context, bitmap), uri.toString());
    }

    public WMImageSpan(Context context, Bitmap bitmap, String url) {
        super(toDrawable(context, bitmap), url);
    }

    public WMImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    /**
     * Sized in bitmap pixels, as the bitmap is already scaled to the editor's width.
     */
    private static Drawable toDrawable(Context context, Bitmap bitmap) {
        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        return drawable;
    }
}
