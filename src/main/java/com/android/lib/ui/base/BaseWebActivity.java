/*
 * Shows one web page in an X5BrowserLayout under a toolbar, set up from the launch extras.
 * getBundleExtras fills the title, URL and bottom-bar flag, and initViewsAndEvents then applies
 * them, so the extras must be read before the views are built. Back navigation first walks the
 * browser history and finishes the activity only when no history is left. Open and close
 * animations are applied in mirrored pairs except on MIUI, and onDestroy undoes the status-bar
 * setup and detaches the web view's clients.
 */
package com.android.lib.ui.base;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;

import com.android.lib.R;
import com.android.lib.ui.widget.X5BrowserLayout;
import com.android.lib.ui.widget.listview.PowerStatusView;
import com.android.lib.util.LogUtils;
import com.android.lib.util.NetUtil;
import com.android.lib.util.Utils;
import com.gyf.barlibrary.ImmersionBar;

/**
 * @function 通用web页面
 */
public class BaseWebActivity extends BaseActivity {
    public static final String BUNDLE_KEY_TITLE = "name";//此页面的标题
    public static final String BUNDLE_KEY_URL = "url";//此页面的url
    public static final String BUNDLE_KEY_SHOW_BOTTOM_BAR = "BUNDLE_KEY_SHOW_BOTTOM_BAR";//是否显示底部栏
    protected String mWebUrl = null;
    protected String mWebTitle = null;
    protected boolean isShowBottomBar = true;//是否显示底部栏
    protected Toolbar mToolBar = null;
    protected X5BrowserLayout mBrowserLayout = null;
    protected PowerStatusView powerStatusView;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        mWebTitle = extras.getString(BUNDLE_KEY_TITLE);
        mWebUrl = extras.getString(BUNDLE_KEY_URL);
        // Bundle.getBoolean returns false for a missing key, so a caller that omits
        // BUNDLE_KEY_SHOW_BOTTOM_BAR gets the bottom bar hidden, even though the field starts as
        // true.
        isShowBottomBar = extras.getBoolean(BUNDLE_KEY_SHOW_BOTTOM_BAR);
    }

    @Override
    protected void initViewsAndEvents() {
        // 沉浸式状态栏
        ImmersionBar.with(this).init();

        this.mToolBar = $(R.id.common_toolbar);
        mBrowserLayout = $(R.id.common_web_browser_layout2);
        powerStatusView = $(R.id.powerStatusView);

        if (this.mToolBar != null) {
            setSupportActionBar(this.mToolBar);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // An empty or missing title falls back to the fixed default text.
        if(!TextUtils.isEmpty(mWebTitle))
            setTitle(mWebTitle);
        else
            setTitle("网页");

        // With no URL nothing is loaded and the user only sees a tip, but the browser controller
        // and the status view below are still set up.
        if (!TextUtils.isEmpty(mWebUrl)) {
            LogUtils.d("mWebUrl======================" + mWebUrl);
            mBrowserLayout.loadUrl(mWebUrl);
        } else {
            tip("获取URL地址失败");
        }

        if (!isShowBottomBar) {
            mBrowserLayout.hideBrowserController();
        } else {
            mBrowserLayout.showBrowserController();
        }

        // The status view is optional in the layout. When it is present, a missing network shows
        // it at start, and a click hides it and reloads the web view's current page rather than
        // mWebUrl.
        if (powerStatusView != null) {
            // 没有网络时显示状态视图，点击后重新加载
            if (!NetUtil.isNetAvailable(this)) {
                powerStatusView.show();
            }

            powerStatusView.setOnClickListener(view -> {
                powerStatusView.hide();
                mBrowserLayout.getWebView().reload();
            });
        }
    }


    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The back key is handled on key-up and always consumed: it steps back one page in the
            // web view's history, and with no history left it closes the activity.
            case KeyEvent.KEYCODE_BACK:
                // 是否具有后退页面
                if (mBrowserLayout.getWebView().canGoBack()) {
                    mBrowserLayout.getWebView().goBack();//回退
                } else
                    finish();
                return true;
            default:
                break;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * 菜单、返回键响应
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow closes the page outright, without stepping back through
            // browser history.
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_common_web;
    }

    @Override
    public void onBackPressed() {
        if (mBrowserLayout.canGoBack()) {
            mBrowserLayout.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * @function 沉浸状态栏(android6.0及以上，浅色状态栏)
     */
    protected boolean isM() {
        // On API 23 and above this requests dark status-bar icons, lets content draw under the
        // status bar and returns true; older versions are left unchanged and return false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            return true;
        }
        return false;
    }

    /**
     * 非MIUI系统使用从右往左拉出效果
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(!Utils.isMIUI()){
            // The slide-in pair is applied right after super.onCreate, and finish applies the
            // mirror pair so that closing slides the other way.
            overridePendingTransition(R.anim.right_in, R.anim.left_out);
        }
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
        // Clearing both clients stops the web view from calling back into this activity after it
        // is destroyed.
        mBrowserLayout.getWebView().setWebChromeClient(null);
        mBrowserLayout.getWebView().setWebViewClient(null);
        // Pairs with the ImmersionBar init call in initViewsAndEvents.
        ImmersionBar.with(this).destroy();
    }


    @Override
    public void finish() {
        super.finish();
        if(!Utils.isMIUI()){
            overridePendingTransition(R.anim.left_in, R.anim.right_out);
        }
    }
}
