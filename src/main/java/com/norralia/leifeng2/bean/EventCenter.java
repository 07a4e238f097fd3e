/*
 * Pairs an integer event code with an optional typed payload, readable only through getters; the
 * one-argument constructor sets the payload to null.
 */
package com.norralia.leifeng2.bean;

/**
 * desc: 包装类
 */

public class EventCenter<T> {
    private int eventCode = -1;
    private T data;

    public EventCenter(int eventCode, T data) {
        this.eventCode = eventCode;
        this.data = data;
    }

    public EventCenter(int eventCode) {
        this(eventCode, null);
    }

    public int getEventCode() {
        return eventCode;
    }

    public T getData() {
        return data;
    }
}
