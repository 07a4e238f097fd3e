/*
 * Serializable holder for a points total, a sign state and a this_integral value, all ints
 * defaulting to 0. It carries the same two fields as IntegralInfoBean plus this_integral.
 */
package com.norralia.leifeng2.bean.home;

import java.io.Serializable;

public class IntegralBean implements Serializable {

    private int integral;
    private int sign_state;
    private int this_integral;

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

    public int getThis_integral() {
        return this_integral;
    }

    public void setThis_integral(int this_integral) {
        this.this_integral = this_integral;
    }
}
