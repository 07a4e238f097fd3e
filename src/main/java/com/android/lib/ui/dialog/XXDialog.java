/*
 * Wraps a platform Dialog built from a layout id and exposes window settings as chainable calls.
 * Each setter reads and changes the dialog window's attributes and returns this, so they can be
 * combined in any order before showDialog. cancelDialog and dismiss both close the dialog; they
 * differ only in whether the cancel listener runs.
 */
package com.android.lib.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 用布局id创建的对话框。构造时就加载布局并调用convert，所以子类构造函数里convert已执行过；
 * 窗口的宽高、位置、背景亮度用链式方法设置，最后showDialog显示
 */
public abstract class XXDialog {
    protected Dialog mDialog;
    protected DialogViewHolder mHolder;

    public XXDialog(Context context, int layoutId) {
        this(context, layoutId, 0);
    }

    /**
     * themeResId为0时用context的默认对话框主题
     */
    public XXDialog(Context context, int layoutId, int themeResId) {
        mDialog = new Dialog(context, themeResId);
        // Must come before setContentView; the platform throws if a window feature is requested
        // after content has been added.
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mHolder = new DialogViewHolder(context, layoutId);
        mDialog.setContentView(mHolder.getConvertView());
        Window window = mDialog.getWindow();
        // 背景由布局自己画
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // convert runs inside this constructor, before the subclass constructor body. Subclass
        // fields that are set in their declarations or constructor are therefore still unset while
        // convert runs.
        convert(mHolder);
    }

    /**
     * 绑定布局中的控件和事件
     */
    public abstract void convert(DialogViewHolder holder);

    public XXDialog showDialog() {
        mDialog.show();
        return this;
    }

    public XXDialog showDialog(boolean cancelable) {
        // Sets whether the dialog can be cancelled before showing it, in one call.
        mDialog.setCancelable(cancelable);
        mDialog.show();
        return this;
    }

    public void dismiss() {
        // Closes without calling the cancel listener, unlike cancelDialog.
        mDialog.dismiss();
    }

    public void cancelDialog() {
        // Calls the cancel listener and then dismisses the dialog.
        mDialog.cancel();
    }

    /**
     * 像素值，也可以是ViewGroup.LayoutParams.MATCH_PARENT(-1)或WRAP_CONTENT(-2)
     */
    public XXDialog setWidthAndHeight(int width, int height) {
        Window window = mDialog.getWindow();
        // Changes to the params take effect only when they are passed back through setAttributes.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = width;
        params.height = height;
        window.setAttributes(params);
        return this;
    }

    /**
     * 宽度铺满屏幕，去掉窗口左右的边距
     */
    public XXDialog fullWidth() {
        Window window = mDialog.getWindow();
        // Keeps the top and bottom padding and zeroes left and right, so MATCH_PARENT reaches the
        // screen edges.
        window.getDecorView().setPadding(0, window.getDecorView().getPaddingTop(), 0, window.getDecorView().getPaddingBottom());
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        return this;
    }

    /**
     * 显示在屏幕底部
     */
    public XXDialog fromBottom() {
        Window window = mDialog.getWindow();
        // Sets only the position; combine it with fullWidth for a dialog that spans the bottom
        // edge.
        window.setGravity(Gravity.BOTTOM);
        return this;
    }

    /**
     * 对话框后面背景的亮度，0为全黑，1为不变暗
     */
    public XXDialog backgroundLight(double light) {
        Window window = mDialog.getWindow();
        // The dim amount takes effect only while FLAG_DIM_BEHIND is set.
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams params = window.getAttributes();
        // For example, light 0.3 gives a dimAmount of 0.7.
        params.dimAmount = (float) (1 - light);
        window.setAttributes(params);
        return this;
    }

    public XXDialog setCancelAble(boolean cancelable) {
        mDialog.setCancelable(cancelable);
        return this;
    }

    public XXDialog setCanceledOnTouchOutside(boolean cancel) {
        mDialog.setCanceledOnTouchOutside(cancel);
        return this;
    }
}
