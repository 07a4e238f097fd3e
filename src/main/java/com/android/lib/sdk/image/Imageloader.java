package com.android.lib.sdk.image;

import android.content.Context;
import android.widget.ImageView;

/**
 * Hides GlideUtils.load2, so Imageloader.load2 does the plain cached load without any top
 * cropping.
 */
public class Imageloader extends GlideUtils {
    public static void load2(Context context, String url, ImageView iv) {
        load(context,url, iv);
    }
}
