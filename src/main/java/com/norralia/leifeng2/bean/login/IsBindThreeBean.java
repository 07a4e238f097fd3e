/*
 * Holds one integer flag, is_bind_mobile, with a plain getter and setter.
 */
package com.norralia.leifeng2.bean.login;

public class IsBindThreeBean {
    private int is_bind_mobile;

    public int getIs_bind_mobile() {
        return is_bind_mobile;
    }

    public void setIs_bind_mobile(int is_bind_mobile) {
        this.is_bind_mobile = is_bind_mobile;
    }
}
