// Stand-in for the ImagePicker library (com.lzy.imagepicker, not served in the API called): only the members this app calls.
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

import java.io.Serializable;

/**
 * Loads local image files for the picker (ImagePicker.setImageLoader).
 */
public interface ImageLoader extends Serializable {

    /**
     * A grid thumbnail of the file at path, about width x height px.
     */
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    /**
     * A large preview of the file at path.
     */
    void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height);

    void clearMemoryCache();
}
