/*
 * Callback for responses shaped as a JSON object with ok, message and res fields. It reads the
 * envelope with org.json, converts only the res value with Gson to the type argument given to
 * TestHttpCallback, and reports ok false or unparsable JSON through _onFail.
 */
package com.android.lib.sdk.http;

import android.util.Log;

import com.android.lib.BaseApplication;
import com.android.lib.sdk.http.bean.ResultTest;
import com.android.lib.util.JsonUtils;
import com.android.lib.util.LogUtils;
import com.android.lib.util.ToastUtils;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class TestHttpCallback<T> extends HttpCallback<ResultTest<T>, T> {

    public static final String TAG = "WrapHttpCallback";

    @Override
    protected void onSuccess(String response) {
        Log.e("LogHttpInfo", response);
        LogUtils.json(JsonUtils.formatJson(JsonUtils.decodeUnicode(String.valueOf(response))));
        // For new TestHttpCallback<Foo>(){} the inherited constructor sees TestHttpCallback<Foo>,
        // so genericityType is Foo, the payload type rather than ResultTest.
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
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (isResult) {
                // A String or Object type receives res as text, and the ok flag is not checked on
                // this path.
                _onSuccess((T)jsonObject.optString("res"));
            } else {
                // optString returns a nested object or array as its JSON text, which is what Gson
                // parses next.
                String res = jsonObject.optString("res");
                Object t = new Gson().fromJson(res, genericityType);
                if (jsonObject.optBoolean("ok")) {
                    _onSuccess((T) t);
                } else {
                    ToastUtils.toast(BaseApplication.getContext(), String.valueOf(jsonObject.optString("message")));
                    _onFail(String.valueOf(jsonObject.optString("message")));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            _onFail(String.valueOf(e.getMessage()));
        }
    }
}
