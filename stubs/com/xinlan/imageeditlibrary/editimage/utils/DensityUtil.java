// Stand-in for the image-edit library (not served in the API called): only the members this app calls.
package com.xinlan.imageeditlibrary.editimage.utils;

import android.content.Context;

public class DensityUtil {

    /**
     * dp 转 px（四舍五入）
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
