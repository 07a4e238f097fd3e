/*
 * Checks one login-form field per call. On the first problem it shows a toast and returns false; a
 * field that passes returns true.
 */
package com.android.lib.util;

import android.content.Context;
import android.text.TextUtils;

/**
 * 输入校验，不通过时提示并返回false
 */
public class CheckUtils {

    /**
     * 11位，以1开头
     */
    public static boolean checkMobile(Context context, String mobile) {
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.toast(context, "请输入手机号");
            return false;
        }
        // The empty check runs first, so matches never sees null. The pattern needs a 1 followed
        // by exactly ten digits, so spaces or a country prefix fail.
        if (!mobile.matches("^1\\d{10}$")) {
            ToastUtils.toast(context, "请输入正确的手机号");
            return false;
        }
        return true;
    }

    /**
     * 不少于6位
     */
    public static boolean checkPassword(Context context, String password) {
        if (TextUtils.isEmpty(password)) {
            ToastUtils.toast(context, "请输入密码");
            return false;
        }
        // The length counts characters, spaces included.
        if (password.length() < 6) {
            ToastUtils.toast(context, "密码不能少于6位");
            return false;
        }
        return true;
    }

    public static boolean checkCode(Context context, String code) {
        if (TextUtils.isEmpty(code)) {
            ToastUtils.toast(context, "请输入验证码");
            return false;
        }
        return true;
    }
}
