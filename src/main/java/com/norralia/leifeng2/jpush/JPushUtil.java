/*
 * Registers the logged-in user's mobile number with JPush, both as the alias and as the only tag,
 * then resumes push. It returns without any call when the user is not logged in, has no user info,
 * or has an empty mobile number.
 */
package com.norralia.leifeng2.jpush;

import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.android.lib.util.LogUtils;
import com.norralia.leifeng2.App;

import java.util.HashSet;
import java.util.Set;

public class JPushUtil {

    public static void bindPhone() {
        if (!App.getInstance().isIsLogin())
            return;
        if (App.getInstance().getUserInfoBean() == null)
            return;
        String userId = App.getInstance().getUserInfoBean().getMobile();
        if (TextUtils.isEmpty(userId))
            return;
        Set<String> set = new HashSet<>();
        set.add(userId);
        JPushInterface.setAlias(App.getInstance(), 0, userId);
        // The callback only logs the result code it receives.
        JPushInterface.setAliasAndTags(App.getInstance(), userId, set, (i, s, set1) -> LogUtils.d("订阅--->" + i));
        JPushInterface.resumePush(App.getInstance());
    }


    public static void unBind() {
    }

}
