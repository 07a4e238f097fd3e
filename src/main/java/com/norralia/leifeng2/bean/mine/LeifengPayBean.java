/*
 * Carries an order id together with a response string, both read-only and passed on as filled.
 */
package com.norralia.leifeng2.bean.mine;

public class LeifengPayBean {
    private String order_id;
    private String response;

    public String getOrder_id() {
        return order_id;
    }

    public String getResponse() {
        return response;
    }
}
