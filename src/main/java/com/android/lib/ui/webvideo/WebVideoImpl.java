package com.android.lib.ui.webvideo;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * Full-screen playback for a video in a web page. The page's video view is laid over the whole
 * window in landscape while the web view is hidden, and everything is put back when the page
 * leaves full screen.
 */
public class WebVideoImpl {
    private Activity mActivity;
    private WebView mWebView;
    private FrameLayout mFullscreenContainer;
    private View mCustomView;
    private IX5WebChromeClient.CustomViewCallback mCallback;
    private int mOriginalOrientation;

    public WebVideoImpl(Activity activity, WebView webView) {
        this.mActivity = activity;
        this.mWebView = webView;
    }

    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
        // Only one video can be full screen; a second request is turned down at once.
        if (mCustomView != null) {
            callback.onCustomViewHidden();
            return;
        }
        mOriginalOrientation = mActivity.getRequestedOrientation();
        ViewGroup decor = (ViewGroup) mActivity.getWindow().getDecorView();
        mFullscreenContainer = new FrameLayout(mActivity);
        mFullscreenContainer.setBackgroundColor(Color.BLACK);
        mFullscreenContainer.addView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        decor.addView(mFullscreenContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mCustomView = view;
        mCallback = callback;
        mWebView.setVisibility(View.GONE);
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }

    public void onHideCustomView() {
        if (mCustomView == null) return;
        ViewGroup decor = (ViewGroup) mActivity.getWindow().getDecorView();
        mFullscreenContainer.removeAllViews();
        decor.removeView(mFullscreenContainer);
        mFullscreenContainer = null;
        mCustomView = null;
        mWebView.setVisibility(View.VISIBLE);
        mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mActivity.setRequestedOrientation(mOriginalOrientation);
        if (mCallback != null) {
            mCallback.onCustomViewHidden();
            mCallback = null;
        }
    }
}
