/*
 * Callback for request UI: shows or hides a loading dialog, and reports errors.
 */
package com.android.lib.sdk.http;

/**
 * 请求时显示/隐藏加载框，出错时回调
 */
public interface IShowOrHide {

    void showDialog();

    void showDialog(String msg);

    void hideDialog();

    void onError(Exception e);
}
