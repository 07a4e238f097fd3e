/*
 * Feeds region JSON from a network response into App.getAddressList, falling back to the local
 * address.json read through JsonFileReader when the response code is not 200, when the body is not
 * valid JSON, or when the request fails.
 */
package com.norralia.leifeng2;

import com.norralia.leifeng2.api.BeanCallback;
import com.norralia.leifeng2.util.JsonFileReader;

import org.json.JSONException;
import org.json.JSONObject;

class AddressCallback extends BeanCallback {
    final App app;

    AddressCallback(App app) {
        this.app = app;
    }

    @Override
    protected void onSuccess(String response) {
        // Parsing runs on a new thread, while the fallback in _onError runs on whichever thread
        // calls it.
        new Thread(() -> {
            try {
                JSONObject jsonObject = new JSONObject(response);

                // 服务器返回失败时改用本地的地区数据
                if (jsonObject.optInt("code") != 200) {
                    app.getAddressList(JsonFileReader.getJson(App.getContext(), "address.json"));
                    return;
                } else app.getAddressList(response);

            } catch (JSONException e) {
                e.printStackTrace();
                app.getAddressList(JsonFileReader.getJson(App.getContext(), "address.json"));
            }
        }).start();
    }

    @Override
    protected void _onSuccess(Object response) {

    }

    @Override
    protected void _onError(Exception error) {
        super._onError(error);
        app.getAddressList(JsonFileReader.getJson(App.getContext(), "address.json"));
    }
}
