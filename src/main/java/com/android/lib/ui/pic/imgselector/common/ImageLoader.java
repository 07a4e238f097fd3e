package com.android.lib.ui.pic.imgselector.common;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads a local picture into a cell of the selector.
 */
public interface ImageLoader {
    void displayImage(Context context, String path, ImageView imageView);
}
