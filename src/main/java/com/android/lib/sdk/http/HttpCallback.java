/*
 * Base callback that turns a raw response string into the caller's value type. The constructor
 * captures the first type argument of the subclass's generic superclass, and onSuccess uses it
 * either to pass the string through unchanged or to parse it with Gson, unwrapping ResultTest
 * envelopes by their ok flag. Parse and envelope failures reach _onFail, transport errors reach
 * _onError, and subclasses only have to supply _onSuccess.
 */
package com.android.lib.sdk.http;

import android.util.Log;

import com.android.lib.BaseApplication;
import com.android.lib.sdk.http.bean.ResultTest;
import com.android.lib.util.JsonUtils;
import com.android.lib.util.LogUtils;
import com.android.lib.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Request;

/**
 * T是解析的数据类型，V是回调参数类型
 */
public abstract class HttpCallback<T, V> {
    public static final String TAG = "HttpCallback";

    protected Type genericityType;

    /**
     * For new HttpCallback<Foo, Bar>(){} the superclass is parameterized and Foo is kept; a raw
     * subclass falls back to Object, which makes onSuccess hand over the raw string.
     */
    public HttpCallback() {
        Type genType = getClass().getGenericSuperclass();

        if (genType instanceof ParameterizedType) {
            Type[] params = ((ParameterizedType) genType).getActualTypeArguments();
            genericityType = params[0];
        } else {
            genericityType = Object.class;
        }
    }

    public Type getGenericityType() {
        return genericityType;
    }

    protected void onBefore(Request request) {

    }

    protected void onSuccess(String response) {
        Log.e("LogHttpInfo", response);
        LogUtils.json(JsonUtils.formatJson(JsonUtils.decodeUnicode(String.valueOf(response))));
        // Only a plain Class whose simple name is Object or String counts as raw; a generic type
        // such as List<Foo> is a ParameterizedType and goes to Gson.
        boolean isClassType = genericityType instanceof Class ? true : false;
        boolean isResult = false;
        if (isClassType) {
            String simpleName = ((Class) genericityType).getSimpleName();
            switch (simpleName) {
                case "Object":
                case "String":
                    isResult = true;
                    break;
            }
        }
        if (isResult) {
            _onSuccess((V) response);
        } else {
            Object t;
            try {
                // A malformed body ends at _onFail with the parser's message, and _onSuccess is
                // not called.
                t = new Gson().fromJson(response, genericityType);
            } catch (JsonParseException e) {
                e.printStackTrace();
                _onFail(String.valueOf(e.getMessage()));
                return;
            }
            // For a ResultTest the value passed on is getRes(); when isOk is false the message is
            // toasted here and also handed to _onFail.
            if (t instanceof ResultTest) {
                ResultTest<V> resultEntity = (ResultTest<V>) t;
                V result = resultEntity.getRes();
                if (resultEntity.isOk()) {
                    _onSuccess(result);
                } else {
                    ToastUtils.toast(BaseApplication.getContext(), String.valueOf(resultEntity.getMessage()));
                    _onFail(String.valueOf(resultEntity.getMessage()));
                }
            } else {
                _onSuccess((V)t);
            }
        }
    }

    protected void _onFail(String msg) {
        LogUtils.d(String.valueOf(msg));
        ToastUtils.toast(BaseApplication.getContext(), String.valueOf(msg));
    }

    protected void _onError(Exception e) {
        LogUtils.e(String.valueOf(e.getMessage()), e);
        // The error toast appears only in debug builds; otherwise the error is just logged.
        if (BaseApplication.isDebug) {
            ToastUtils.toast(BaseApplication.getContext(), String.valueOf(e.getMessage()));
        }
    }

    protected abstract void _onSuccess(V response);
}
