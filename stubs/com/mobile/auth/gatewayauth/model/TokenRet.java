// Stand-in for the one-key phone-number sign-in library (not served in the API called): only the members this app calls.
package com.mobile.auth.gatewayauth.model;

import com.google.gson.Gson;

/**
 * 取号 / 登录结果：code、msg 和成功时的 token。
 */
public class TokenRet {

    private String code;
    private String msg;
    private String token;

    public TokenRet() {
    }

    public TokenRet(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public static TokenRet fromJson(String json) {
        return new Gson().fromJson(json, TokenRet.class);
    }

    public String toJsonString() {
        return new Gson().toJson(this);
    }

    public String getCode() {
        return code;
    }

    public String getToken() {
        return token;
    }
}
