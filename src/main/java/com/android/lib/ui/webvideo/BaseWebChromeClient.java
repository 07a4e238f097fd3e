package com.android.lib.ui.webvideo;

import android.view.View;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebChromeClient;

/**
 * Chrome client that hands a page's full-screen video requests to a WebVideoImpl. Screens
 * subclass it for their own dialogs and file choosers.
 */
public class BaseWebChromeClient extends WebChromeClient {
    private WebVideoImpl mWebVideo;

    public BaseWebChromeClient(WebVideoImpl webVideo) {
        this.mWebVideo = webVideo;
    }

    @Override
    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
        mWebVideo.onShowCustomView(view, callback);
    }

    @Override
    public void onHideCustomView() {
        mWebVideo.onHideCustomView();
    }
}
