/*
 * Wraps android.util.Log with one fixed tag. A static debug flag, false until init is called,
 * gates d, i, e and json, while nD always writes.
 */
package com.android.lib.util;

import android.util.Log;

/**
 * 日志工具：d、i、e、json只在init(true)之后输出，nD总是输出
 */
public class LogUtils {
    private static final String TAG = "LogUtils";
    private static boolean isDebug = false;

    public static void init(boolean debug) {
        isDebug = debug;
    }

    public static void d(String msg) {
        if (isDebug) {
            // String.valueOf turns a null message into the text "null" before it reaches Log.
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void i(String msg) {
        if (isDebug) {
            Log.i(TAG, String.valueOf(msg));
        }
    }

    public static void e(String msg, Throwable tr) {
        if (isDebug) {
            Log.e(TAG, String.valueOf(msg), tr);
        }
    }

    /**
     * 格式化后输出json
     */
    public static void json(String json) {
        if (isDebug) {
            // Formatting runs only when debug is on, so formatJson costs nothing otherwise.
            Log.d(TAG, JsonUtils.formatJson(String.valueOf(json)));
        }
    }

    /**
     * 不受调试开关控制
     */
    public static void nD(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
