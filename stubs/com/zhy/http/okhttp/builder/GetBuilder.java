// Stand-in for the okhttputils library (com.zhy.http.okhttp, not served in the API called): only the members this app calls.
package com.zhy.http.okhttp.builder;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * GET request; the params go into the query string.
 */
public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {
    protected Map<String, String> params = new LinkedHashMap<>();

    public GetBuilder params(Map<String, String> params) {
        this.params = new LinkedHashMap<>(params);
        return this;
    }

    public GetBuilder addParams(String key, String val) {
        params.put(key, val);
        return this;
    }

    @Override
    protected Request createRequest() {
        String requestUrl = url;
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (httpUrl != null && !params.isEmpty()) {
            HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
            requestUrl = urlBuilder.build().toString();
        }
        return baseRequest(requestUrl).get().build();
    }
}
