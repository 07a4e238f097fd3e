/*
 * Handles HTTP responses wrapped in a code/message/data envelope: onBefore shows the optional
 * dialog and records the request path, and onSuccess parses the envelope and routes to _onSuccess,
 * _onFail or _onError. Code 200 is success; any other code goes to _onFail(int, String), where 403
 * logs the user out before the message is passed on. Failure by code and errors both broadcast
 * "loading_over" locally.
 */
package com.norralia.leifeng2.api;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.android.lib.sdk.http.HttpCallback;
import com.android.lib.sdk.http.IShowOrHide;
import com.android.lib.sdk.http.bean.YouliBean;
import com.android.lib.util.LogUtils;
import com.android.lib.util.ToastUtils;
import com.google.gson.Gson;
import com.norralia.leifeng2.App;
import com.norralia.leifeng2.util.helper.EventBusHelper;

import okhttp3.Request;

import org.json.JSONObject;

public abstract class WrapHttpCallback<T> extends HttpCallback<YouliBean<T>, T> {
    public static final String TAG = "WrapHttpCallback";
    /**
     * Set in onBefore; before that it is null, which String.valueOf turns into "null".
     */
    private String url;
    public IShowOrHide mIShowOrHide;

    public WrapHttpCallback() {
    }

    public WrapHttpCallback(IShowOrHide mIShowOrHide) {
        this();
        this.mIShowOrHide = mIShowOrHide;
    }

    @Override
    protected void onSuccess(String json) {
        if (mIShowOrHide != null)
            mIShowOrHide.hideDialog();
        LogUtils.json(json);
        boolean isRawString = false;


        // A String or Object type parameter means data is passed on as raw text, not parsed with
        // Gson.
        if (genericityType instanceof Class) {
            switch (((Class) genericityType).getSimpleName()) {
                case "Object":
                    isRawString = true;
                    break;
                case "String":
                    isRawString = true;
                    break;
            }
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (isRawString) {
                // optInt gives 0 for a missing code, so such a body fails with code 0.
                if (jsonObject.optInt("code") == 200)
                    _onSuccess((T) jsonObject.optString("data"));
                else
                    _onFail(jsonObject.optInt("code"), String.valueOf(jsonObject.optString("message")));
            } else {

                if (jsonObject.optInt("code") == 200) {
                    String jsonRes = jsonObject.optString("data");
                    // A malformed data value throws here and lands in the catch below.
                    T entry = new Gson().fromJson(jsonRes, genericityType);
                    _onSuccess(entry);
                } else {
                    _onFail(jsonObject.optInt("code"), String.valueOf(jsonObject.optString("message")));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // For paths containing "preferential", a parse failure becomes success with null data.
            if (String.valueOf(url).contains("preferential")) {
                _onSuccess(null);
            } else {
                _onError(e);
            }
        }
    }

    @Override
    protected void _onFail(String errorMsg) {
        if (mIShowOrHide != null)
            mIShowOrHide.hideDialog();
        super._onFail(errorMsg);
    }

    /**
     * The loading-over broadcast goes out for every code, not only 403.
     */
    public void _onFail(int errorCode) {
        if (errorCode == 403) {

            ToastUtils.toast(App.getInstance(), "您的账号已在别处登录");
            App.getInstance().loginOut();
            EventBusHelper.postLoginOutMsg();
        }
        Intent intent = new Intent("loading_over");
        LocalBroadcastManager.getInstance(App.getContext()).sendBroadcast(intent);
    }

    @Override
    protected void _onError(Exception e) {
        if (mIShowOrHide != null) {
            mIShowOrHide.hideDialog();
            mIShowOrHide.onError(e);
        }
        super._onError(e);
        // Any message containing "403" triggers the logout.
        if (String.valueOf(e.getMessage()).contains("403")) {
            //被顶号
            ToastUtils.toast(App.getInstance(), "您的账号已在别处登录");
            App.getInstance().loginOut();
            EventBusHelper.postLoginOutMsg();
        }
        Intent intent = new Intent("loading_over");
        LocalBroadcastManager.getInstance(App.getContext()).sendBroadcast(intent);

    }


    @Override
    protected void onBefore(Request request) {
        if (mIShowOrHide != null)
            mIShowOrHide.showDialog();
        super.onBefore(request);
        // Only the path is kept, for the check in onSuccess's catch.
        url = request.url().url().getPath();
        LogUtils.d(String.valueOf(url));
    }

    /**
     * The code handler runs first; the message overload then hides the dialog and calls the
     * parent.
     */
    public void _onFail(int errorCode, String errorMsg) {
        _onFail(errorCode);
        _onFail(errorMsg);
    }


}
