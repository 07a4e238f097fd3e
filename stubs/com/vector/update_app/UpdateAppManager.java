// Stand-in for the update_app library (com.vector.update_app, not served in the API called): only the members this app calls.
package com.vector.update_app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vector.update_app.listener.ExceptionHandler;
import com.vector.update_app.listener.IUpdateDialogFragmentListener;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Asks the app's HttpManager for the update url, lets UpdateCallback read the answer, and on
 * showDialogFragment offers the new version: the apk is downloaded through the same HttpManager and
 * handed to the package installer.
 */
public class UpdateAppManager {

    private final Activity mActivity;
    private final HttpManager mHttpManager;
    private final String mUpdateUrl;
    private final boolean mPost;
    private final int mTopPic;
    private final int mThemeColor;
    private final ExceptionHandler mExceptionHandler;
    private final IUpdateDialogFragmentListener mDialogListener;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private UpdateAppBean mUpdateApp;

    private UpdateAppManager(Builder builder) {
        mActivity = builder.activity;
        mHttpManager = builder.httpManager;
        mUpdateUrl = builder.updateUrl;
        mPost = builder.post;
        mTopPic = builder.topPic;
        mThemeColor = builder.themeColor;
        mExceptionHandler = builder.exceptionHandler;
        mDialogListener = builder.dialogListener;
    }

    public void checkNewApp(final UpdateCallback callback) {
        callback.onBefore();
        Map<String, String> params = new HashMap<>();
        HttpManager.Callback answer = new HttpManager.Callback() {
            @Override
            public void onResponse(final String result) {
                runOnMain(() -> {
                    callback.onAfter();
                    handleAnswer(result, callback);
                });
            }

            @Override
            public void onError(final String error) {
                runOnMain(() -> {
                    callback.onAfter();
                    callback.noNewApp(error);
                });
            }
        };
        if (mPost) {
            mHttpManager.asyncPost(mUpdateUrl, params, answer);
        } else {
            mHttpManager.asyncGet(mUpdateUrl, params, answer);
        }
    }

    private void handleAnswer(String json, UpdateCallback callback) {
        try {
            mUpdateApp = callback.parseJson(json);
        } catch (Exception e) {
            onException(e);
            callback.noNewApp(String.valueOf(e.getMessage()));
            return;
        }
        if (mUpdateApp != null && mUpdateApp.isUpdate()) {
            callback.hasNewApp(mUpdateApp, this);
        } else {
            callback.noNewApp("没有新版本");
        }
    }

