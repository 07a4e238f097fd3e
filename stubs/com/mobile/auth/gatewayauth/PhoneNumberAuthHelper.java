// Stand-in for the one-key phone-number sign-in library (not served in the API called): only the members this app calls.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.mobile.auth.gatewayauth.model.TokenRet;

import java.util.ArrayList;
import java.util.List;

/**
 * 一键登录。The carrier's number service can't be reached here: the environment is never
 * available, and a token request ends in onTokenFailed on the listener set at that time, so the
 * app falls back to its own sign-in screen.
 */
public class PhoneNumberAuthHelper {

    private static final String TAG = "PhoneNumberAuthHelper";

    /**
     * The failure code given in TokenRet when one-key sign-in is not available.
     */
    private static final String CODE_ENV_UNAVAILABLE = "600008";

    private static PhoneNumberAuthHelper sInstance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Reporter mReporter = new Reporter();
    private final List<AuthRegisterXmlConfig> mXmlConfigs = new ArrayList<>();
    private TokenResultListener mListener;
    private String mAuthSDKInfo;
    private AuthUIConfig mUIConfig;
    private AuthUIControlClickListener mUIClickListener;
    private ActivityResultListener mActivityResultListener;

    private PhoneNumberAuthHelper() {
    }

    /**
     * One helper per process; each call sets the listener that gets the results.
     */
    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (sInstance == null) {
            sInstance = new PhoneNumberAuthHelper();
        }
        sInstance.mListener = listener;
        return sInstance;
    }

    public Reporter getReporter() {
        return mReporter;
    }

    public void setAuthSDKInfo(String authSDKInfo) {
        mAuthSDKInfo = authSDKInfo;
    }

    public void setAuthListener(TokenResultListener listener) {
        mListener = listener;
    }

    /**
     * @return whether one-key sign-in can be used on this device: never, here
     */
    public boolean checkEnvAvailable() {
        return false;
    }

    /**
     * Asks for the sign-in token. It can't be had, so the listener gets onTokenFailed after the
     * caller's code has returned.
     */
    public void getLoginToken(Context context, int timeout) {
        final String ret = new TokenRet(CODE_ENV_UNAVAILABLE, "一键登录不可用").toJsonString();
        mHandler.post(() -> {
            if (mListener != null) {
                mListener.onTokenFailed(ret);
            }
        });
    }

    /**
     * Closes the auth page; it is never opened here.
     */
    public void quitLoginPage() {
        if (mReporter.loggerEnable) {
            Log.d(TAG, "quitLoginPage: no auth page open");
        }
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        mUIConfig = config;
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
        mUIClickListener = listener;
    }

    public void setActivityResultListener(ActivityResultListener listener) {
        mActivityResultListener = listener;
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
        mXmlConfigs.add(config);
    }

    public void removeAuthRegisterXmlConfig() {
        mXmlConfigs.clear();
    }

    /**
     * Removes the single views added to the auth page; this app adds none.
     */
    public void removeAuthRegisterViewConfig() {
    }

    /**
     * 日志开关
     */
    public static class Reporter {
        private boolean loggerEnable;

        public void setLoggerEnable(boolean enable) {
            loggerEnable = enable;
        }
    }
}
