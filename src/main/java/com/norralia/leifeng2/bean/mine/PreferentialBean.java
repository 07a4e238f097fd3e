/*
 * Holds one discount rule of a full amount, a reduction amount, an id and a message. The money
 * values stay Strings, so this class does no comparison or subtraction.
 */
package com.norralia.leifeng2.bean.mine;

import java.io.Serializable;

public class PreferentialBean implements Serializable{
    private String full_money;
    private String p_id;
    private String reduce_money;
    private String msg;

    public String getFull_money() {
        return full_money;
    }

    public void setFull_money(String full_money) {
        this.full_money = full_money;
    }

    public String getP_id() {
        return p_id;
    }

    public void setP_id(String p_id) {
        this.p_id = p_id;
    }

    public String getReduce_money() {
        return reduce_money;
    }

    public void setReduce_money(String reduce_money) {
        this.reduce_money = reduce_money;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
