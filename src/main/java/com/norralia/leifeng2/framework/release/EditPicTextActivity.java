/*
 * Hosts a web page for creating a post and connects it to native features. The page URL is built
 * from the extras, the current position and the user token. Page script calls back through an
 * object exposed under the name "android". File inputs on the page open a system picker that
 * offers video or images according to videoFlag, which the page sets through setChooseType and
 * which URL loads also update. The picker parks the WebView's callback in one of two fields until
 * onActivityResult answers it and clears it.
 */
package com.norralia.leifeng2.framework.release;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;

import com.android.lib.ui.webvideo.BaseWebChromeClient;
import com.android.lib.ui.webvideo.WebVideoImpl;
import com.android.lib.util.LogUtils;
import com.android.lib.util.ScreenUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.norralia.leifeng2.App;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.api.AppConfig;
import com.norralia.leifeng2.base.activity.LeifengWebActivity;
import com.norralia.leifeng2.util.StatusBarUtil;
import com.norralia.leifeng2.util.helper.UIHelper;

import java.util.Arrays;

public class EditPicTextActivity extends LeifengWebActivity {

    /**
     * Category id read from the extras and passed to the page as the cate_id query parameter.
     */
    private String cate_id;


    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        String longitude = null;
        String latitude = null;
        // With no known position both coordinates stay null, and String.format writes them as the
        // text "null".
        if (null != App.mPositionEntity) {
            longitude = String.valueOf(App.mPositionEntity.longitude);
            latitude = String.valueOf(App.mPositionEntity.latitue);
        }
        cate_id = extras.getString("cate_id");
        // Example: cate_id "7", no position and token "abc" give HTML_USERCREATE +
        // "?cate_id=7&longitude=null&latitude=null&token=abc".
        mWebUrl = String.format(AppConfig.HTML_USERCREATE + "?cate_id=%s&longitude=%s&latitude=%s&token=%s", cate_id, longitude, latitude, App.getInstance().getToken());
        isShowBottomBar = false;
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        findViewById(R.id.top).setVisibility(View.GONE);

        // Page scripts reach the inner object under the name "android", so a call such as
        // android.goBack() in the page runs goBack below.
        mBrowserLayout.getWebView().addJavascriptInterface(new Javascriptinterface2(), "android");

