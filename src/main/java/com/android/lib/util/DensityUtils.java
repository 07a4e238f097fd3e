/*
 * Converts between dp and pixels and reads the sizes of the screen and system bars. Each value is
 * computed fresh from the current resources or display.
 */
package com.android.lib.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * 尺寸换算与屏幕尺寸
 */
public class DensityUtils {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive values to the nearest pixel: 10dp at density
        // 2.75 is 27.5, which becomes 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 按系统的屏幕密度换算，不需要Context
     */
    public static int dpToPx(float dp) {
        // Uses the system-wide display metrics, not those of a particular Context.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 屏幕实际宽度（像素）
     */
    public static int getDisplayWidth(Context context) {
        return getRealMetrics(context).widthPixels;
    }

    /**
     * 屏幕实际高度（像素），包含状态栏和导航栏
     */
    public static int getDisplayHeight(Context context) {
        return getRealMetrics(context).heightPixels;
    }

    private static DisplayMetrics getRealMetrics(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // getRealMetrics reports the full display, including the areas that system bars cover.
        wm.getDefaultDisplay().getRealMetrics(dm);
        return dm;
    }

    /**
     * 系统导航栏高度，没有该尺寸时为0
     */
    public static int getNavigationBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the platform does not define this dimension.
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static int getStatusBarHeight(Context context) {
        return ScreenUtils.getStatusBarHeight(context);
    }
}
