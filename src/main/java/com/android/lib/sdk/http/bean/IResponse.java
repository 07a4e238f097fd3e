package com.android.lib.sdk.http.bean;

import java.io.Serializable;

/**
 * Serializable response contract exposing a typed payload, message, numeric code and current-time
 * string.
 */
public interface IResponse<T> extends Serializable {

    public T getData();

    public String getMessage();

    public int getCode();

    public String getCurrent_time();

}
