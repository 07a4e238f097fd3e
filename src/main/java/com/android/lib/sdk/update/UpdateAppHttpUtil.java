/*
 * Adapts the update library's HttpManager to OkHttpUtils. Each method starts an asynchronous
 * request and forwards the OkHttpUtils callbacks to the caller's Callback or FileCallback. A
 * failure reaches the caller only as a message string; the exception itself is not passed on.
 */
package com.android.lib.sdk.update;

import com.vector.update_app.HttpManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

/**
 * 版本更新用的网络请求，通过OkHttpUtils发送
 */
public class UpdateAppHttpUtil implements HttpManager {

    @Override
    public void asyncGet(String url, Map<String, String> params, final Callback callBack) {
        OkHttpUtils.get().url(url).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // String.valueOf turns a null exception message into the text "null", so the
                // caller never receives a null string.
                callBack.onError(String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(String response, int id) {
                callBack.onResponse(response);
            }
        });
    }

    @Override
    public void asyncPost(String url, Map<String, String> params, final Callback callBack) {
        // The same forwarding as asyncGet; the params map is handed to the post builder instead of
        // the get builder.
        OkHttpUtils.post().url(url).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                callBack.onError(String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(String response, int id) {
                callBack.onResponse(response);
            }
        });
    }

    /**
     * 下载到path目录下的fileName
     */
    @Override
    public void download(String url, String path, String fileName, final FileCallback callback) {
        // The FileCallBack base class saves the response body as fileName inside path and reports
        // progress through inProgress.
        OkHttpUtils.get().url(url).build().execute(new FileCallBack(path, fileName) {
            @Override
            public void onBefore(Request request, int id) {
                // Calls super first so the base class's own start handling runs before the caller
                // is told the download has begun.
                super.onBefore(request, id);
                callback.onBefore();
            }

            @Override
            public void inProgress(float progress, long total, int id) {
                // Progress and total are forwarded exactly as OkHttpUtils reports them.
                callback.onProgress(progress, total);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                callback.onError(String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(File response, int id) {
                // The response is the saved File, handed to the caller as it is.
                callback.onResponse(response);
            }
        });
    }
}
