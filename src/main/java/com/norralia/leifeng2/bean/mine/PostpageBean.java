/*
 * Holds the postage amount as a String, null until filled and needing parsing before any
 * arithmetic.
 */
package com.norralia.leifeng2.bean.mine;

public class PostpageBean {
    private String postage;

    public String getPostage() {
        return postage;
    }
}
