/*
 * Builds a vertical browser panel in code: a 2dp progress bar, an X5WebView that takes the
 * remaining height, and a 44dp bar of three equal-width buttons. The chrome client moves the
 * progress bar as the page loads. The web client hides the bar when a page finishes, sets back and
 * forward from the web view's history and then calls the optional page-finish listener. loadUrl
 * shows the bar at zero before loading.
 */
package com.android.lib.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * Browser panel: a thin load-progress bar, an X5WebView and a bottom controller bar with back,
 * forward and refresh. The views are built in code.
 */
public class X5BrowserLayout extends LinearLayout {
    private ProgressBar mProgressBar;
    private X5WebView mWebView;
    private LinearLayout mControllerBar;
    private TextView mGoBack;
    private TextView mGoForward;
    /**
     * May be null; onPageFinished checks it before calling.
     */
    private OnPageFinishListener mOnPageFinishListener;

    public X5BrowserLayout(Context context) {
        this(context, null);
    }

    public X5BrowserLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        initViews(context);
    }

    private void initViews(Context context) {
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        mProgressBar.setMax(100);
        // The bar starts hidden and appears only when loadUrl runs or progress below 100 is
        // reported.
        mProgressBar.setVisibility(GONE);
        addView(mProgressBar, new LayoutParams(LayoutParams.MATCH_PARENT, dp(2)));

        mWebView = new X5WebView(context);
        // Height 0 with weight 1 lets the web view fill whatever the progress bar and controller
        // bar leave.
        addView(mWebView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

        // The bar must exist before addControllerButton runs, because each button is added to it.
        mControllerBar = new LinearLayout(context);
        mControllerBar.setOrientation(HORIZONTAL);
        mControllerBar.setBackgroundColor(0xfff7f7f7);
        mGoBack = addControllerButton(context, "后退", v -> goBack());
        mGoForward = addControllerButton(context, "前进", v -> {
            if (mWebView.canGoForward()) mWebView.goForward();
        });
        // The refresh button's reference is not kept because its enabled state never changes.
        addControllerButton(context, "刷新", v -> mWebView.reload());
        addView(mControllerBar, new LayoutParams(LayoutParams.MATCH_PARENT, dp(44)));
        // A new web view has no history, so back and forward start disabled.
        updateControllerState();

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                mProgressBar.setProgress(newProgress);
                // At 100 the bar hides, and any lower value shows it again.
                mProgressBar.setVisibility(newProgress >= 100 ? GONE : VISIBLE);
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mProgressBar.setVisibility(GONE);
                // History changes only after navigation, so the buttons are updated here and not
                // when they are clicked.
                updateControllerState();
                if (mOnPageFinishListener != null) {
                    mOnPageFinishListener.onPageFinish(view, url);
                }
            }
        });
    }

    private TextView addControllerButton(Context context, String text, OnClickListener listener) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        button.setTextColor(Color.DKGRAY);
        button.setOnClickListener(listener);
        // Width 0 with weight 1 splits the bar's width equally among the buttons.
        mControllerBar.addView(button, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        return button;
    }

    private void updateControllerState() {
        mGoBack.setEnabled(mWebView.canGoBack());
        mGoForward.setEnabled(mWebView.canGoForward());
    }

    private int dp(int value) {
        // The cast truncates: 2dp at density 2.75 gives 5.5, which becomes 5 pixels.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void loadUrl(String url) {
        // Resetting to 0 first keeps the previous page's full bar from showing before the first
        // progress callback.
        mProgressBar.setProgress(0);
        mProgressBar.setVisibility(VISIBLE);
        mWebView.loadUrl(url);
    }

    public X5WebView getWebView() {
        return mWebView;
    }

    public boolean canGoBack() {
        return mWebView.canGoBack();
    }

    public void goBack() {
        // The guard makes the call do nothing when there is no history. The back button also goes
        // through here.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        }
    }

    public void showBrowserController() {
        mControllerBar.setVisibility(VISIBLE);
    }

    public void hideBrowserController() {
        mControllerBar.setVisibility(GONE);
    }

    /**
     * Replaces the layout's own client, so the page-finish listener and the controller refresh
     * stop once a caller sets a client of its own.
     */
    public void setWebViewClient(WebViewClient client) {
        mWebView.setWebViewClient(client);
    }

    public void setOnPageFinishListener(OnPageFinishListener listener) {
        mOnPageFinishListener = listener;
    }

    public interface OnPageFinishListener {
        void onPageFinish(WebView view, String url);
    }
}
