/*
 * Serializable holder for an integer points total and a sign state, both defaulting to 0, with
 * plain getters and setters.
 */
package com.norralia.leifeng2.bean.home;

import java.io.Serializable;

public class IntegralInfoBean implements Serializable {

    private int integral;
    private int sign_state;

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public int getSign_state() {
        return sign_state;
    }

    public void setSign_state(int sign_state) {
        this.sign_state = sign_state;
    }
}
