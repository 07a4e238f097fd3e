// Stand-in for the ImagePicker library (com.lzy.imagepicker, not served in the API called): only the members this app calls.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

/**
 * One picked image, as returned by ImageGridActivity under ImagePicker.EXTRA_RESULT_ITEMS.
 */
public class ImageItem implements Serializable {
    public String name;
    public String path;
    public long size;
    public String mimeType;
    public long addTime;
}
