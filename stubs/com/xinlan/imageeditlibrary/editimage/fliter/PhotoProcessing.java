// Stand-in for the image-edit library (not served in the API called): only the members this app calls.
package com.xinlan.imageeditlibrary.editimage.fliter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * 滤镜：按序号给图片套一个颜色矩阵。序号与 R.array.filters 的名字一一对应：
 * 0 原图，1 黑白，2 怀旧，3 暖色，4 冷色，5 鲜艳，6 淡雅，7 明亮。
 */
public class PhotoProcessing {

    private static final float[][] FILTERS = {
            null,
            // 黑白
            {0.299f, 0.587f, 0.114f, 0, 0,
                    0.299f, 0.587f, 0.114f, 0, 0,
                    0.299f, 0.587f, 0.114f, 0, 0,
                    0, 0, 0, 1, 0},
            // 怀旧
            {0.393f, 0.769f, 0.189f, 0, 0,
                    0.349f, 0.686f, 0.168f, 0, 0,
                    0.272f, 0.534f, 0.131f, 0, 0,
                    0, 0, 0, 1, 0},
            // 暖色
            {1.1f, 0, 0, 0, 15,
                    0, 1.0f, 0, 0, 5,
                    0, 0, 0.85f, 0, -10,
                    0, 0, 0, 1, 0},
            // 冷色
            {0.85f, 0, 0, 0, -10,
                    0, 1.0f, 0, 0, 5,
                    0, 0, 1.15f, 0, 15,
                    0, 0, 0, 1, 0},
            // 鲜艳
            saturation(1.6f),
            // 淡雅
            saturation(0.5f),
            // 明亮
            {1.15f, 0, 0, 0, 20,
                    0, 1.15f, 0, 0, 20,
                    0, 0, 1.15f, 0, 20,
                    0, 0, 0, 1, 0},
    };

    /**
     * @param bitmap 原图（不会被修改）
     * @param index  滤镜序号
     * @return 处理后的新图；序号 0 或没有对应滤镜时返回原图
     */
    public static Bitmap filterPhoto(Bitmap bitmap, int index) {
        if (bitmap == null || index <= 0 || index >= FILTERS.length) {
            return bitmap;
        }
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(FILTERS[index])));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return result;
    }

    private static float[] saturation(float sat) {
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(sat);
        return cm.getArray();
    }
}
