/*
 * Wraps a WXPay.DataBean under the field response, letting the payment data arrive nested in a
 * response object.
 */
package com.norralia.leifeng2.bean.mine;

import com.norralia.leifeng2.util.helper.pay.WXPay;

import java.io.Serializable;

public class LeifengWeiXinPayBean implements Serializable {

    private WXPay.DataBean response;

    public WXPay.DataBean getResponse() {
        return response;
    }

    public void setResponse(WXPay.DataBean response) {
        this.response = response;
    }
}
