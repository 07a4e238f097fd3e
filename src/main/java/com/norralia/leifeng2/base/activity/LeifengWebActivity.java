/*
 * Hosts a web page in an X5BrowserLayout, loading mWebUrl with mWebTitle as its title, and covers
 * the window with a loading overlay while requests run. A page can call submitSuccess through the
 * JavaScript bridge named "android". That call sends a practice-submission request and, on
 * success, opens another screen and closes this one. Back presses walk the browser history before
 * leaving the activity. Sharing is optional: shareUtil stays null until a subclass calls
 * initShareUtil, and the onCreate, onActivityResult and onDestroy hooks all skip sharing work
 * while it is null.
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

public class LeifengWebActivity extends BaseWebActivity {
    protected PowerStatusView statusView;
    protected View loadingView;
    protected View top;
    /**
     * Height in dp added to the status-bar height to size the top bar; if the status bar is 60 px
     * and DensityUtils.dpToPx(46) returns 138, the bar becomes 198 px, the float sum truncated by
     * the int cast.
     */
    private float topHeight = 46;
    protected ShareUtil shareUtil;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        top = findViewById(R.id.top);
        initTopViewPadding(top);
        // ShareUtil receives onCreate only if initShareUtil already ran before this point.
        if (shareUtil != null) shareUtil.onCreate(savedInstanceState);
    }

    /**
     * Each time a layout is set, a fresh loading overlay is attached to the window, so the overlay
     * sits above that layout.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        initLoadingView();
    }

    protected void initLoadingView() {
        // The overlay is inflated without a parent and added straight to the decor view, so it
        // covers the whole window, status bar area included, and starts hidden.
        loadingView = View.inflate(this, R.layout.dialog_progress, null);
        ((ViewGroup) getWindow().getDecorView()).addView(loadingView);
        // consume clicks so the page below cannot be touched while loading
        loadingView.setOnClickListener(v -> {
        });
        loadingView.setVisibility(View.GONE);
    }

    @Override
    protected void initViewsAndEvents() {
        mBrowserLayout = (X5BrowserLayout) $(R.id.common_web_browser_layout2);
        statusView = (PowerStatusView) $(R.id.statusView);
        if (!TextUtils.isEmpty(mWebTitle)) {
            initTitleWithBackAndMiddle(R.drawable.backwhite, mWebTitle);
        }
        if (!TextUtils.isEmpty(mWebUrl)) {
            mBrowserLayout.loadUrl(mWebUrl);
        } else {
            // With no URL nothing is loaded and the user only sees the tip.
            tip("获取URL地址失败");
        }

        if (!isShowBottomBar) {
            mBrowserLayout.hideBrowserController();
        } else {
            mBrowserLayout.showBrowserController();
        }
        // A tap on the status view retries only while the network is available; otherwise it is
        // ignored and the view stays visible.
        statusView.setOnClickListener(v -> {
            if (!NetUtil.isNetAvailable(mContext)) return;
            statusView.hide();
            mBrowserLayout.loadUrl(mWebUrl);
        });
        // The load above has already started, so without a network the status view is shown over
        // the page that failed to load.
        if (!NetUtil.isNetAvailable(this)) {
            statusView.show();
        }

        mBrowserLayout.getWebView().addJavascriptInterface(new Javascriptinterface(mContext), "android");
        if (mWebUrl!=null&&mWebUrl.contains(AppConfig.MY_PRACTICE)) {
            mBrowserLayout.setWebViewClient(new WebViewClient(){
                @Override
                public void onPageFinished(WebView webView, String s) {
                    super.onPageFinished(webView, s);
                }
            });
        }
    }

    public class Javascriptinterface {
        private Context mContext;

        public Javascriptinterface(Context context) {
            this.mContext = context;
        }

        @JavascriptInterface
        public void submitSuccess(int activityType, String activityId) {
            userMypractice(activityType, activityId);
        }

    }

    /**
     * Packs the title, URL and bottom-bar flag under the keys "name", "url" and
     * "BUNDLE_KEY_SHOW_BOTTOM_BAR" and starts this activity.
     */
    public static void start(Context context, String title, String url, boolean isShowBottomBar) {
        Intent intent = new Intent(context, LeifengWebActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("name", title);
        bundle.putString("url", url);
        bundle.putBoolean("BUNDLE_KEY_SHOW_BOTTOM_BAR", isShowBottomBar);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * On API 23 and up the layout is made to extend under the status bar, and top is resized
     * without a null check, so the layout must contain R.id.top there.
     */
    protected void initTopViewPadding(View top) {
        if (Build.VERSION.SDK_INT >= 23) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(option);
            int height = (int) (ScreenUtils.getStatusBarHeight(mContext) + DensityUtils.dpToPx(topHeight));
            ViewGroup.LayoutParams params = top.getLayoutParams();
            params.height = height;
            top.setLayoutParams(params);
        } else {
            if (top != null) {
                // On API 19 to 22 a translucent status bar is used instead; below API 19 the top
                // view keeps its own height.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    StatusBarUtil.setTranslucent2(this, 0);
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    int height = (int) (ScreenUtils.getStatusBarHeight(mContext) + DensityUtils.dpToPx(topHeight));
                    ViewGroup.LayoutParams params = top.getLayoutParams();
                    params.height = height;
                    top.setLayoutParams(params);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through web history first and closes the activity only when there is no
        // earlier page.
        if (mBrowserLayout.canGoBack()) {
            mBrowserLayout.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Shows the overlay, then sends the user token, the id and the type as a decimal string; every
     * outcome hides the overlay, and only success shows the toast, opens the follow-up screen and
     * finishes.
     */
    private void userMypractice(int type, String uid) {
        showDialog();
        RequestHelper.userMyPractice(App.getInstance().getToken(),uid, String.valueOf(type),new BeanCallback<Object>() {
            @Override
            protected void _onSuccess(Object s) {
                hideDialog();
                ToastUtils.toast(mContext,"提交完成");
                UIHelper.showLinQuZhongZiZhengShuActivity2(mContext);
                finish();
            }

            @Override
            public void _onFail(int code) {
                super._onFail(code);
                hideDialog();
            }

            @Override
            protected void _onError(Exception e) {
                super._onError(e);
                hideDialog();
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_you_li_web;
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
        // The WebView is cleared first and destroyed last, because it must not be used after
        // destroy; clearCache(true) also clears cached files on disk.
        if (mBrowserLayout != null && mBrowserLayout.getWebView() != null) {
            mBrowserLayout.getWebView().clearCache(true);
            mBrowserLayout.getWebView().clearView();
            mBrowserLayout.getWebView().clearHistory();
            mBrowserLayout.getWebView().destroyDrawingCache();
            mBrowserLayout.getWebView().destroy();
        }
        if (shareUtil != null) shareUtil.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to UMShareAPI only when sharing was set up.
        if (shareUtil != null)
            UMShareAPI.get(mContext).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Wires share callbacks to the overridable hooks below; a subclass must call this to enable
     * sharing.
     */
    protected void initShareUtil() {
        shareUtil = new ShareUtil();
        shareUtil.initShareApi(this);
        shareUtil.setOnShareSuccess(() -> {
            onShareSuccess();
        });

        // onStartSuccess runs on the main handler 2000 ms after a share starts, not at the moment
        // it starts.
        shareUtil.setOnShareStartListener(() -> App.getMainHandler().postDelayed(() -> onStartSuccess(), 2000));
    }

    /**
     * Empty hook for subclasses, called when ShareUtil reports a successful share.
     */
    protected void onShareSuccess() {

    }

    protected void onStartSuccess() {

    }
}
