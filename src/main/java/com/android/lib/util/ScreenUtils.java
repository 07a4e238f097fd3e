/*
 * Reads screen sizes in pixels. Width and height come from the resources' display metrics, the
 * full height from the display's real metrics, and the status bar height from the platform's
 * dimension resource.
 */
package com.android.lib.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * 屏幕尺寸
 */
public class ScreenUtils {

    /**
     * 应用可用的屏幕宽度（像素）
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 应用可用的屏幕高度（像素），不含导航栏
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 屏幕实际高度（像素），包含状态栏和导航栏
     */
    public static int getScreenHeight2(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // getRealMetrics fills dm with the whole display size, unlike the resource metrics used by
        // the two methods above.
        wm.getDefaultDisplay().getRealMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * 状态栏高度，没有该尺寸时为0
     */
    public static int getStatusBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when no such resource exists, so the height falls back to 0.
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
