/*
 * Shows a web page in an X5 browser layout with a status-bar-aware top bar, a tap-to-reload
 * offline view and a full-window loading overlay. start puts the title, URL and bottom-bar flag
 * into the Intent extras. Page scripts reach submitSuccess through the "android" bridge. That call
 * submits the practice entry and, on success, opens the certificate screen and closes this one.
 * onDestroy tears down the WebView and the share helper.
 */
package com.norralia.leifeng2.base.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;

import com.android.lib.ui.base.BaseWebActivity;
import com.android.lib.ui.widget.X5BrowserLayout;
import com.android.lib.ui.widget.listview.PowerStatusView;
import com.android.lib.util.DensityUtils;
import com.android.lib.util.NetUtil;
import com.android.lib.util.ScreenUtils;
import com.android.lib.util.ToastUtils;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.UMShareAPI;
import com.norralia.leifeng2.App;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.api.AppConfig;
import com.norralia.leifeng2.api.BeanCallback;
import com.norralia.leifeng2.util.ShareUtil;
import com.norralia.leifeng2.util.StatusBarUtil;
import com.norralia.leifeng2.util.helper.UIHelper;
import com.norralia.nation.net.RequestHelper;

public class AgreementActivity extends BaseWebActivity {
    protected PowerStatusView statusView;
    protected ShareUtil shareUtil;
    protected View top;
    /**
     * Top bar height in dp, before the status bar height is added.
     */
    private float topHeight = 46;
    protected View loadingView;



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        top = findViewById(R.id.top);
        initTopViewPadding(top);
        // shareUtil is set only by initShareUtil, so this step runs only if that was called
        // earlier.
        if (shareUtil != null) {
            shareUtil.onCreate(savedInstanceState);
        }
    }

    @Override
    public void setContentView(int id) {
        super.setContentView(id);
        // Adding the overlay right after the content puts it last in the decor view, above
        // everything in the window.
        initLoadingView();
    }

    protected void initLoadingView() {
        loadingView = View.inflate(this, R.layout.dialog_progress, null);
        ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
        decorView.addView(loadingView);
        // The empty listener makes the overlay consume taps, so views beneath cannot be touched
        // while it shows.
        loadingView.setOnClickListener(v -> {
        });
        loadingView.setVisibility(View.GONE);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_you_li_web;
    }

    @Override
    protected void initViewsAndEvents() {
        mBrowserLayout = $(R.id.common_web_browser_layout2);
        statusView = $(R.id.statusView);
        // The title bar is set up only when a title was supplied.
        if (!TextUtils.isEmpty(mWebTitle)) {
            initTitleWithBackAndMiddle(R.drawable.backwhite, mWebTitle);
        }
        if (!TextUtils.isEmpty(mWebUrl)) {
            mBrowserLayout.loadUrl(mWebUrl);
        } else {
            tip("获取URL地址失败");
        }
        if (!isShowBottomBar) {
            mBrowserLayout.hideBrowserController();
        } else {
            mBrowserLayout.showBrowserController();
        }
        statusView.setOnClickListener(v -> {
            // Taps do nothing while offline. With a network, the view hides and the same URL loads
            // again.
            if (!NetUtil.isNetAvailable(mContext)) {
                return;
            }
            statusView.hide();
            mBrowserLayout.loadUrl(mWebUrl);
        });
        if (!NetUtil.isNetAvailable(this)) {
            statusView.show();
        }
        // Exposes the bridge to page scripts as the global object "android", so a page calls
        // android.submitSuccess(id, title).
        mBrowserLayout.getWebView().addJavascriptInterface(new Javascriptinterface(mContext), "android");
        if (mWebUrl != null && mWebUrl.contains(AppConfig.MY_PRACTICE)) {
            mBrowserLayout.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView webView, String s) {

                    super.onPageFinished(webView, s);

                }
            });
        }
    }


    /**
     * No FLAG_ACTIVITY_NEW_TASK is added, so context is expected to be an Activity.
     */
    public static void start(Context context, String name, String url,
                             boolean isShowBottomBar) {
        Intent intent = new Intent(context, AgreementActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putString("url", url);
        bundle.putBoolean("BUNDLE_KEY_SHOW_BOTTOM_BAR", isShowBottomBar);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    /**
     * Sizes the top bar to 46 dp plus the status bar so it extends beneath it. For example, at
     * density 3 that is 138 px plus a 72 px status bar, giving 210 px. API M and up uses the
     * fullscreen layout flag; API 19 to 22 uses a translucent status bar; below that nothing
     * changes.
     */
    protected void initTopViewPadding(View topView) {
        // 让布局延伸到状态栏下方
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            // The sum is cut to an int, dropping any fractional pixel.
            int heightStatuBar = (int) (DensityUtils.dpToPx(topHeight) + ScreenUtils.getStatusBarHeight(mContext));
            ViewGroup.LayoutParams layoutParams = topView.getLayoutParams();
            layoutParams.height = heightStatuBar;
            topView.setLayoutParams(layoutParams);
        } else {
            // On API 19 to 22 a null top view leaves the window untouched.
            if (topView != null) {
                // 设置透明状态栏,这样才能让 ContentView 向上
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    StatusBarUtil.setTranslucent2(this, 0);
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    int heightStatuBar = (int) (DensityUtils.dpToPx(topHeight) + ScreenUtils.getStatusBarHeight(mContext));
                    ViewGroup.LayoutParams layoutParams = topView.getLayoutParams();
                    layoutParams.height = heightStatuBar;
                    topView.setLayoutParams(layoutParams);
                }
            }
        }

    }


    @Override
    public void onBackPressed() {
        // Back steps through the page history first and closes the screen only when none is left.
        if (mBrowserLayout.canGoBack()) {
            mBrowserLayout.goBack();
        } else {
            super.onBackPressed();
        }
    }


    public class Javascriptinterface {

        private Context mContext;

        public Javascriptinterface(Context c) {
            mContext = c;
        }

        @JavascriptInterface
        public void submitSuccess(int paramsId, String paramsTitle) {
            // The page's id arrives as an int and is sent to the request as a string.
            userMypractice(paramsId, paramsTitle);
        }

    }

    private void userMypractice(int paramsId, String paramsTitle) {
        // Shows loading first; every outcome below hides it again, because no IShowOrHide is
        // handed to the callback.
        showDialog();
        // On success it toasts, opens the certificate screen and finishes. On failure or error,
        // BeanCallback's handling runs first (403 logout, "loading_over" broadcast), then the
        // dialog hides.
        RequestHelper.userMyPractice(App.getInstance().getToken(), paramsTitle, String.valueOf(paramsId), new BeanCallback() {
            @Override
            protected void _onSuccess(Object o) {
                AgreementActivity.this.hideDialog();
                ToastUtils.toast(AgreementActivity.this.mContext,"提交完成");
                UIHelper.showLinQuZhongZiZhengShuActivity2(AgreementActivity.this.mContext);
                AgreementActivity.this.finish();
            }

            @Override
            public void _onFail(int stateCode) {
                super._onFail(stateCode);
                AgreementActivity.this.hideDialog();
            }

            @Override
            protected void _onError(Exception e) {
                super._onError(e);
                AgreementActivity.this.hideDialog();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // These steps run after super.onDestroy. The null checks cover a layout whose browser view
        // was never bound.
        if (mBrowserLayout != null && mBrowserLayout.getWebView() != null) {
            mBrowserLayout.getWebView().clearCache(true);
            mBrowserLayout.getWebView().clearView();
            mBrowserLayout.getWebView().clearHistory();
            mBrowserLayout.getWebView().destroyDrawingCache();
            mBrowserLayout.getWebView().destroy();
        }
        if (shareUtil != null) {
            shareUtil.onDestroy();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results reach UMShareAPI only when a share helper exists.
        if (shareUtil != null)
            UMShareAPI.get(mContext).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Hook for subclasses, run when ShareUtil reports a finished share.
     */
    protected void onShareSuccess() {
    }

    /**
     * Hook for subclasses, run on the main handler 2000 ms after a share starts.
     */
    protected void onStartSuccess() {
    }

    protected void initShareUtil() {
        shareUtil = new ShareUtil();
        shareUtil.initShareApi(this);
        shareUtil.setOnShareSuccess(() -> onShareSuccess());
        shareUtil.setOnShareStartListener(() -> App.getMainHandler().postDelayed(() -> onStartSuccess(), 2000));
    }
}
