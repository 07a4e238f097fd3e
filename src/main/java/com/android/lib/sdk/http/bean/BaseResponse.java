/*
 * Holds a reply envelope whose field names match the JSON keys; through IResponse, getMessage
 * returns the msg field.
 */
package com.android.lib.sdk.http.bean;

/**
 * 接口返回的外层数据：{"code":200,"msg":"...","data":...}
 */
public class BaseResponse<T> implements IResponse<T> {
    private int code;
    private String msg;
    private T data;
    private String current_time;

    @Override
    public T getData() {
        return data;
    }

    @Override
    public String getMessage() {
        return msg;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getCurrent_time() {
        return current_time;
    }
}
