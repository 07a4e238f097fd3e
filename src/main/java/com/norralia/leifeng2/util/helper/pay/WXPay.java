/*
 * Container for the payment parameters a server returns for a WeChat Pay order. The outer class
 * has no members of its own. DataBean is Serializable and exposes the values through getters only.
 */
package com.norralia.leifeng2.util.helper.pay;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 微信支付：服务端下单后返回的支付参数，由 WXHelper.wxPay 组成 PayReq 发给微信。
 * 支付是否成功只看微信的回调，这里不做判断。
 */
public class WXPay {

    public static class DataBean implements Serializable {
        private String appid;
        private String partnerid;
        private String prepayid;
        /**
         * "package" is a Java keyword, so the field is named packageX and Gson maps the JSON key
         * "package" onto it.
         */
        @SerializedName("package")
        private String packageX;
        private String noncestr;
        /**
         * The timestamp is kept as a String, exactly as the JSON provides it.
         */
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
