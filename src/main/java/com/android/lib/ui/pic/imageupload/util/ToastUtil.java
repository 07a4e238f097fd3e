/*
 * Keeps the last Toast in a static field so each new message cancels the one on screen instead of
 * waiting behind it.
 */
package com.android.lib.ui.pic.imageupload.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 复用同一个Toast，新的提示替换正在显示的提示
 */
public class ToastUtil {
    private static Toast mToast;

    public static void showToast(Context context, String msg) {
        if (mToast != null) {
            mToast.cancel();
        }
        // Uses the application context, so the static field does not keep an activity alive.
        mToast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        mToast.show();
    }

    public static void cancelToast() {
        if (mToast != null) {
            mToast.cancel();
            // Set to null so the next showToast has nothing to cancel.
            mToast = null;
        }
    }
}
