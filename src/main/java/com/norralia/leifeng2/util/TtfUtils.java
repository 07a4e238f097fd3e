package com.norralia.leifeng2.util;

import android.graphics.Typeface;
import android.widget.TextView;

/**
 * @Description : TTF文件工具类
 */
public class TtfUtils {
    /**
     * 微信号 字体
     *
     * @param view 要设置字体的控件
     */
    public static void WeChatNum(TextView view) {
        view.setTypeface(Typeface.createFromAsset(view.getContext().getAssets(), "WeChatNum.ttf"));
    }
}
