package com.android.lib.sdk.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

/**
 * Glide target that shows only the top of tall portrait images: when the bitmap is taller than iv
 * and narrower than it is tall, it keeps a full-width strip of iv's height with FIT_XY, so
 * 720x1600 into a 400-pixel view gives 720x400; otherwise the whole bitmap is shown with
 * CENTER_CROP. Sizes are read from iv, not from the view given to the superclass.
 */
final class ImageloaderTarget extends BitmapImageViewTarget {
    final ImageView iv;

    ImageloaderTarget(ImageView view, ImageView iv) {
        super(view);
        this.iv = iv;
    }

    @Override
    protected void setResource(Bitmap resource) {
        if (resource.getHeight() > iv.getHeight() && resource.getWidth() < resource.getHeight()) {
            Bitmap bitmap2 = Bitmap.createBitmap(resource, 0, 0, resource.getWidth(), iv.getHeight());
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            iv.setImageBitmap(bitmap2);
        } else {
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iv.setImageBitmap(resource);
        }
    }
}
