/*
 * Reports a notch by checking whether the window's root insets carry a DisplayCutout.
 */
package com.norralia.leifeng2.util;

import android.app.Activity;
import android.os.Build;
import android.view.WindowInsets;

/**
 * 刘海屏判断
 */
public class NotchUtils {

    /**
     * Android 9.0 及以上由系统给出的 DisplayCutout 判断；窗口还没有 insets 或更低版本时按没有刘海处理
     */
    public static boolean hasNotchScreen(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // getRootWindowInsets is null until the decor view is attached, so a call made earlier
            // reports no notch.
            WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
            return insets != null && insets.getDisplayCutout() != null;
        }
        return false;
    }
}
