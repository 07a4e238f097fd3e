/*
 * Holds a reply envelope with ok, res and message fields named as in the JSON; it is Serializable,
 * unlike BaseResponse and YouliBean.
 */
package com.android.lib.sdk.http.bean;

import java.io.Serializable;

/**
 * 接口返回的外层数据：{"ok":true,"res":...,"message":"..."}
 */
public class ResultTest<T> implements Serializable {
    private boolean ok;
    private T res;
    private String message;

    public boolean isOk() {
        return ok;
    }

    public T getRes() {
        return res;
    }

    public String getMessage() {
        return message;
    }
}