        mBrowserLayout.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {

                // Each URL the page tries to load sets videoFlag by whether it contains "video",
                // which decides the next picker type; an empty URL leaves the flag unchanged.
                if (!TextUtils.isEmpty(s)) {
                    videoFlag = s.contains("video");
                }

                // Returning true reports the URL as handled by the app, so the WebView does not
                // navigate to it.
                return true;
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
            }
        });
        mBrowserLayout.getWebView().setWebChromeClient(new BaseWebChromeClient(new WebVideoImpl(this, mBrowserLayout.getWebView())) {
            @Override
            public boolean onJsAlert(WebView webView, String s, String s1, JsResult jsResult) {
                // Alerts, confirms and prompts are confirmed at once with no dialog, and returning
                // true keeps the WebView from showing its own.
                jsResult.confirm();
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView webView, String s, String s1, JsResult jsResult) {
                jsResult.confirm();
                return true;
            }

            @Override
            public boolean onJsPrompt(WebView webView, String s, String s1, String s2, JsPromptResult jsPromptResult) {
                jsPromptResult.confirm();
                return true;
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> valueCallback, String str,
                                        String str1) {
                // The older single-Uri path; its callback is answered with one Uri or null.
                openFileChooserImpl(valueCallback);
            }

            @Override
            public boolean onShowFileChooser(WebView webView,
                                             ValueCallback<Uri[]> filePathCallback,
                                             WebChromeClient.FileChooserParams fileChooserParams) {
                // The accept types are only logged; the picker type still comes from videoFlag.
                LogUtils.d(Arrays.toString(fileChooserParams.getAcceptTypes()));
                openFileChooserImplForAndroid5(filePathCallback);
                // Returning true means the app owns filePathCallback and answers it later in
                // onActivityResult.
                return true;
            }
        });
    }

    /**
     * Pending single-Uri callback, kept until onActivityResult answers it; null while nothing is
     * pending.
     */
    private ValueCallback mUploadMessage = null;
    private final static int FILECHOOSER_RESULTCODE = 9900;

    private void openFileChooserImpl(ValueCallback<Uri> uploadMsg) {
        mUploadMessage = uploadMsg;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType(videoFlag ? "video/*" : "image/*");
        startActivityForResult(Intent.createChooser(i, "File Chooser"),
                FILECHOOSER_RESULTCODE);
    }

    private ValueCallback mUploadMessageForAndroid5 = null;
    private final static int FILECHOOSER_RESULTCODE_FOR_ANDROID_5 = 9800;

    private void openFileChooserImplForAndroid5(ValueCallback<Uri[]> uploadMsg) {
        mUploadMessageForAndroid5 = uploadMsg;
        Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
        contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
        contentSelectionIntent.setType(videoFlag ? "video/*" : "image/*");

        // The content request is wrapped in an explicit chooser so that a titled app list is
        // shown.
        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);

        chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
        startActivityForResult(chooserIntent,
                FILECHOOSER_RESULTCODE_FOR_ANDROID_5);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 @Nullable Intent intent) {
        if (requestCode == FILECHOOSER_RESULTCODE) {
            // A result with no pending callback is ignored.
            if (null == mUploadMessage) return;
            // A cancelled pick or a missing intent gives a null Uri.
            Uri result = intent == null || resultCode != RESULT_OK ? null
                    : intent.getData();
            mUploadMessage.onReceiveValue(result);
            // Clearing the field makes a second result with the same code fall into the early
            // return.
            mUploadMessage = null;

        } else if (requestCode == FILECHOOSER_RESULTCODE_FOR_ANDROID_5) {
            if (null == mUploadMessageForAndroid5) return;
            Uri result = intent == null || resultCode != RESULT_OK ? null
                    : intent.getData();
            // The array path receives a one-element array on success and an empty array, not null,
            // on cancel.
            if (result != null) {
                mUploadMessageForAndroid5.onReceiveValue(new Uri[]{result});
            } else {
                mUploadMessageForAndroid5.onReceiveValue(new Uri[]{});
            }
            mUploadMessageForAndroid5 = null;
        }
    }

    protected int getContentViewId() {
        return R.layout.activity_edit_pic_text;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dark status-bar icons are set here and released in onDestroy.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    protected void initLoadingView() {
        super.initLoadingView();
        // Sizes the status-bar spacer once the base class has set up its loading view.
        resetViewTopHeight();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }

    /**
     * Sets viewTop to the status bar's height so it fills the area behind the bar; if the layout
     * has no such view nothing changes.
     */
    private void resetViewTopHeight() {
        View statusBarView = findViewById(R.id.viewTop);
        if (statusBarView == null) {
            return;
        }
        int statusBarHeight = ScreenUtils.getStatusBarHeight(this);
        ViewGroup.LayoutParams layoutParams = statusBarView.getLayoutParams();
        // From API 23 the layout extends under the status bar, from API 19 to 22 the bar is made
        // translucent instead, and below 19 only the spacer height is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { // 4.4
            StatusBarUtil.setTranslucent2(EditPicTextActivity.this,0);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        layoutParams.height = statusBarHeight;
        statusBarView.setLayoutParams(layoutParams);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * True offers video in the picker, false images.
     */
    private boolean videoFlag = true;

    public class Javascriptinterface2 {

        @JavascriptInterface
        public void goBack() {
            finish();
        }

        @JavascriptInterface
        public void releaseSuccess(String id, String title) {
            // Closes this screen, then opens the article info screen with the id and title from
            // the page and the fixed value 1.
            finish();
            UIHelper.showReleaseArticleInfoActivity(mContext, id, title, 1);
        }

        @JavascriptInterface
        public void setChooseType(int type) {
            // Type 2 selects video; any other value, for example 1, selects images.
            videoFlag = type == 2;
        }
    }
}
