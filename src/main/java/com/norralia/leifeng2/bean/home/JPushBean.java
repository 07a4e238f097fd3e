/*
 * Four string values with getters only. Any value the message leaves out stays null, so check each
 * one before using it.
 */
package com.norralia.leifeng2.bean.home;

/**
 * 推送消息附带的参数
 */
public class JPushBean {
    private String type;
    private String id;
    private String message_id;
    private String order_id;

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getMessage_id() {
        return message_id;
    }

    public String getOrder_id() {
        return order_id;
    }
}
