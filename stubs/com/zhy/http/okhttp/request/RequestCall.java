// Stand-in for the okhttputils library (com.zhy.http.okhttp, not served in the API called): only the members this app calls.
package com.zhy.http.okhttp.request;

import android.os.Looper;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A built request. execute sends it on OkHttp's threads and hands each step to the callback on
 * the main thread: onBefore, then onResponse or onError, then onAfter.
 */
public class RequestCall {
    /**
     * The app sets no request id, so every callback gets 0.
     */
    private static final int ID = 0;
    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    public void execute(final Callback callback) {
        final OkHttpUtils utils = OkHttpUtils.getInstance();
        if (callback != null) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                callback.onBefore(request, ID);
            } else {
                utils.getDelivery().post(() -> callback.onBefore(request, ID));
            }
        }
        utils.getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendFail(call, e, callback);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (call.isCanceled()) {
                        sendFail(call, new IOException("Canceled!"), callback);
                        return;
                    }
                    if (!response.isSuccessful()) {
                        sendFail(call, new IOException("request failed , response's code is : " + response.code()), callback);
                        return;
                    }
                    Object result = callback == null ? null : callback.parseNetworkResponse(response, ID);
                    sendSuccess(result, callback);
                } catch (Exception e) {
                    sendFail(call, e, callback);
                } finally {
                    if (response.body() != null) {
                        response.body().close();
                    }
                }
            }
        });
    }

    private static void sendFail(final Call call, final Exception e, final Callback callback) {
        if (callback == null) return;
        OkHttpUtils.getInstance().getDelivery().post(() -> {
            callback.onError(call, e, ID);
            callback.onAfter(ID);
        });
    }

    @SuppressWarnings("unchecked")
    private static void sendSuccess(final Object result, final Callback callback) {
        if (callback == null) return;
        OkHttpUtils.getInstance().getDelivery().post(() -> {
            callback.onResponse(result, ID);
            callback.onAfter(ID);
        });
    }
}
