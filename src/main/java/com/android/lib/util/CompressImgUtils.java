/*
 * Compresses a list of images on one background thread. Each image is decoded with a power-of-two
 * sample size until its longer side is at most 1280 pixels, then written as JPEG at quality 80
 * into the compress folder under the cache directory. Each result is posted to the main thread
 * through the application's handler. An image that fails yields a null file, and deleteFile
 * removes outputs when they are no longer needed.
 */
package com.android.lib.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.android.lib.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * 图片压缩：按比例缩小到长边不超过MAX_SIDE，再以JPEG保存到TargetDir
 */
public class CompressImgUtils {
    /**
     * 压缩后图片的目录，在应用的缓存目录下
     */
    public static final String TargetDir = BaseApplication.getContext().getCacheDir().getAbsolutePath() + File.separator + "compress";

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    public interface OnCompressListener {
        /**
         * 每张图片压缩完在主线程回调一次，file为null表示该图片无法压缩
         */
        void onSuccess(File file, int position);
    }

    public static abstract class _OnCompressListener implements OnCompressListener {
    }

    /**
     * 在一个子线程里按顺序压缩，按同样的顺序回调，position是图片在paths中的下标
     */
    public static void compressImgByJpeg(Context context, List<String> paths, OnCompressListener listener) {
        new Thread(() -> {
            File dir = new File(TargetDir);
            dir.mkdirs();
            // One timestamp per batch plus the index makes names unique within a batch, for
            // example <time>_0.jpeg and <time>_1.jpeg.
            long time = System.currentTimeMillis();
            for (int i = 0; i < paths.size(); i++) {
                File file = compress(paths.get(i), new File(dir, time + "_" + i + ".jpeg"));
                // Copied to an effectively final local so that the posted lambda can capture it.
                int position = i;
                if (listener != null) {
                    BaseApplication.getMainHandler().post(() -> listener.onSuccess(file, position));
                }
            }
        }).start();
    }

    private static File compress(String path, File target) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            // A bounds-only decode returns no bitmap; a zero or negative size means the file could
            // not be read as an image.
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                return null;
            }
            int sampleSize = 1;
            // Example: a 4000x3000 image needs sampleSize 4. 4000/2 = 2000 is still above 1280 and
            // 4000/4 = 1000 is not, which gives about 1000x750.
            while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
                sampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                return null;
            }
            FileOutputStream fos = new FileOutputStream(target);
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, fos);
            fos.flush();
            fos.close();
            // The bitmap is freed after writing, because the caller receives only the file.
            bitmap.recycle();
            return target;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 删除文件或整个目录
     */
    public static void deleteFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        // A directory's contents are deleted first, because File.delete removes only empty
        // directories.
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFile(child);
                }
            }
        }
        file.delete();
    }
}
