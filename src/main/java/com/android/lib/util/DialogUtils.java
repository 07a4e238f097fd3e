/*
 * Shows a two-button AlertDialog and passes the cancel and confirm taps to an optional listener.
 * With a null listener, both buttons only close the dialog.
 */
package com.android.lib.util;

import android.app.AlertDialog;
import android.content.Context;

/**
 * 确定/取消对话框
 */
public class DialogUtils {

    public interface OnClickListener {
        void onPositive();

        void onNegative();
    }

    public static void showDialog(Context context, String title, String msg, OnClickListener onClickListener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setNegativeButton("取消", (dialog, which) -> {
                    // AlertDialog closes the dialog on either button by default; the listener only
                    // adds the callback.
                    if (onClickListener != null) {
                        onClickListener.onNegative();
                    }
                })
                .setPositiveButton("确定", (dialog, which) -> {
                    if (onClickListener != null) {
                        onClickListener.onPositive();
                    }
                })
                .show();
    }
}
