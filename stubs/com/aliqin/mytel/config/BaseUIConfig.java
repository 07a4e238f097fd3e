// Stand-in for the one-key sign-in demo's UI config base (not served in the API called): only the members this app calls.
package com.aliqin.mytel.config;

import android.app.Activity;
import android.content.Context;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

/**
 * 授权页样式的基类：子类在 configAuthPage 里把布局和样式设置给 mAuthHelper。
 */
public abstract class BaseUIConfig {

    protected Activity mActivity;
    protected Context mContext;
    protected PhoneNumberAuthHelper mAuthHelper;

    public BaseUIConfig(Activity activity, PhoneNumberAuthHelper authHelper) {
        mActivity = activity;
        mContext = activity.getApplicationContext();
        mAuthHelper = authHelper;
    }

    public abstract void configAuthPage();

    /**
     * Called from the host's onResume. The auth page is never shown here, so there is no page
     * state to bring up to date.
     */
    public void onResume() {
    }
}
