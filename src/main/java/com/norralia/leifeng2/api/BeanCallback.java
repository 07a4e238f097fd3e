/*
 * Turns server replies shaped as {"code", "msg", "data"} into typed results and drives an optional
 * loading dialog through IShowOrHide. onBefore shows the dialog and records the request path.
 * onSuccess hides the dialog and checks for code 200. It then passes data on either as raw text or
 * as a Gson-decoded genericityType. Other codes go to _onFail(int, String), which first handles
 * 403 by logging out and sends the "loading_over" broadcast, then takes the message path.
 * Exceptions go to _onError, except on paths containing "preferential", which get a null success
 * instead.
 */
package com.norralia.leifeng2.api;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.android.lib.sdk.http.HttpCallback;
import com.android.lib.sdk.http.IShowOrHide;
import com.android.lib.sdk.http.bean.BaseResponse;
import com.android.lib.util.LogUtils;
import com.android.lib.util.ToastUtils;
import com.google.gson.Gson;
import com.norralia.leifeng2.App;
import com.norralia.leifeng2.util.helper.EventBusHelper;

import okhttp3.Request;

import org.json.JSONObject;

/**
 * 回调类
 */
public abstract class BeanCallback<T> extends HttpCallback<BaseResponse<T>, T> {
    public static final String TAG = "WrapHttpCallback";
    public IShowOrHide mIShowOrHide;
    /**
     * Request path saved by onBefore; onSuccess checks it when parsing or the success hook throws.
     */
    protected String url;

    public BeanCallback() {
    }

    public BeanCallback(IShowOrHide iShowOrHide) {
        this();
        mIShowOrHide = iShowOrHide;
    }

    @Override
    protected void onSuccess(String response) {
        if (mIShowOrHide != null) {
            mIShowOrHide.hideDialog();
        }
        LogUtils.json(response);
        // True only when the type is a plain Class named String or Object, and then data is handed
        // over unparsed. A parameterized type such as List<X> is not a Class, so it always takes
        // the Gson branch.
        boolean isReturnString = genericityType instanceof Class && (((Class) genericityType).getSimpleName().equals("String") || ((Class) genericityType).getSimpleName().equals("Object"));
        try {
            //Bean json {"code":200,"msg":"msg","data":[]}
            //data可有可无
            JSONObject jsonObject = new JSONObject(response);
            if (isReturnString) {
                if (jsonObject.optInt("code") == 200) {
                    _onSuccess((T) jsonObject.optString("data"));
                } else {
                    _onFail(jsonObject.optInt("code"),
                            String.valueOf(jsonObject.optString("msg")));
                }
            } else {
                if (jsonObject.optInt("code") == 200) {
                    String data = jsonObject.optString("data");
                    _onSuccess(new Gson().fromJson(data, genericityType));
                } else {
                    _onFail(jsonObject.optInt("code"),
                            String.valueOf(jsonObject.optString("msg")));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The try also wraps the subclass's _onSuccess, so exceptions thrown there land here
            // too. For a "preferential" path they become a null success rather than an error.
            if (String.valueOf(url).contains("preferential")) {
                _onSuccess(null);
                return;
            }
            _onError(e);
        }
    }

    @Override
    protected void _onFail(String msg) {
        if (mIShowOrHide != null) {
            mIShowOrHide.hideDialog();
        }
        super._onFail(msg);
    }

    /**
     * A 403 code shows a toast, logs out and posts the logout event. Every code, 403 or not, sends
     * the local "loading_over" broadcast.
     */
    public void _onFail(int code) {
        if (code == 403) {
            ToastUtils.toast(App.getInstance(), "您的账号已在别处登录");
            App.getInstance().loginOut();
            EventBusHelper.postLoginOutMsg();
        }
        LocalBroadcastManager.getInstance(App.getContext()).sendBroadcast(new Intent("loading_over"));
    }

    @Override
    protected void _onError(Exception e) {
        if (mIShowOrHide != null) {
            mIShowOrHide.hideDialog();
            mIShowOrHide.onError(e);
        }
        super._onError(e);
        // String.valueOf turns a null message into "null", so the contains check cannot throw.
        String message = String.valueOf(e.getMessage());
        if (message.contains("403")) {
            ToastUtils.toast(App.getInstance(), "您的账号已在别处登录");
            App.getInstance().loginOut();
            EventBusHelper.postLoginOutMsg();
        }
        LocalBroadcastManager.getInstance(App.getContext()).sendBroadcast(new Intent("loading_over"));
    }

    /**
     * The code-based handling (logout, broadcast) runs first, then the message path, which hides
     * the dialog before calling the base class.
     */
    public void _onFail(int code, String msg) {
        _onFail(code);
        _onFail(msg);
    }

    @Override
    protected void onBefore(Request request) {
        if (mIShowOrHide != null) {
            mIShowOrHide.showDialog();
        }
        super.onBefore(request);
        // Keeps only the path, without host or query, so the "preferential" check ignores query
        // parameters.
        url = request.url().url().getPath();
        LogUtils.d(String.valueOf(url));
    }

}
