// Stand-in for the JPush push library (not served in the API called): only the members this app calls.
package cn.jpush.android.api;

import android.content.Context;

/**
 * 通知栏样式：图标、flags 和 defaults，按编号交给 JPushInterface.setPushNotificationBuilder。
 */
public class BasicPushNotificationBuilder {

    public int statusBarDrawable;
    public int notificationFlags;
    public int notificationDefaults;

    private final Context context;

    public BasicPushNotificationBuilder(Context context) {
        this.context = context;
    }
}
