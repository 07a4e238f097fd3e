/*
 * Shows or hides the soft keyboard for an activity. Both methods take the focused view, or the
 * window's decor view when nothing has focus, and hand it to the InputMethodManager.
 */
package com.android.lib.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘显示/隐藏
 */
public class KeyBoardUtil {

    /**
     * 给当前获得焦点的控件（没有时为整个窗口）弹出软键盘
     */
    public static void showKeyBoard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        // The lambda needs an effectively final variable, so the chosen view is copied here.
        final View target = view;
        final InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // 窗口获得焦点后才能弹出，所以放到下一次消息循环
        target.post(() -> imm.showSoftInput(target, 0));
    }

    public static void hideKeyBoard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding goes by window token, so any view in the window would do; the decor view fallback
        // covers the case with no focused view.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
