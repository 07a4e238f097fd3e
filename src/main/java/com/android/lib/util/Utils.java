/*
 * Assorted helpers: clipboard copy with a toast, phone number masking, HTML tag stripping, version
 * name, two-decimal formatting, a manufacturer check, and 0 to 99 in Chinese numerals.
 * isFastDoubleClick keeps the time of the last accepted call in static state shared by every
 * caller in the process.
 */
package com.android.lib.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;

import java.util.Locale;

/**
 * 常用工具
 */
public class Utils {
    private static final long DOUBLE_CLICK_TIME = 500;
    /**
     * Updated only when a call is accepted. A run of rapid calls therefore keeps returning true
     * until 500 ms have passed since the last accepted one.
     */
    private static long lastClickTime;

    /**
     * 复制到剪贴板并提示
     */
    public static void copyToClipboard(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        ToastUtils.toast(context, "已复制到剪贴板");
    }

    /**
     * 手机号中间4位用*代替，例如13812345678变为138****5678；不足11位时原样返回
     */
    public static String createStarMoblie(String mobile) {
        if (mobile == null || mobile.length() < 11) {
            return mobile;
        }
        // Keeps the first three characters and everything from index 7 on. A number longer than 11
        // digits keeps its extra trailing digits.
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    /**
     * 去掉html标签，只留文字
     */
    public static String delHTMLTag(String html) {
        if (html == null) {
            return null;
        }
        // Removes everything from each < to the next >; entities such as &amp; are left as they
        // are.
        return html.replaceAll("<[^>]*>", "").trim();
    }

    /**
     * versionName，读取失败时为""
     */
    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 保留两位小数，例如11.5变为"11.50"
     */
    public static String getTwoDecimal(double value) {
        // Locale.US keeps '.' as the decimal separator whatever the device language.
        return String.format(Locale.US, "%.2f", value);
    }

    /**
     * 距上一次调用不到500毫秒时返回true
     */
    public static boolean isFastDoubleClick() {
        // elapsedRealtime does not jump when the wall clock is changed, so the gap is measured in
        // real elapsed time.
        long time = SystemClock.elapsedRealtime();
        if (time - lastClickTime < DOUBLE_CLICK_TIME) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    public static boolean isMIUI() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    private static final String[] CHINESE_DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

    /**
     * 0到99的数字转为中文，例如3变为"三"，12变为"十二"，21变为"二十一"
     */
    public static String numConvertChinese(int num) {
        // Input must be 0 to 99; other values index outside the digit table. 0 gives 零.
        if (num < 10) {
            return CHINESE_DIGITS[num];
        }
        int tens = num / 10;
        int ones = num % 10;
        // Example: 10 gives tens 1 and ones 0, so "" + 十 + "" = 十; 30 gives 三十 and 21 gives 二十一.
        return (tens == 1 ? "" : CHINESE_DIGITS[tens]) + "十" + (ones == 0 ? "" : CHINESE_DIGITS[ones]);
    }
}
