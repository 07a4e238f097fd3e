/*
 * Holds a single int status that is 0 until filled.
 */
package com.norralia.leifeng2.bean.mine;

public class CheckPreferentialBean {
    private int status;

    public int getStatus() {
        return status;
    }
}