    /**
     * Shows the new version, its size and log; "立即升级" downloads and installs it. A constraint
     * update cannot be dismissed.
     */
    public void showDialogFragment() {
        if (mActivity == null || mActivity.isFinishing() || mUpdateApp == null) {
            return;
        }
        final UpdateAppBean bean = mUpdateApp;
        int pad = dp(16);
        LinearLayout content = new LinearLayout(mActivity);
        content.setOrientation(LinearLayout.VERTICAL);
        if (mTopPic != 0) {
            ImageView top = new ImageView(mActivity);
            top.setAdjustViewBounds(true);
            top.setImageResource(mTopPic);
            content.addView(top, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        LinearLayout body = new LinearLayout(mActivity);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setPadding(pad, pad, pad, pad);
        content.addView(body);

        TextView title = new TextView(mActivity);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setTextColor(Color.BLACK);
        title.setText("是否升级到" + bean.getNewVersion() + "版本？");
        body.addView(title);
        if (!TextUtils.isEmpty(bean.getTargetSize())) {
            TextView size = new TextView(mActivity);
            size.setText("新版本大小：" + bean.getTargetSize());
            body.addView(size);
        }
        TextView log = new TextView(mActivity);
        log.setText(bean.getUpdateLog());
        log.setPadding(0, pad / 2, 0, pad);
        body.addView(log);

        final Button ok = new Button(mActivity);
        ok.setText("立即升级");
        ok.setTextColor(Color.WHITE);
        ok.setBackgroundColor(mThemeColor);
        body.addView(ok, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The library shows its update prompt as a DialogFragment with its own layout. This stub
        // builds a plain AlertDialog in code instead.
        final AlertDialog dialog = new AlertDialog.Builder(mActivity).setView(content).create();
        dialog.setCancelable(!bean.isConstraint());
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(d -> {
            if (mDialogListener != null) mDialogListener.onUpdateNotifyDialogCancel(bean);
        });
        ok.setOnClickListener(v -> {
            ok.setEnabled(false);
            download(bean, ok, dialog);
        });
        dialog.show();
    }

    private void download(final UpdateAppBean bean, final Button progress, final AlertDialog dialog) {
        String url = bean.getApkFileUrl();
        String name = url == null ? "" : Uri.parse(url).getLastPathSegment();
        if (TextUtils.isEmpty(name) || !name.endsWith(".apk")) {
            name = mActivity.getPackageName() + "_" + bean.getNewVersion() + ".apk";
        }
        File dir = mActivity.getExternalCacheDir() != null ? mActivity.getExternalCacheDir() : mActivity.getCacheDir();
        // The library runs the apk download in its own service and shows a notification while it
        // works. This stub calls the app's HttpManager directly, and progress appears only as text
        // on the dialog button.
        mHttpManager.download(url, dir.getAbsolutePath(), name, new HttpManager.FileCallback() {
            @Override
            public void onProgress(final float p, long total) {
                runOnMain(() -> progress.setText("下载中 " + Math.round(p * 100) + "%"));
            }

            @Override
            public void onBefore() {
                runOnMain(() -> progress.setText("下载中 0%"));
            }

            @Override
            public void onResponse(final File file) {
                runOnMain(() -> {
                    if (!bean.isConstraint()) dialog.dismiss();
                    progress.setText("立即安装");
                    progress.setEnabled(true);
                    progress.setOnClickListener(v -> installApk(file));
                    installApk(file);
                });
            }

            @Override
            public void onError(final String error) {
                runOnMain(() -> {
                    progress.setText("下载失败，点击重试");
                    progress.setEnabled(true);
                    onException(new Exception(error));
                });
            }
        });
    }

    private void installApk(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT < 24) {
            uri = Uri.fromFile(file);
        } else {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                uri = FileProvider.getUriForFile(mActivity, mActivity.getPackageName() + ".fileProvider", file);
            } catch (Exception e) {
                onException(e);
                return;
            }
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        try {
            mActivity.startActivity(intent);
        } catch (Exception e) {
            onException(e);
        }
    }

    private void onException(Exception e) {
        if (mExceptionHandler != null) mExceptionHandler.onException(e);
    }

    private void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            mMainHandler.post(r);
        }
    }

    private int dp(int value) {
        return (int) (value * mActivity.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static class Builder {
        private Activity activity;
        private HttpManager httpManager;
        private String updateUrl;
        private boolean post;
        private int topPic;
        private int themeColor = Color.RED;
        private ExceptionHandler exceptionHandler;
        private IUpdateDialogFragmentListener dialogListener;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setHttpManager(HttpManager httpManager) {
            this.httpManager = httpManager;
            return this;
        }

        public Builder setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder handleException(ExceptionHandler handler) {
            this.exceptionHandler = handler;
            return this;
        }

        public Builder setPost(boolean post) {
            this.post = post;
            return this;
        }

        public Builder setTopPic(int topPic) {
            this.topPic = topPic;
            return this;
        }

        public Builder setThemeColor(int themeColor) {
            this.themeColor = themeColor;
            return this;
        }

        public Builder setUpdateDialogFragmentListener(IUpdateDialogFragmentListener listener) {
            this.dialogListener = listener;
            return this;
        }

        public UpdateAppManager build() {
            return new UpdateAppManager(this);
        }
    }
}
