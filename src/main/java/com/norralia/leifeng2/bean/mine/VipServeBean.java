/*
 * Describes one VIP service entry with its id, title, description, VIP price, original price and
 * several attributes. Every field is a String, including the prices, orderby and is_time, so any
 * ordering or price comparison needs parsing by the caller. The class holds data only, with paired
 * getters and setters.
 */
package com.norralia.leifeng2.bean.mine;

public class VipServeBean {

    // id
    private String vip_serve_id;
    // 标题
    private String title;
    // 描述
    private String content;
    // VIP价
    private String money;
    /**
     * orderby, type, is_time and phone_type are read and written as raw strings. No values are
     * checked or constrained here.
     */
    private String orderby;
    private String type;
    private String is_time;
    private String phone_type;
    private String y_money;//是原价

    public String getVip_serve_id() {
        return vip_serve_id;
    }

    public void setVip_serve_id(String vip_serve_id) {
        this.vip_serve_id = vip_serve_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getOrderby() {
        return orderby;
    }

    public void setOrderby(String orderby) {
        this.orderby = orderby;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIs_time() {
        return is_time;
    }

    public void setIs_time(String is_time) {
        this.is_time = is_time;
    }

    public String getPhone_type() {
        return phone_type;
    }

    public void setPhone_type(String phone_type) {
        this.phone_type = phone_type;
    }

    public String getY_money() {
        return y_money;
    }

    public void setY_money(String y_money) {
        this.y_money = y_money;
    }

}
