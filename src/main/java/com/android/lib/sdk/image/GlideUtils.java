/*
 * Static wrappers around Glide that load a URL or drawable into an ImageView with placeholder and
 * error drawables, plus circular, rounded-corner and top-cropped variants and cache clearing. Each
 * loader returns at once when the view is null. The circle and round variants decode to a Bitmap
 * and wrap it in a RoundedBitmapDrawable inside a BitmapImageViewTarget, while load2 fetches
 * through a SimpleTarget, crops off the UI thread and posts the result back through the
 * application's main handler.
 */
package com.android.lib.sdk.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.android.lib.BaseApplication;
import com.android.lib.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GlideUtils {
    /**
     * Uses the progress bar drawable as both placeholder and error, with all versions cached on
     * disk and the memory cache left on.
     */
    public static void load(final Context context, String url, final ImageView iv) {
        if (iv == null)
            return;
        Glide.with(context).load(url).asBitmap().skipMemoryCache(false).error(R.drawable.progress_bar_bg).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.progress_bar_bg).into(iv);
    }

    /**
     * Shows the top part of a tall image: when the bitmap is at least as tall as the view, only a
     * top strip of the view's height is kept.
     */
    public static void load2(final Context context, final String url, final ImageView iv) {
        if (iv == null)
            return;
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        final SimpleTarget target = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                // Example: a 1080x2400 bitmap in a view 600 pixels high yields a 1080x600 crop
                // from the top edge, shown with FIT_XY.
                if (resource.getHeight() >= iv.getHeight()) {
                    iv.setScaleType(ImageView.ScaleType.FIT_XY);
                    // Cropping and PNG encoding run on a new single-thread executor; shutdown
                    // right after submit lets that task finish and then lets the thread end.
                    ExecutorService es = Executors.newSingleThreadExecutor();
                    es.submit(() -> {
                        Bitmap bitmap2 = Bitmap.createBitmap(resource, 0, 0, resource.getWidth(), iv.getHeight());
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        bitmap2.compress(Bitmap.CompressFormat.PNG, 100, stream);
                        byte[] bytes = stream.toByteArray();
                        // Glide requests must start on the main thread, so the encoded bytes are
                        // handed back through the main handler and loaded as a new request.
                        BaseApplication.getMainHandler().post(()->{
                            Glide.with(context).load(bytes).into(iv);
                        });
                    });
                    es.shutdown();
                } else {
                    // A bitmap shorter than the view is loaded again through load, keeping the
                    // CENTER_CROP scale type set above.
                    load(context, url, iv);
                }
            }
        };
        Glide.with(context).load(url).asBitmap().skipMemoryCache(false).error(R.drawable.progress_bar_bg).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.progress_bar_bg)
                .into(target);
    }

    /**
     * Uses the logo drawable as both placeholder and error.
     */
    public static void loadNoCache(final Context context, String url, final ImageView iv) {
        if (iv == null)
            return;
        loadNoCache(context, url, iv, R.drawable.logo, R.drawable.logo);
    }

    public static void loadNoCache(final Context context, String url, final ImageView iv, int defResId, int errResId) {
        if (iv == null)
            return;
        // DiskCacheStrategy.NONE bypasses only the disk cache; skipMemoryCache(false) still allows
        // memory caching, and crossFade animates the change.
        Glide.with(context).load(url).crossFade().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.NONE).error(errResId).placeholder(defResId).into(iv);
    }

    public static void loadCricle(final Context context, String url, final ImageView iv) {
        if (iv == null)
            return;
        // centerCrop is applied before setResource, so the circle is cut from the already cropped
        // bitmap; no error drawable is set here, unlike loadCricle2.
        Glide.with(context).load(url).asBitmap().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.default_circle_bg).centerCrop().into(new BitmapImageViewTarget(iv) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                circularBitmapDrawable.setCircular(true);
                iv.setImageDrawable(circularBitmapDrawable);
            }
        });
    }

    public static void loadCricle2(final Context context, String url, final ImageView iv) {
        if (iv == null)
            return;
        Glide.with(context).load(url).asBitmap().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.logo).error(R.drawable.logo).centerCrop().into(new BitmapImageViewTarget(iv) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                circularBitmapDrawable.setCircular(true);
                iv.setImageDrawable(circularBitmapDrawable);
            }
        });
    }

    public static void loadCricleMine(Context context, String url, final ImageView iv) {
        if (iv == null)
            return;
        // No disk cache strategy is set, so Glide's default applies.
        Glide.with(context).load(url).asBitmap().skipMemoryCache(false).placeholder(R.drawable.logo).error(R.drawable.logo).centerCrop().into(new BitmapImageViewTarget(iv) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                circularBitmapDrawable.setCircular(true);
                iv.setImageDrawable(circularBitmapDrawable);
            }
        });
    }

    /**
     * The resource itself also serves as the error drawable.
     */
    public static void load(final Context context, final ImageView iv, final int resId) {
        if (iv == null)
            return;
        Glide.with(context).load(resId).crossFade().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).error(resId).placeholder(R.drawable.progress_bar_bg).into(iv);
    }

    public static void loadRound(Context context, String url, final ImageView iv) {
        if (iv == null)
            return;
        //如果要使用圆角效果，必须先转成Bitmap，然后用RoundedBitmapDrawableFactory进行处理
        Glide.with(context).load(url).asBitmap().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.progress_bar_bg).centerCrop().into(new BitmapImageViewTarget(iv) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                // The corner radius of 50 is in pixels and is applied to the bitmap after
                // centerCrop.
                circularBitmapDrawable.setCornerRadius(50);
                iv.setImageDrawable(circularBitmapDrawable);

            }
        });

    }

    /**
     * Fades the view from transparent to opaque over 300 ms and keeps the end state; any running
     * animation is cleared first.
     */
    protected static void startAnim(ImageView iv) {
        if (iv == null)
            return;
        iv.clearAnimation();
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setDuration(300);
        alphaAnimation.setInterpolator(new LinearInterpolator());
        iv.startAnimation(alphaAnimation);
    }

    public static boolean clearAllCache(final Context context) {
        try {
            // Glide's clearDiskCache must not run on the main thread, so from the main thread it
            // runs on a new thread and true is returned before it finishes.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(context).clearDiskCache();
                    }
                }).start();
            } else {
                Glide.get(context).clearDiskCache();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Glide's clearMemory must run on the main thread; from any other thread nothing is cleared
     * and false is returned.
     */
    public static boolean clearCacheMemory(final Context context) {
        try {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Glide.get(context).clearMemory();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
