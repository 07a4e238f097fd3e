/*
 * Eagerly created singleton that empties Glide's memory cache on the main thread, posting there
 * when called from another thread. It empties the disk cache on a new background thread.
 */
package com.android.lib.util;

import android.content.Context;
import android.os.Looper;

import com.android.lib.BaseApplication;
import com.bumptech.glide.Glide;

/**
 * Glide图片缓存
 */
public class GlideCacheUtil {
    private static final GlideCacheUtil INSTANCE = new GlideCacheUtil();

    private GlideCacheUtil() {
    }

    public static GlideCacheUtil getInstance() {
        return INSTANCE;
    }

    /**
     * 清除内存缓存和磁盘缓存。内存缓存只能在主线程清，磁盘缓存只能在子线程清
     */
    public void clearImageAllCache(Context context) {
        // The application context is used so that the posted work and the thread hold no reference
        // to the caller's context.
        final Context appContext = context.getApplicationContext();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Glide.get(appContext).clearMemory();
        } else {
            BaseApplication.getMainHandler().post(() -> Glide.get(appContext).clearMemory());
        }
        new Thread(() -> Glide.get(appContext).clearDiskCache()).start();
    }
}
