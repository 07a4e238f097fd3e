/*
 * Static helpers that send OkHttp requests through OkHttpUtils and route the outcome to an
 * HttpCallback. request checks connectivity, drops an empty token parameter, logs parameters in
 * debug builds, records the URL in the shared tagSet, then sends a GET or POST with a Bearer
 * Authorization header. doResult adapts the HttpCallback to the library's StringCallback, and
 * cancelAllTag later cancels every recorded entry and empties the set.
 */
package com.android.lib.sdk.http;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;

import com.android.lib.BaseApplication;
import com.android.lib.util.LogUtils;
import com.android.lib.util.NetUtil;
import com.android.lib.util.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

public class BaseApi {
    /**
     * Shared by all callers: request adds each request URL here and cancelAllTag drains it; being
     * a set, a repeated URL is stored once.
     */
    protected static HashSet<String> tagSet = new HashSet<>();

    /**
     * Shows a toast and returns false when no network is available, so callers can stop before
     * building a request.
     */
    protected static boolean checkNet() {
        if (!NetUtil.isNetAvailable(BaseApplication.getContext())) {
            ToastUtils.toast(BaseApplication.getContext(), "请检查您的网络");
            return false;
        } else {
            return true;
        }
    }

    public static void get(String url, Map<String, String> params, final HttpCallback callback) {
    }

    public static void post(String url, Map<String, String> params, final HttpCallback callback) {
    }

    public static Callback doResult(final HttpCallback callback) {
        // Each hook catches exceptions thrown by the callback, so a failing handler only prints a
        // stack trace instead of propagating into the HTTP library's dispatch.
        return new StringCallback() {
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                try {
                    if (callback != null)
                        callback.onBefore(request);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                try {
                    // The loading_over local broadcast goes out before the callback, and only on
                    // error; successful responses send no such broadcast.
                    LocalBroadcastManager.getInstance(BaseApplication.getContext()).sendBroadcast(new Intent("loading_over"));
                    if (callback != null)
                        callback._onError(e);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    if (callback != null)
                        callback.onSuccess(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }

    public static final String TRANSFER_KEY = "YOUR_TRANSFER_KEY";

    /**
     * Despite the name, this only logs each key/value pair when debug is on; the map is left
     * unchanged.
     */
    protected static void createSign(Map<String, String> params) {
        if (BaseApplication.isDebug) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                Log.e("Params", entry.getKey() + "=====>" + entry.getValue());
            }
        }
    }

    protected static void createSign(Map<String, String> params, boolean filterWhiteSpace) {
        if (BaseApplication.isDebug) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                Log.e("Params", entry.getKey() + "=====>" + entry.getValue());
            }
        }
    }

    private static int compareByKey(Map.Entry o1, Map.Entry o2) {
        return ((String) o1.getKey()).compareTo((String) o2.getKey());
    }

    protected static Map<String, String> createParams() {
        return new HashMap<>();
    }

    protected static void request(String url, Map<String, String> params, String tag, final HttpCallback callback) {
        request(url, params, tag, callback, false, true);
    }

    protected static void requestGet(String url, Map<String, String> params, String tag, final HttpCallback callback) {
        request(url, params, tag, callback, true, true);
    }

    protected static void request(String url, Map<String, String> params, String tag, final HttpCallback callback, boolean needSign) {
        request(url, params, tag, callback, false, needSign);
    }

    /**
     * The token comes from stored app data with an empty default, so with no stored token the
     * header value is just "Bearer ".
     */
    protected static String getAuthorization() {
        return "Bearer " + BaseApplication.getInstance().getData("token", "");
    }

    /**
     * GET is used only when get is true; needSign only decides whether the debug parameter logging
     * runs.
     */
    protected static void request(String url, Map<String, String> params, String tag, final HttpCallback callback, boolean get, boolean needSign) {
        // A missing network goes to _onFail, not _onError, and no request is sent.
        if (!checkNet()) {
            if (callback != null)
                callback._onFail("请检查您的网络");
            return;
        }
        // A token key mapped to null or an empty string is removed so it is not sent as an empty
        // parameter.
        if (params.containsKey("token") && TextUtils.isEmpty(params.get("token"))) {
            params.remove("token");
        }
        if (needSign) {
            createSign(params);
        }
        // The URL, not the tag argument, is what gets recorded for cancelAllTag.
        tagSet.add(url);
        // An empty parameter map skips params() entirely; otherwise the GET and POST branches
        // build the same request apart from the method.
        if (params != null && !params.isEmpty()) {
            if (get) {
                OkHttpUtils.get().addHeader("Authorization", getAuthorization()).url(url).params(params).tag(tag).build().execute(doResult(callback));
            } else {
                OkHttpUtils.post().addHeader("Authorization", getAuthorization()).url(url).params(params).tag(tag).build().execute(doResult(callback));
            }
        } else {
            if (get) {
                OkHttpUtils.get().addHeader("Authorization", getAuthorization()).url(url).tag(tag).build().execute(doResult(callback));
            } else {
                OkHttpUtils.post().addHeader("Authorization", getAuthorization()).url(url).tag(tag).build().execute(doResult(callback));
            }
        }
    }

    /**
     * Cancels by every recorded string and then clears the set, so a second call does nothing
     * until new requests are made.
     */
    public static void cancelAllTag() {
        if (tagSet != null) {
            for (String tag : tagSet) {
                LogUtils.i(tag);
                OkHttpUtils.getInstance().cancelTag(tag);
            }
            tagSet.clear();
        }
    }
}
