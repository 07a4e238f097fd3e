// Stand-in for the UMeng share library (not served in the API called): only the members this app calls.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 分享和第三方登录的入口。No platform SDK or client app can be reached here: no platform counts
 * as installed, and a sign-in request ends in onError on the listener that was passed.
 */
public class UMShareAPI {

    /**
     * The action number given to UMAuthListener for getting the user's profile.
     */
    private static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI sInstance;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private UMShareConfig mConfig;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    public void setShareConfig(UMShareConfig config) {
        mConfig = config;
    }

    /**
     * @return whether the platform's client can be used for share and sign-in: never, here
     */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return false;
    }

    /**
     * 授权并获取用户资料。The platform can't be reached, so the listener gets onError
     * (after the caller's code has returned, as a real request would).
     */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        mHandler.post(() -> listener.onError(platform, ACTION_GET_PROFILE,
                new UnsupportedOperationException("第三方登录不可用：" + platform)));
    }

    /**
     * Picks up a sign-in that was under way when the activity was recreated. None is ever under
     * way here, so there is nothing to report.
     */
    public void fetchAuthResultWithBundle(Activity activity, Bundle savedInstanceState, UMAuthListener listener) {
    }

    /**
     * Results from a platform's screens. No such screen is ever started here.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Frees what a platform SDK holds for the activity; no platform SDK holds anything here.
     */
    public void release() {
    }
}
