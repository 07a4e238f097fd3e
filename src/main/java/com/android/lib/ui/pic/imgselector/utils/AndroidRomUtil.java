package com.android.lib.ui.pic.imgselector.utils;

import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * Tells which vendor system the device runs.
 */
public class AndroidRomUtil {
    private static final String KEY_EMUI_VERSION = "ro.build.version.emui";

    /**
     * True on Huawei's EMUI, which sets a version system property of its own.
     */
    public static boolean isEMUI() {
        return !TextUtils.isEmpty(getSystemProperty(KEY_EMUI_VERSION));
    }

    private static String getSystemProperty(String key) {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class);
            return (String) get.invoke(null, key);
        } catch (Exception e) {
            return null;
        }
    }
}
