/*
 * Configures an X5 WebView from the com.tencent.smtt SDK for in-app browsing, and routes every
 * WebViewClient it is given through an inner proxy. The two-argument constructor installs a
 * default client, which the overridden setWebViewClient wraps in ProxyWebViewClient, and then
 * applies the WebSettings in initWebViewSettings. The proxy passes callbacks on to the wrapped
 * client, keeps every navigation inside this view, and cancels SSL errors itself, so the wrapped
 * client never sees them. Scroll changes go to one optional OnScrollCallback before the superclass
 * handles them.
 */
package com.android.lib.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;

import com.android.lib.BaseApplication;
import com.tencent.smtt.export.external.interfaces.ClientCertRequest;
import com.tencent.smtt.export.external.interfaces.HttpAuthHandler;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 封装过之后的webview
 */
public class X5WebView extends WebView {
    /**
     * The single scroll listener. Its starting value is null, and while it is null scroll changes
     * only reach the superclass.
     */
    private OnScrollCallback scrollCallback;

    /**
     * Every client is wrapped, including the default one from the constructor, so this method
     * never installs a client that bypasses the proxy's SSL and URL handling. The client must not
     * be null, because each proxy callback calls it without a check.
     */
    @Override
    public void setWebViewClient(WebViewClient client) {
        super.setWebViewClient(new ProxyWebViewClient(client));
    }

    /**
     * Chains to the two-argument constructor, so the default client and settings are in place
     * before the background is set here.
     */
    public X5WebView(Context context) {
        this(context, null);
        this.setBackgroundColor(85621);
        this.setBackgroundColor(Color.parseColor("#ffffff"));
    }

    /**
     * Only this constructor reaches the superclass, since the other one delegates here. The
     * anonymous client goes through the overridden setWebViewClient and so ends up inside a
     * ProxyWebViewClient.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWebViewClient(new WebViewClient(){
            // Loads every URL in this view and returns true. Behind the proxy, that true makes the
            // proxy return at once instead of loading the same URL a second time.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);// 使用自己的WebView组件来响应Url加载事件，而不是使用默认浏览器器加载页面
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书校验失败时取消加载
                handler.cancel();
            }
        });
        initWebViewSettings();
        getView().setClickable(true);
    }

    private void initWebViewSettings() {
        WebSettings settings = getSettings();
        // JavaScript is enabled and may open windows without a user gesture.
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // Zoom works through the built-in pinch gestures, while the on-screen zoom buttons are
        // hidden at the end of this method.
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        // Wide viewport together with overview mode makes pages honour their viewport meta tag and
        // start zoomed out to fit the view's width.
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(true);
        settings.setLoadWithOverviewMode(true);
        // The app cache and the database share one folder under the app's internal files
        // directory, <filesDir>/webViewCache, so both stay private to the app and are removed with
        // its data.
        String cachePath = getContext().getApplicationContext().getFilesDir().getAbsolutePath() + "/webViewCache";
        settings.setAppCachePath(cachePath);
        settings.setDatabasePath(cachePath);
        // Long.MAX_VALUE sets no practical size limit for the app cache.
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        settings.setDatabaseEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // 隐藏缩放按钮
        settings.setDisplayZoomControls(false);
    }

    /**
     * Only the new offsets l and t are passed on, so onScroll receives absolute scroll positions
     * in pixels rather than deltas, whatever its parameter names say. For example, scrolling from
     * t=100 to t=140 gives dy=140, not 40. The callback runs before the superclass handler.
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (scrollCallback != null) {
            scrollCallback.onScroll(l, t);
        }
        super.onScrollChanged(l, t, oldl, oldt);
    }

    /**
     * Replaces any earlier callback; passing null stops the notifications.
     */
    public void setScrollCallback(OnScrollCallback callback) {
        scrollCallback = callback;
    }

    public interface OnScrollCallback {
        void onScroll(int dx, int dy);
    }


    /**
     * Forwards each callback to the wrapped client, with two exceptions. onReceivedSslError is
     * never forwarded. shouldOverrideUrlLoading loads the URL itself unless the wrapped client
     * handles it.
     */
    private class ProxyWebViewClient extends WebViewClient {
        /**
         * The caller's client. The constructor sets it once and it is never checked for null, so
         * it has to be non-null.
         */
        private WebViewClient webViewClient;

        public ProxyWebViewClient(WebViewClient webViewClient) {
            this.webViewClient = webViewClient;
        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The wrapped client is asked first; if it handles the URL, nothing is loaded here.
            if (webViewClient.shouldOverrideUrlLoading(view, url)) {
                return true;
            }
            view.loadUrl(url);// 使用自己的WebView组件来响应Url加载事件，而不是使用默认浏览器器加载页面
            // Both paths return true, so a navigation is never handed to another app. A wrapped
            // client that returns false simply lets the proxy load the URL in this view.
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String s) {
            webViewClient.onPageFinished(view, s);
        }

        @Override
        public void onPageStarted(WebView view, String s, Bitmap bitmap) {
            Log.e("Alex", s + "======AlexSmith========");
            webViewClient.onPageStarted(view, s, bitmap);
        }

        @Override
        public void onDetectedBlankScreen(String s, int i) {
            webViewClient.onDetectedBlankScreen(s, i);

        }

        @Override
        public void onLoadResource(WebView view, String s) {
            webViewClient.onLoadResource(view, s);
        }

        @Override
        public void onFormResubmission(WebView webView, Message message, Message message1) {
            webViewClient.onFormResubmission(webView, message, message1);

        }

        @Override
        public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
            webViewClient.onReceivedClientCertRequest(view, request);
        }

        @Override
        public void onReceivedError(WebView webView, int i, String s, String s1) {
            webViewClient.onReceivedError(webView, i, s, s1);
        }

        @Override
        public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
            webViewClient.onReceivedError(webView, webResourceRequest, webResourceError);

        }

        @Override
        public void onReceivedHttpAuthRequest(WebView webView, HttpAuthHandler httpAuthHandler, String s, String s1) {
            webViewClient.onReceivedHttpAuthRequest(webView, httpAuthHandler, s, s1);

        }

        @Override
        public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
            webViewClient.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
        }

        @Override
        public void onReceivedLoginRequest(WebView webView, String s, String s1, String s2) {
            webViewClient.onReceivedLoginRequest(webView, s, s1, s2);
        }

        @Override
        public void onScaleChanged(WebView webView, float v, float v1) {
            webViewClient.onScaleChanged(webView, v, v1);
        }

        @Override
        public void onTooManyRedirects(WebView webView, Message message, Message message1) {
            webViewClient.onTooManyRedirects(webView, message, message1);
        }

        @Override
        public void onUnhandledKeyEvent(WebView webView, KeyEvent keyEvent) {
            webViewClient.onUnhandledKeyEvent(webView, keyEvent);
        }

        /**
         * The three shouldInterceptRequest overloads return the wrapped client's response
         * unchanged. A null result lets the view load the resource normally.
         */
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView webView, String s) {
            return webViewClient.shouldInterceptRequest(webView, s);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
            return webViewClient.shouldInterceptRequest(webView, webResourceRequest);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest, Bundle bundle) {
            BaseApplication.getInstance().getExternalCacheDir().getAbsolutePath();

            return webViewClient.shouldInterceptRequest(webView, webResourceRequest, bundle);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书校验失败时取消加载
            handler.cancel();
        }
    }
}
